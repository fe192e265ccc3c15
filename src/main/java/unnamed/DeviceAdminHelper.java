/*
 * Wraps the DevicePolicyManager calls for this app's device admin receiver: checking whether it is
 * active, asking the user to activate it, and removing it. A single shared instance creates the
 * admin ComponentName and the policy manager on first use and caches them, built from whatever
 * context is passed at that time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.settings.preventuninstall.SampleDeviceAdminReceiver;

public class DeviceAdminHelper {
    /**
     * Passed to startActivityForResult so the calling activity can recognise the admin prompt's
     * result.
     */
    public static final int REQUEST_CODE = 100;

    @SuppressLint("StaticFieldLeak")
    private static DeviceAdminHelper instance;
    private ComponentName adminComponent;
    private DevicePolicyManager policyManager;

    private ComponentName getAdminComponent(Context context) {
        if (null == this.adminComponent) {
            this.adminComponent = new ComponentName(context, SampleDeviceAdminReceiver.class);
        }
        return this.adminComponent;
    }

    private DevicePolicyManager getPolicyManager(Context context) {
        if (policyManager == null) {
            // Taken from the application context, so the cached manager does not hold on to an
            // activity.
            policyManager = (DevicePolicyManager)
                    context.getApplicationContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
        }
        return policyManager;
    }

    public static DeviceAdminHelper getInstance() {
        if (instance == null) {
            instance = new DeviceAdminHelper();
        }
        return instance;
    }

    public void removeAdmin(Context context) {
        try {
            // Any exception from removal is logged and swallowed, so callers get no signal of
            // failure.
            getPolicyManager(context).removeActiveAdmin(getAdminComponent(context));
        } catch (Exception e) {
            DebugLogger.logException(e);
        }
    }

    public boolean isAdminActive2(Context context) {
        return getPolicyManager(context).isAdminActive(getAdminComponent(context));
    }

    public void requestAdmin(Context context) {
        // A null context or an admin that is already active skips the prompt.
        if (context != null && !isAdminActive2(context)) {
            // Lock checks are suspended before the system admin screen opens.
            AppCheckServices.setLockSuspended(context, true);
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, getAdminComponent(context));
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                    context.getString(R.string.message_admin));
            // An activity gets the result back under REQUEST_CODE; other contexts cannot start an
            // activity for a result and need FLAG_ACTIVITY_NEW_TASK to launch one.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
