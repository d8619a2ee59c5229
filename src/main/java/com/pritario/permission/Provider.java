/*
 * Process-wide singleton that hands out a new DeviceAdminUtil on each call and looks up the device
 * policy system service.
 */
package com.pritario.permission;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

class Provider {

    private static Provider instance = new Provider();

    static Provider getInstance() {
        return instance;
    }

    DeviceAdminUtil getDeviceAdminUtil(Context context) {
        return new DeviceAdminUtil(context);
    }

    DevicePolicyManager getDevicePolicyManager(Context context) {
        return (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }
}
