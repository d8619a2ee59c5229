/*
 * On the cancel button, casts the result of the dialog's p() to AppPackageListener and reports the
 * app's package through onPackageRemoved; a result of any other type throws ClassCastException.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final AdminSettingsPromptDialog dialog;
    final AppInfo appInfo;

    CancelClickListener(AdminSettingsPromptDialog dialog, AppInfo appInfo) {
        this.dialog = dialog;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppPackageListener appFactory = ((AppPackageListener) dialog.p());
        appFactory.onPackageRemoved(appInfo.getPackageName());
    }
}
