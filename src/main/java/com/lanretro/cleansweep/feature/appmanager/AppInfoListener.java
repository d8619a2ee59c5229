/*
 * Callback receiving the AppInfo of an app the user selected.
 */
package com.lanretro.cleansweep.feature.appmanager;

interface AppInfoListener {
    void onAppSelected(AppInfo appInfo);
}
