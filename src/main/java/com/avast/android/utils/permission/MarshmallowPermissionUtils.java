package com.avast.android.utils.permission;

import android.content.Context;
import android.provider.Settings;

/**
 * Checks of the special permissions that Android grants through system settings screens.
 */
public final class MarshmallowPermissionUtils {

    private MarshmallowPermissionUtils() {
    }

    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean canWriteSettings(Context context) {
        return Settings.System.canWrite(context);
    }
}
