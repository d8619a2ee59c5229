package com.lanretro.cleansweep.residual;

import android.graphics.drawable.Drawable;

/**
 * The uninstaller files cache entity.
 */
public final class CacheEntry {
    /**
     * Only icon may be null; the other fields are checked in the constructor.
     */
    private final String packageName;
    private final String appName;
    private final Drawable icon;
    private final ResidualFiles residualFiles;

    /**
     * A simple constructor.
     * @param packageName the application package name
     * @param appName the application name
     * @param icon the application icon; can be null
     * @param residualFiles the residual files information
     */
    public CacheEntry(final String packageName, final String appName, final Drawable icon, final ResidualFiles residualFiles) {
        // A null package name, app name or residual files is rejected here, including when a row
        // is read back from the database.
        Preconditions.checkNotNull(packageName, "packageName = null");
        Preconditions.checkNotNull(appName, "appName = null");
        Preconditions.checkNotNull(residualFiles, "residualFiles = null");

        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
        this.residualFiles = residualFiles;
    }

    /**
     * The application package name.
     * @return the application package name
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * The application (marketing) name.
     * @return the application name
     */
    public String getAppName() {
        return appName;
    }

    /**
     * Gets the cached residual files information.
     * @return the residual files information
     */
    public ResidualFiles getResidualFiles() {
        return residualFiles;
    }

    /**
     * Gets the cached app icon
     * @return the icon
     */
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        // Leaves out the icon and the residual files, so printing never touches them.
        return String.format("CacheEntry: packageName [%s] appName [%s]", packageName, appName);
    }
}
