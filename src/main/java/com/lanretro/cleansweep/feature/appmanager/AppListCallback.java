/*
 * Callback for list refreshes and per-package app and data size updates.
 */
package com.lanretro.cleansweep.feature.appmanager;

public interface AppListCallback {

    void onRefresh();

    void onAppSizeUpdated(String packageName, long appSize);

    void onAppDataSizeUpdated(String packageName, long dataSize);
}
