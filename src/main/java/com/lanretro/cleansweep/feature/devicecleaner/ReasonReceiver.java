/*
 * Routes broadcasts by their "REASON" extra. Storage and charging triggers go back to the owning
 * service. Notification button taps close system dialogs, open a screen, cancel the notification
 * and log analytics. Package events start scans or residual-file cleanup. Each handler reads or
 * writes fields on the service (analytics, deviceCleaner, appInfoCache, installPending,
 * uninstallPending), so the receiver depends on that one service instance. Cleanup after an
 * uninstall runs through TaskExecutor and reports back through UninstallCleanListener.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lanretro.devicecleaner.CleanerItem;
import com.lanretro.symlog.SymLog;

import java.util.Collection;

class ReasonReceiver extends BroadcastReceiver {

    /**
     * Every branch reaches its state and helpers through this service, and UninstallCleanListener
     * reads it back through this field.
     */
    final DeviceCleanerNotificationIntentService service;

    ReasonReceiver(DeviceCleanerNotificationIntentService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("REASON");
        // Intents without a reason give the switch nothing to route, so they are ignored.
        if (reason == null) {
            return;
        }
        // A null action, or either of the two notification-click actions, lets only the button
        // reasons through; for example a null action with reason "LOW_STORAGE" returns here, while
        // any other action with "LOW_STORAGE" reaches the switch.
        if (isNotificationAction(intent.getAction())
                && !"CLEAN_BUTTON".equals(reason) && !"DETAILS_BUTTON".equals(reason)) {
            return;
        }
        switch (reason) {
            case "LOW_STORAGE":
                service.handleLowStorageIntent();
                break;
            case "DEVICE_CHARGING":
                service.handleChargingIntent();
                break;
            case "CLEAN_BUTTON":
                // Both button branches keep the same order: close dialogs, start an activity,
                // cancel the notification, then log which button was pressed.
                service.sendCloseSystemDialogs();
                service.getApplicationContext().startActivity(service.createHomeIntent());
                new CleanNotificationHelper(service.getApplicationContext()).cancelNotification();
                service.analytics.logJunkNotificationCleanClick();
                break;
            case "DETAILS_BUTTON":
                service.sendCloseSystemDialogs();
                service.getApplicationContext().startActivity(service.createDeviceCleanerIntent());
                new CleanNotificationHelper(service.getApplicationContext()).cancelNotification();
                service.analytics.logJunkNotificationDetailsClick();
                break;
            case "HOMEFRAGMENT_PRESENTER":
                SymLog.logDebug(DeviceCleanerNotificationIntentService.LOG_TAG,
                        "under IntentServiceReasonHomeFragment.");
                long freeableSpace = service.getFreeableSpace();
                // Nothing is shown or logged when the freeable space is zero or negative.
                if (freeableSpace > 0) {
                    CleanNotificationHelper helper = new CleanNotificationHelper(service.getApplicationContext());
                    helper.showNotification(freeableSpace);

                    // Above the threshold only the over-100MB event is logged; at or below it the
                    // byte count itself is logged instead.
                    if (freeableSpace > DeviceCleanerNotificationIntentService.ONE_HUNDRED_MEGABYTES) {
                        service.analytics.logJunkNotificationOver100MBClick();
                    } else {
                        service.analytics.logJunkFoundCount(freeableSpace);
                    }
                }
                break;
            case "PACKAGE_ADDED":
                checkInstallScan();
                break;
            case "PACKAGE_REMOVED":
                handlePackageRemoved(intent);
                break;
            case "APP_UNINSTALL":
                handleAppUninstall(intent);
                break;
            default:
        }
    }

    /**
     * A missing action counts as a notification action, so broadcasts sent without an action are
     * limited to the two button reasons.
     */
    private static boolean isNotificationAction(String action) {
        return action == null
                || "ON_NOTIFICATION_CLEAN_BUTTON_CLICKED_INTENT".equals(action)
                || "ON_NOTIFICATION_DETAILS_BUTTON_CLICKED_INTENT".equals(action);
    }

    private void checkInstallScan() {
        // The scan result is stored in the service's installPending field.
        service.installPending = service.runScan();
    }

    private void handlePackageRemoved(Intent intent) {
        // The package name comes from the installer-package extra, and both it and its cached
        // label must be non-empty before the uninstall alert is considered.
        String packageName = intent.getStringExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME);
        if (!TextUtils.isEmpty(packageName)) {
            String appName = service.appInfoCache.getLabel(packageName);
            if (!TextUtils.isEmpty(appName)) {
                handleUninstallAlert(packageName, appName);
            }
        }
    }

    private void handleAppUninstall(Intent intent) {
        String packageName = intent.getStringExtra("APP_UNINSTALL_DATA");
        if (!TextUtils.isEmpty(packageName)) {
            // The package's items are handed to TaskExecutor, and the listener receives the
            // freed-space total when execution finishes.
            Collection<CleanerItem> items = service.deviceCleaner.getItemsFor(packageName);
            new TaskExecutor(service.getApplicationContext(), items,
                    new UninstallCleanListener(this, packageName)).execute();
        }
    }

    private void handleUninstallAlert(String packageName, String appName) {
        Collection<CleanerItem> items = service.deviceCleaner.getItemsFor(packageName);

        // The summed size decides between alerting and rescanning: items of 4096 and 0 bytes give
        // 4096, so the alert opens; no items give 0, so a scan runs instead.
        long totalSize = 0;
        for (CleanerItem item : items) {
            totalSize += item.getSize();
        }

        if (totalSize > 0) {
            AppInfoCache cache = new AppInfoCache(service.getApplicationContext());
            UninstallAlertDialogActivity.start(service.getApplicationContext(), appName, packageName);
            // The label is dropped from the cache only after the alert activity has been started.
            cache.removeLabel(packageName);
        } else {
            service.uninstallPending = service.runScan();
        }
    }
}
