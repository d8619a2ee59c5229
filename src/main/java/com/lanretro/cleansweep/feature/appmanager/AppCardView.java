package com.lanretro.cleansweep.feature.appmanager;

/**
 * A screen that can uninstall an app (the app list, the app card): the device-admin hint dialog
 * answers it for the package whose uninstall is pending. OK opens the admin settings
 * (onAdminStateChecked), cancel drops the pending uninstall (clearPendingUninstall).
 */
interface AppCardView {
    void onAdminStateChecked(String packageName);

    void clearPendingUninstall(String packageName);
}
