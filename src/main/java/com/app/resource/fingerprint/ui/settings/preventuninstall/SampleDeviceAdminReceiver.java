package com.app.resource.fingerprint.ui.settings.preventuninstall;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device admin component (policies in xml/device_admin). While it is active the app cannot be
 * uninstalled; DeviceAdminHelper activates and removes it, and the drawer reads its state back.
 */
public class SampleDeviceAdminReceiver extends DeviceAdminReceiver {
}
