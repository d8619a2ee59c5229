package com.lanretro.devicecleaner.cleanup;

import android.content.Context;

/**
 * Entry point for cache cleaning.
 */
public class CleanerLauncher {
    /**
     * Runs the cache cleaner.
     *
     * @param context context
     */
    public static void clean(Context context) {
        // Only delegates; CacheCleaner is package-private, so this is the public way in from other
        // packages.
        CacheCleaner.clean(context);
    }
}
