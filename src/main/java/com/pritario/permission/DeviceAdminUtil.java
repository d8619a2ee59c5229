/*
 * Checks and requests device-admin status for one fixed receiver component. requestAdmin opens the
 * system add-admin screen for that component, and the outcome comes back to the given activity's
 * onActivityResult with request code 1001. isAdminActive can be queried at any time to read the
 * current state.
 */
package com.pritario.permission;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.lanretro.mobilesecurity.service.AntiTheftDeviceAdminReceiver;

class DeviceAdminUtil {
    private final DevicePolicyManager devicePolicyManager;
    private final ComponentName adminComponent;
    private final Context context;

    DeviceAdminUtil(Context context) {
        this.context = context;
        // Both the admin component and the policy manager are derived from the application context
        // rather than the passed context.
        this.adminComponent = new ComponentName(context.getApplicationContext(), AntiTheftDeviceAdminReceiver.class);
        this.devicePolicyManager = Provider.getInstance().getDevicePolicyManager(context.getApplicationContext());
    }

    void requestAdmin(Activity activity) {
        Intent intent = new Intent("android.app.action.ADD_DEVICE_ADMIN");
        intent.putExtra("android.app.extra.DEVICE_ADMIN", this.adminComponent);
        activity.startActivityForResult(intent, 1001);
    }

    boolean isAdminActive() {
        return this.devicePolicyManager.isAdminActive(this.adminComponent);
    }
}
