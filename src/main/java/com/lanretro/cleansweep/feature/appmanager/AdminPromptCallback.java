/*
 * Callback pair reporting whether the user confirmed or cancelled for an AppInfo.
 */
package com.lanretro.cleansweep.feature.appmanager;

interface AdminPromptCallback {
    void onConfirm(AppInfo appInfo);

    void onCancel(AppInfo appInfo);
}
