/*
 * On the OK button, casts the result of the dialog's p() to AppPackageListener and reports the
 * app's package through onPackageAdded, mirroring CancelClickListener, which calls
 * onPackageRemoved.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
    final AdminSettingsPromptDialog dialog;
    final AppInfo appInfo;

    OkClickListener(AdminSettingsPromptDialog dialog, AppInfo appInfo) {
        this.dialog = dialog;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppPackageListener appFactory = ((AppPackageListener) dialog.p());
        appFactory.onPackageAdded(appInfo.getPackageName());
    }
}
