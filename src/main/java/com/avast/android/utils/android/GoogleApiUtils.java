package com.avast.android.utils.android;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * Tells whether Google Play services are on the device.
 */
public final class GoogleApiUtils {

    private static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    private GoogleApiUtils() {
    }

    /**
     * True when Google Play services are installed; otherwise false, after telling the user when
     * {@code showError} is set.
     */
    public static boolean checkPlayServices(Activity activity, boolean showError) {
        try {
            activity.getPackageManager().getPackageInfo(PLAY_SERVICES_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            if (showError) {
                Toast.makeText(activity, "Google Play services are not available", Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }
}
