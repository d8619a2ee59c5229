package com.lanretro.starmobile.ncw.collector.device;

import android.content.pm.PackageManager;

import com.lanretro.starmobile.ncw.collector.Collector;

/**
 * This class is used to check the permission of Collector.
 */
public final class PermissionChecker {

    /**
     * Checks if the specific permission has been granted.
     *
     * @param permission the permission's name in string.
     * @return true if the permission is granted.
     */
    public static boolean hasPermission(String permission) {
        // Inside an incoming IPC this checks the caller, not this app; otherwise it checks this
        // process.
        final int result = Collector.getContext().checkCallingOrSelfPermission(permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }
}
