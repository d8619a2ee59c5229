package com.lanretro.cleansweep.feature.appmanager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanretro.android.AppInstallChecker;
import com.lanretro.cleansweep.R;
import com.lanretro.symlog.Log2;

/**
 * Helper class for {@link AppManagerFragment}. This class extracts handling of management
 * activities such app uninstall, open setting for an app, etc., from the fragment.
 */
public class AppManagementImpl {

    /**
     * All of these fields are set by init(), so every action method below needs init() to have run
     * first.
     */
    AppInstallChecker packageHelper;
    android.support.v4.app.Fragment fragment;
    UsageRecorder callback;

    Context context;

    /**
     * This is non-null while registered. release() sets it back to null so a later init() can
     * register again.
     */
    BroadcastReceiver packageRemovedReceiver;

    // <editor-fold desc="variables to record when launching activities for result.">

    /**
     * AppSnapshot of pending uninstall.
     */
    AppSnapshot pendingUninstall = null;

    /**
     * AppSnapshot of pending requests to move an app to sdcard.
     */
    AppSnapshot pendingMoveToSd = null;

    /**
     * AppSnapshot of pending request for insighted app.
     */
    AppSnapshot pendingInsightApp = null;

    AppMoveChecker appMoveChecker;
    // </editor-fold>

    /**
     * Initialize the object for reuse. This method also associates the object
     * with a fragment, so it must be called before performing any actions.
     *
     * This method should be called when a fragment enters initialization.
     *
     * @param fragment  The fragment hosting this object.
     * @param callback  The callback in case management is successful.
     */
    void init(android.support.v4.app.Fragment fragment, UsageRecorder callback) {
        this.fragment = fragment;
        // The receiver and toasts use the application context. release() must unregister from this
        // same context.
        this.context = fragment.getContext().getApplicationContext();
        this.callback = callback;
        this.packageHelper = new AppInstallChecker(context);
        this.appMoveChecker = new AppMoveChecker(context);
        // Each init() needs a matching release(). A second init() without one keeps the first
        // receiver, because registerPackageReceiver() returns early.
        registerPackageReceiver();
    }

    /**
     * Release and clean up resources in this object. This is used when the hosting
     * fragment is destroyed.
     */
    void release() {
        unregisterPackageReceiver();
    }

    /**
     * Start uninstall for an app described by the given {@link AppItem}.
     * Successful uninstall will result in callback's
     * {@link UsageRecorder#setMobileUsage}.
     *
     * @param app   Data of the app to be uninstalled.
     * @return True if uninstall has started successfully. False otherwise.
     */
    boolean startUninstall(AppItem app) {
        // Only one uninstall may be pending. Further requests are refused until onActivityResult,
        // onPackageRemoved or clearPendingUninstall clears it.
        if (this.pendingUninstall != null) {
            return false;
        }

        // The snapshot is taken before anything launches, so its size or free-space baseline
        // reflects the app while it is still installed.
        this.pendingUninstall = new AppSnapshot(app);
        // An active device admin cannot be uninstalled until it is deactivated. The user goes
        // through the hint dialog or admin settings first, and request 104 resumes the uninstall.
        if (packageHelper.isDeviceAdmin(app.getPackageName())) {
            if (!showAdminPrompt(app)) {
                openDeviceAdminSettings();
            }
        } else {
            launchUninstallIntent(this.pendingUninstall.getPackageName());
        }
        // This returns true even when the admin settings activity is missing. In that case
        // pendingUninstall has already been cleared.
        return true;
    }

    private void launchUninstallIntent(String packageName) {
        Uri uri = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, uri);
        // With EXTRA_RETURN_RESULT the uninstaller reports OK or cancel, which case 101 in
        // onActivityResult depends on.
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        // Request code 101 must match the uninstall case in onActivityResult.
        fragment.startActivityForResult(intent, 101);
    }

    /**
     * Open settings for an application to allow moving the app to sdcard.
     * Successful moving will result in callback's
     * {@link UsageRecorder#setWifiUsage}.
     *
     * @param app   Data of the app to be moved.
     * @return True if successful, false otherwise.
     */
    boolean startMoveToSd(AppItem app) {
        if (this.pendingMoveToSd != null) {
            return false;
        }

        // Case 102 reports this snapshot's size only if the app ends up on external storage.
        this.pendingMoveToSd = new AppSnapshot(app);
        Uri uri = Uri.parse("package:" + app.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                uri);
        // Request code 102 must match the app settings case in onActivityResult.
        fragment.startActivityForResult(intent, 102);
        new CleanSweepToast(context)
                .showResource(R.string.app_manager_settings_move_to_sd_card,
                        Toast.LENGTH_LONG);
        return true;
    }

    /**
     * Open up the AppCard for an app.
     *
     * @param app   The data item.
     */
    void openAppCard(AppItem app) {
        Intent intent = new Intent(context, AppCardActivity.class);
        // For request 103, result code 100 returns the uninstalled package name under
        // "intent.extra.EXTRA_UNINSTALLED_APP".
        intent.putExtra("intent.extra.APP_INFO", app);
        fragment.startActivityForResult(intent, 103);
        fragment.getActivity()
                .overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Ask user if they want to uninstall the app for an item.
     *
     * @param item Data item of the application in question.
     * @return True if a prompt is shown. False otherwise.
     */
    protected boolean showAdminPrompt(AppItem item) {
        // Returns false when the hint should not be shown, so the caller goes straight to admin
        // settings.
        if (AdminSettingHintDialog.shouldShowHint(context)) {
            AdminSettingHintDialog.newInstance(item).show(fragment.getChildFragmentManager(),
                    "prompt_to_admin_tag");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Open the Device Administrator settings.
     */
    protected void openDeviceAdminSettings() {
        // Names the Settings component explicitly. If it does not exist, ActivityNotFoundException
        // abandons the pending uninstall.
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(
                    "com.android.settings",
                    "com.android.settings.DeviceAdminSettings"));

            fragment.startActivityForResult(intent, 104);

            // Uses pendingUninstall's label, so this is only meaningful while an uninstall is
            // pending.
            String label = context.getString(
                    R.string.app_manager_admin_settings_toast,
                    pendingUninstall.getLabel());
            new CleanSweepToast(context)
                    .showText(label, Toast.LENGTH_LONG);
        } catch (ActivityNotFoundException ex) {
            Log2.e("AppManagementImpl",
                    "Admin settings activity is not found.");
            // Clearing lets a later startUninstall() proceed, since the admin step cannot be
            // shown.
            pendingUninstall = null;
        }
    }

    /**
     * Reopens admin settings only when the reported package is the pending uninstall.
     */
    void onAdminStateChecked(String packageName) {
        if (pendingUninstall != null
                && TextUtils.equals(packageName, pendingUninstall.getPackageName())) {
            openDeviceAdminSettings();
        }
    }

    /**
     * Called when the hosting fragment finishes updating an app's data. This
     * method determines if the app is no longer installed and adjust field values
     * if appropriate.
     * @param packageName   Package name of the removed app.
     */
    void clearPendingUninstall(String packageName) {
        // The pending uninstall is cleared and the callback reset only for a matching package.
        if (pendingUninstall != null
                && TextUtils.equals(packageName, pendingUninstall.getPackageName())) {
            pendingUninstall = null;
            callback.reset();
        }
    }

    boolean launchAppInsight(AppInsightCard card) {
        try {
            // Only available cards get request code 105 and a snapshot. Others are launched with
            // nothing pending.
            if (card.isAvailable()) {
                pendingInsightApp = new AppSnapshot(card.getAppItem());
                fragment.startActivityForResult(card.getIntent(), 105);
            } else {
                fragment.startActivity(card.getIntent());
            }
            return true;
        } catch (ActivityNotFoundException ex) {
            Log2.e("AppManagementImpl",
                    "failed to launch app insight intent. message: "
                            + ex.getMessage());
            return false;
        }
    }

    // <editor-fold desc="handling packageRemovedReceiver and callbacks.">

    private class PackageRemovedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores a broadcast still delivered after release() cleared the field.
            if (packageRemovedReceiver == null) {
                return;
            }

            String action = intent.getAction();
            if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                // A removal that is part of an update (EXTRA_REPLACING) is not treated as an
                // uninstall.
                boolean replacing = intent.getBooleanExtra(
                        Intent.EXTRA_REPLACING, false);
                if (!replacing) {
                    Uri data = intent.getData();
                    // For a "package:" URI the scheme-specific part is the package name.
                    String packageName = data.getSchemeSpecificPart();
                    if (packageName != null) {
                        AppManagementImpl.this.onPackageRemoved(packageName);
                    }
                }
            }
        }
    }

    /**
     * Register a receiver of package removed.
     */
    private void registerPackageReceiver() {

        // Prevents a second registration, which would deliver each broadcast twice.
        if (packageRemovedReceiver != null) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a "package:" data URI. Without this scheme the filter matches
        // none of them.
        intentFilter.addDataScheme("package");

        packageRemovedReceiver = new PackageRemovedReceiver();

        context.registerReceiver(packageRemovedReceiver, intentFilter);
    }

    /**
     * Unregister the package removed receiver.
     */
    private void unregisterPackageReceiver() {
        if (packageRemovedReceiver != null) {
            context.unregisterReceiver(packageRemovedReceiver);
            packageRemovedReceiver = null;
        }
    }

    /**
     * Record uninstall statistic when the given package has been uninstalled
     * and it matches a pending request.
     * @param packageName   Name of the uninstalled package.
     */
    protected void onPackageRemoved(String packageName) {
        // Stays 0 when neither snapshot matches, such as an app removed outside this screen. The
        // callback still runs with 0.
        long amountFreed = 0;
        if (pendingUninstall != null &&
                TextUtils.equals(pendingUninstall.getPackageName(),
                        packageName)) {
            // When the size was unknown, getSize() returns the free space gained since the
            // snapshot.
            amountFreed = pendingUninstall.getSize();
            new UninstallStatsLogger(context).recordUninstall(amountFreed);
            pendingUninstall = null;
        }

        if (pendingInsightApp != null &&
                TextUtils.equals(pendingInsightApp.getPackageName(),
                        packageName)) {
            amountFreed = pendingInsightApp.getSize();
            new UninstallStatsLogger(context).recordUninstall(amountFreed);
            pendingInsightApp = null;
        }

        // always call the callbacks regardless of the uninstall result.
        callback.setMobileUsage(packageName, amountFreed);
    }
    // </editor-fold>

    /**
     * Method to be called when an activity launched by this class returns.
     *
     * @param requestCode   The request for the activity.
     * @param resultCode    The result code.
     * @param data          The returned intent.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 101: // uninstall
                // A missing snapshot is handled like a cancel, so checkUninstallState is never
                // given a package from a null snapshot.
                if (resultCode != Activity.RESULT_OK || pendingUninstall == null) {
                    // In case the user cancels an uninstall request, reset.
                    callback.reset();
                    pendingUninstall = null;
                } else {
                    // The snapshot stays pending here. onPackageRemoved or clearPendingUninstall
                    // clears it once the package is gone.
                    packageHelper.checkUninstallState(pendingUninstall.getPackageName());
                }
                break;
            case 102: // app settings
                // The result code is not used. The app's install location alone decides whether a
                // move happened.
                if (pendingMoveToSd != null) {
                    if (appMoveChecker.isInstalledOnExternalStorage(
                            pendingMoveToSd.getPackageName())) {
                        // only report if the app is moved.
                        callback.setWifiUsage(
                                pendingMoveToSd.getPackageName(),
                                pendingMoveToSd.getSize());
                    }
                    // Cleared whether or not the app moved, so another move request can start.
                    pendingMoveToSd = null;
                }
                break;
            case 103: // app card
                if (resultCode == 100) {

                    // When the result code is 100, the returned intent must be non-null.
                    String packageName = data.getStringExtra(
                            "intent.extra.EXTRA_UNINSTALLED_APP");

                    // the app has been uninstalled in the app card activity.
                    callback.setMobileUsage(packageName, 0L);
                }
                break;
            case 104: // device admin settings
                if (pendingUninstall != null) {
                    // The uninstall resumes only if the user deactivated the admin. Otherwise the
                    // request is dropped and the callback reset.
                    if (!packageHelper.isDeviceAdmin(
                            pendingUninstall.getPackageName())) {
                        launchUninstallIntent(pendingUninstall.getPackageName());
                    } else {
                        pendingUninstall = null;
                        callback.reset();
                    }
                }
                break;
            case 105: // app insight
                // After this, a later removed broadcast for the same package is no longer matched
                // to the insight snapshot.
                pendingInsightApp = null;
                break;
            default:
                break;
        }
    }

}
