/*
 * Runs three app actions started from a list fragment: uninstalling, opening the system settings
 * screen so an app can be moved to the SD card, and opening an app card or an insight intent. Each
 * action in progress is held as an AppSizeInfo snapshot in its own pending field, which blocks a
 * second request of the same kind until it is cleared. Results come back through onActivityResult
 * (request codes 101 to 105), a package-removed broadcast receiver and the onAdminRequired,
 * onPackageRemoved and onPackageUninstalled methods, and each outcome is reported to the
 * AppListCallback. init must be called before any other method, and release unregisters the
 * receiver.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanretro.android.AppInstallChecker;
import com.lanretro.cleansweep.R;
import com.lanretro.symlog.Logger;

/**
 * Controls uninstalling apps, moving them to the SD card and opening app cards for the app list.
 */
public class AppManagementController {
    AppListCallback listener;
    BroadcastReceiver packageRemovedReceiver;
    AppInstallChecker deviceAdminHelper;
    android.support.v4.app.Fragment fragment;
    Context context;
    AppLocationChecker sdCardMoveChecker;

    /**
     * A non-null pending field means that action is in progress; the package name and size are
     * read from the snapshot when the action ends.
     */
    AppSizeInfo pendingUninstall = null;
    AppSizeInfo pendingMoveToSd = null;
    AppSizeInfo pendingAppInsight = null;

    /**
     * Builds the context and helpers that every other method uses and registers the receiver, so
     * it must run first and be paired with release.
     */
    void init(android.support.v4.app.Fragment fragment, AppListCallback listener) {
        this.fragment = fragment;
        context = fragment.k().getApplicationContext();
        this.listener = listener;
        deviceAdminHelper = new AppInstallChecker(context);
        sdCardMoveChecker = new AppLocationChecker(context);
        registerPackageReceiver();
    }

    void release() {
        unregisterPackageReceiver();
    }

    boolean requestUninstall(AppInfo appInfo) {
        // Only one uninstall runs at a time; false tells the caller this request was ignored.
        if (pendingUninstall != null) {
            return false;
        }

        // Set before branching because showDeviceAdminSettings and the 101 and 104 results read
        // the package and label from it.
        pendingUninstall = new AppSizeInfo(appInfo);
        if (deviceAdminHelper.isDeviceAdmin(appInfo.getPackageName())) {
            // When the hint dialog is not shown, the admin settings open at once; onAdminRequired
            // opens them later when it is called with the same package.
            if (!promptDeviceAdmin(appInfo)) {
                showDeviceAdminSettings();
            }
        } else {
            launchUninstallIntent(pendingUninstall.getPackageName());
        }
        return true;
    }

    private void launchUninstallIntent(String packageName) {
        Uri uri = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, uri);
        // Asks the uninstaller to return a result code, which case 101 checks against RESULT_OK.
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        fragment.startActivityForResult(intent, 101);
    }

    boolean requestMoveToSdCard(AppInfo appInfo) {
        if (pendingMoveToSd != null) {
            return false;
        }
        // The settings screen returns no move result, so case 102 checks the app's storage
        // location afterwards.
        pendingMoveToSd = new AppSizeInfo(appInfo);
        Uri uri = Uri.parse("package:" + appInfo.getPackageName());
        Intent intent = new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        fragment.startActivityForResult(intent, 102);

        new ToastHelper(context).showMessage(R.string.app_manager_settings_move_to_sd_card,
                Toast.LENGTH_LONG);
        return true;
    }

    void openAppCard(AppInfo appInfo) {
        Intent intent = new Intent(context, AppCardActivity.class);
        intent.putExtra("intent.extra.APP_INFO", appInfo);
        fragment.startActivityForResult(intent, 103);
        fragment.l().overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }

    protected boolean promptDeviceAdmin(AppInfo info) {
        boolean shown = false;
        // Returns true only when the hint dialog was actually shown.
        if (AdminSettingsPromptDialog.shouldShowAdminHint(context)) {
            AdminSettingsPromptDialog.newInstance(info).show(fragment.o(), "prompt_to_admin_tag");
            shown = true;
        }

        return shown;
    }

    protected void showDeviceAdminSettings() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(
                    "com.android.settings",
                    "com.android.settings.DeviceAdminSettings"));
            fragment.startActivityForResult(intent, 104);

            // pendingUninstall is non-null here because requestUninstall sets it and
            // onAdminRequired checks it first.
            String message = context.getString(
                    R.string.app_manager_admin_settings_toast,
                    pendingUninstall.getLabel());
            new ToastHelper(context).showMessage(message, Toast.LENGTH_LONG);
        } catch (ActivityNotFoundException e) {
            Logger.logError("AppManagementImpl",
                    "Admin settings activity is not found.");
            // The flow cannot go on without the settings screen, so clearing it lets a new
            // uninstall be requested.
            pendingUninstall = null;
        }
    }

    void onAdminRequired(String packageName) {
        if (pendingUninstall != null
                && TextUtils.equals(packageName, pendingUninstall.getPackageName())) {
            showDeviceAdminSettings();
        }
    }

    void onPackageRemoved(String packageName) {
        // Broadcasts for any other package leave the pending uninstall untouched.
        if (pendingUninstall != null
                && TextUtils.equals(packageName, pendingUninstall.getPackageName())) {
            pendingUninstall = null;
            listener.onRefresh();
        }
    }

    boolean launchAppInsight(AppReferralCard card) {
        boolean success = false;
        try {
            // Only referral cards are started for a result, so that request code 105 clears the
            // tracked insight; other cards are launched untracked.
            if (card.isReferral()) {
                pendingAppInsight = new AppSizeInfo(card.getAppInfo());
                fragment.startActivityForResult(card.getIntent(), 105);
            } else {
                fragment.startActivity(card.getIntent());
            }
            success = true;
        } catch (ActivityNotFoundException e) {
            Logger.logError("AppManagementImpl", "failed to launch app insight intent. message: "
                    + e.getMessage());
        }
        return success;
    }

    private void registerPackageReceiver() {
        // Guards against registering twice; the "package" data scheme is needed because removal
        // broadcasts carry a package URI and would not match a filter without it.
        if (packageRemovedReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            intentFilter.addDataScheme("package");
            packageRemovedReceiver = new PackageRemovedReceiver(this);
            context.registerReceiver(packageRemovedReceiver, intentFilter);
        }
    }

    private void unregisterPackageReceiver() {
        if (packageRemovedReceiver != null) {
            context.unregisterReceiver(packageRemovedReceiver);
            packageRemovedReceiver = null;
        }
    }

    protected void onPackageUninstalled(String packageName) {
        // The size stays 0 when neither pending app matches, and the listener is still told. If
        // both match, each is recorded and the insight size is the one reported.
        long size = 0L;
        if (pendingUninstall != null
                && TextUtils.equals(pendingUninstall.getPackageName(), packageName)) {
            size = pendingUninstall.getSize();
            new UninstallStatsLogger(context).recordUninstall(size);
            pendingUninstall = null;
        }
        if (pendingAppInsight != null
                && TextUtils.equals(pendingAppInsight.getPackageName(), packageName)) {
            size = pendingAppInsight.getSize();
            new UninstallStatsLogger(context).recordUninstall(size);
            pendingAppInsight = null;
        }
        listener.onAppSizeUpdated(packageName, size);
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // After the admin settings screen, an app that is still an admin means deactivation
            // did not happen, so the uninstall is dropped; otherwise it goes on to the uninstall
            // dialog.
            case 104:
                if (pendingUninstall != null) {
                    boolean isDeviceAdmin = deviceAdminHelper.isDeviceAdmin(
                            pendingUninstall.getPackageName());
                    if (isDeviceAdmin) {
                        pendingUninstall = null;
                        listener.onRefresh();
                    } else {
                        launchUninstallIntent(pendingUninstall.getPackageName());
                    }
                }
                break;
            case 101:
                // A cancelled or failed uninstall clears the state and refreshes the list. On
                // RESULT_OK the pending entry is kept so onPackageUninstalled can record its size.
                if (resultCode != Activity.RESULT_OK || pendingUninstall == null) {
                    listener.onRefresh();
                    pendingUninstall = null;
                } else {
                    deviceAdminHelper.onUninstallConfirmed(pendingUninstall.getPackageName());
                }
                break;
            case 102:
                if (pendingMoveToSd != null) {
                    // The size is reported only if the app now sits on external storage; either
                    // way the pending move ends.
                    if (sdCardMoveChecker.isOnExternalStorage(pendingMoveToSd.getPackageName())) {
                        listener.onAppDataSizeUpdated(
                                pendingMoveToSd.getPackageName(),
                                pendingMoveToSd.getSize());
                    }
                    pendingMoveToSd = null;
                }
                break;
            case 103:
                // Listen to app uninstalled event
                if (resultCode == 100) {
                    String uninstalledApp = data.getStringExtra(
                            "intent.extra.EXTRA_UNINSTALLED_APP");
                    listener.onAppSizeUpdated(uninstalledApp,0);
                }
                break;
            case 105:
                // Cleared whatever the result, so the next referral can be tracked.
                pendingAppInsight = null;
                break;
        }
    }
}
