package com.lanretro.android;

import android.content.Context;

/**
 * Tells which removed packages get no residual clean-up: the app's own package.
 */
public class PackageFilter {

    private final String ownPackage;

    public PackageFilter(Context context) {
        this.ownPackage = context.getPackageName();
    }

    public boolean isExcluded(String packageName) {
        return ownPackage.equals(packageName);
    }
}
