package com.lanretro.cleansweep.feature.appmanager;

/**
 * A callback interface that receives a single AppInfo.
 */
interface AppInfoCallback {
    /**
     * Gets one app per call; several apps mean several calls.
     */
    void onAppInfoAvailable(AppInfo app);
}
