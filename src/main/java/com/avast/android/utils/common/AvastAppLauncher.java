/*
 * Builds launch intents for other installed apps, tags them with the caller's package name under
 * the UTM_SOURCE extra, and starts them. The launched app can read that tag back with
 * getUtmSource.
 */
package com.avast.android.utils.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class AvastAppLauncher {

    private static final String UTM_SOURCE = "UTM_SOURCE";

    public static Intent getLaunchIntent(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // Null when the package is not installed or has no launcher activity; no tag is added in
        // that case.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            addUtmSource(context, intent);
            return intent;
        }
        return null;
    }

    public static void addUtmSource(Context context, Intent intent) {
        intent.putExtra(UTM_SOURCE, context.getPackageName());
    }

    public static String getUtmSource(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(UTM_SOURCE);
        }
        return null;
    }

    /**
     * Returns false instead of throwing when there is no launch intent or no activity accepts it.
     */
    public static boolean launchApp(Context context, String packageName) {
        Intent intent = getLaunchIntent(context, packageName);
        if (intent == null) {
            return false;
        } else {
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException ignored) {
                return false;
            }
        }
    }
}
