/*
 * Toggles device-admin rights for the prevent-uninstall setting and then closes itself. onCreate
 * removes an admin that is already active and turns the setting off at once. Otherwise it asks
 * DeviceAdminHelper to request admin rights, and onActivityResult turns the setting on only when
 * that request comes back accepted.
 */
package com.app.resource.fingerprint.ui.settings.preventuninstall;

import com.app.resource.fingerprint.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AppLockHelper;
import unnamed.DeviceAdminHelper;
import unnamed.ThemeLog;

public class RequestDeviceAdminActivity extends Activity {
    private DeviceAdminHelper deviceAdminManager;

    private void deactivateAdmin() {
        deviceAdminManager.removeAdmin(RequestDeviceAdminActivity.this);
        AppLockHelper.setPreventUninstallEnabled(false);
        finish();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ThemeLog.logDebugAll("RequestDeviceAdminActivity onActivityResult", requestCode, resultCode);
        // Only RESULT_OK with request code 100 turns the setting on; a cancel or any other code
        // leaves it as it was and is passed to super. Both paths finish the activity.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            AppLockHelper.setPreventUninstallEnabled(true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        finish();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_device_admin);

        deviceAdminManager = DeviceAdminHelper.getInstance();
        ThemeLog.logDebugAll("RequestDeviceAdminActivity onCreate");
        if (deviceAdminManager.isAdminActive2(this)) {
            deactivateAdmin();
        } else {
            DeviceAdminHelper.getInstance().requestAdmin(this);
        }

    }
}
