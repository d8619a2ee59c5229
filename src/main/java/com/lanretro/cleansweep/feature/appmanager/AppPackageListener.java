package com.lanretro.cleansweep.feature.appmanager;

/**
 * Callbacks for an app being installed or removed, keyed by package name.
 */
public interface AppPackageListener {
    /**
     * Inform listener that app is removed.
     *
     * @param packageName name of the removed app
     */
    public void onPackageRemoved(final String packageName);

    /**
     * Inform listener that app is added.
     *
     * @param packageName name of the added app
     */
    public void onPackageAdded(final String packageName);
}
