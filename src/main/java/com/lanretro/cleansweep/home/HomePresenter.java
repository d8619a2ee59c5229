/*
 * Drives the home screen by turning fragment lifecycle callbacks, device cleaner connection and
 * scan events, and storage permission changes into calls that tell HomeFragment what to show. The
 * state it keeps between callbacks is `initialized` (set on connect), `scanInProgress`,
 * `notifyWhenScanned` (true while paused) and `compatible` (external storage access granted). Junk
 * totals come from a DeviceCleanerAdapter rebuilt from the "device_clean" preferences on every
 * query, and storage figures come from StorageSizeCalculator. A "DeviceCleanerScanOnFirstInstall"
 * preference, stored as true after a scan stops, selects between the first-run and later paths in
 * onConnected, onScanStopped and onCompatibilityChanged.
 */
package com.lanretro.cleansweep.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.lanretro.android.AppInstallChecker;
import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.analytics.Analytics;
import com.lanretro.cleansweep.feature.devicecleaner.CleanNotificationHelper;
import com.lanretro.cleansweep.feature.devicecleaner.CleanResultListener;
import com.lanretro.cleansweep.feature.devicecleaner.DeviceCleanerAdapter;
import com.lanretro.cleansweep.feature.devicecleaner.DeviceCleanerAnalytics;
import com.lanretro.cleansweep.feature.devicecleaner.TaskExecutor;
import com.lanretro.cleansweep.framework.Compatibility;
import com.lanretro.cleansweep.framework.CompatibilityListener;
import com.lanretro.cleansweep.framework.LifecycleListener;
import com.lanretro.cleansweep.reportcard.ReportCardPrefs;
import com.lanretro.devicecleaner.CleanerConnectionListener;
import com.lanretro.devicecleaner.CleanerItem;
import com.lanretro.devicecleaner.CleanerScanListener;
import com.lanretro.devicecleaner.DeviceCleanerManager;

import java.util.Collection;
import java.util.Iterator;

/**
 * HomePresenter implements the feature specific business logic and the state machine
 * for fragment.
 */
public class HomePresenter extends LifecycleListener implements CompatibilityListener,
        CleanerConnectionListener,
        CleanerScanListener {

    final HomeFragment fragment;
    final DeviceCleanerAnalytics cleanerAnalytics;
    final StorageSizeCalculator storageCalculator;
    /**
     * Built in the constructor with this presenter as its connection listener; the scan listener
     * is attached in onAttached and cleared in onDestroyed.
     */
    private final DeviceCleanerManager deviceCleaner;

    /**
     * Set once the device cleaner is connected; commands are ignored before that.
     */
    private volatile boolean initialized;
    /**
     * Flag to determine whether a scan is currently running.
     */
    private volatile boolean scanInProgress;
    /**
     * Flag to determine whether to send a scan notification on call to onScanStopped.
     */
    private boolean notifyWhenScanned;

    /**
     * Becomes true only when onCompatibilityChanged reports external storage access; on API 23 and
     * later, while it is false, requestScan and onConnected show the permission request and
     * onCleanClicked shows the not-compatible screen.
     */
    private boolean compatible;

    HomePresenter(@NonNull HomeFragment nfragment) {
        scanInProgress = false;
        initialized = false;
        notifyWhenScanned = false;
        compatible = false;
        fragment = nfragment;
        storageCalculator = new StorageSizeCalculator();
        deviceCleaner = new DeviceCleanerManager(fragment.k(), this);
        cleanerAnalytics = new DeviceCleanerAnalytics(Analytics.getInstance(fragment.k().getApplicationContext()));
    }

    @Override
    public void onAttached() {
        super.onAttached();
        fragment.setDeviceCleanerEnabled(true);
        fragment.setAppManagerEnabled(true);
        fragment.setAppManagerSubtitle(countInstalledApps());
        deviceCleaner.setScanListener(this);
        sendStorageAnalyticsOnce();
    }

    /**
     * The one-time guard is a boolean in the "device_clean" preferences, set only after logging,
     * so later attaches skip this. The total is logged in MiB: a rounded 64 GiB total, 68719476736
     * bytes divided by 1048576, logs 65536.
     */
    private void sendStorageAnalyticsOnce() {
        SharedPreferences devCleanPrefs = fragment.k()
                .getSharedPreferences("device_clean", Context.MODE_PRIVATE);
        if (!devCleanPrefs.getBoolean("DeviceCleanerSentTotalStorageAnalytics", false)) {
            long storage = storageCalculator.getRoundedTotalBytes();
            cleanerAnalytics.logTotalStorageSize((storage / (1024 * 1024)));
            devCleanPrefs.edit().putBoolean("DeviceCleanerSentTotalStorageAnalytics", true).apply();
        }
    }

    @Override
    public void onPaused() {
        // While paused, a scan that stops broadcasts its junk size from onScanStopped instead of
        // calling proceedToClean.
        notifyWhenScanned = true;
    }

    /**
     * Called when the fragment starts.
     */
    @Override
    public void onStarted() {
        notifyWhenScanned = false;

        fragment.setAppManagerSubtitle(countInstalledApps());

        // Skipped while a scan or clean is running so the progress UI is not replaced by a
        // summary.
        if (!scanInProgress && !fragment.isCleaning()) {
            // requestScan starts no scan itself; it either asks for permission or redraws the
            // summary from the cleaner's current items.
            requestScan();
        }
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        deviceCleaner.setScanListener(null);
        deviceCleaner.unregister();
    }

    @Override
    public void onConnected() {
        initialized = true;
        // The flag read here is false until onScanStopped first stores it. While it is false, the
        // presenter asks for permission if access is missing on API 23 and later, and otherwise
        // calls cancelScan. Once it is true, only requestScan runs.
        if (!isScanOnFirstInstall()) {
            if (isMarshmallowOrLater() && !compatible) {
                fragment.showPermissionRequest();
            } else {
                deviceCleaner.cancelScan();
            }
        } else {
            requestScan();
        }
    }

    protected void requestScan() {
        if (isMarshmallowOrLater() && !compatible) {
            fragment.showPermissionRequest();
        } else {
            updateHomeSummary();
        }
    }

    protected boolean isMarshmallowOrLater() {
        return (Build.VERSION.SDK_INT >= 23);
    }

    /**
     * Executes a user command. Commands are ignored until the device cleaner is connected.
     *
     * @param command Command to execute
     */
    public void onCommand(int command) {
        if (!initialized) {
            return;
        }

        switch (command) {
            // Commands 0, 1 and 2 share one handling and differ in nothing.
            case 0:
            case 1:
            case 2:
                deviceCleaner.cancelScan();
                cleanerAnalytics.logHomeScanClick();
                break;
            // Shows cleaning progress first, then runs a TaskExecutor over the items selected at
            // this moment; the listener below reports the outcome.
            case 3:
                fragment.showCleaningInProgress();
                CleanResultListener listener = new CleanResultListener() {
                    @Override
                    public void onExecuteFinished(final Collection<CleanerItem> successful, final Collection<CleanerItem> failed, long bytesFreed) {
                        // Clean analytics are logged only when something was freed, so a run that
                        // frees 0 bytes logs nothing.
                        if (bytesFreed > 0) {
                            cleanerAnalytics.logHomeCleanClick();
                            cleanerAnalytics.logCleanCount(bytesFreed);
                        }
                        if (fragment.r()) {
                            ReportCardPrefs.setAutoPopEnabled(fragment.k(), true);
                        }
                        // The result screen and the notification cancel are both skipped when
                        // fragment.k() returns null.
                        if (fragment.k() != null) {
                            fragment.showCleaning(storageCalculator.getUsedBytes(),
                                    storageCalculator.getRoundedTotalBytes(),
                                    true, getExtraItemCount(), bytesFreed);
                            //cancel notification if user press clean in homepage
                            CleanNotificationHelper cleanNotificationHelper =
                                    new CleanNotificationHelper(fragment.k());
                            cleanNotificationHelper.cancelNotification();
                        }
                    }
                };
                TaskExecutor executor = new TaskExecutor(fragment.k(), loadDeviceCleanerItems(), listener);
                executor.execute();
                break;
            case 4:
                fragment.showNotCompatible();
                break;
            default:
                // Unknown command.
                break;
        }
    }

    /**
     * Handled updates in the current scan that is in progress.
     */
    @Override
    public void onScanUpdated(long bytesFreed) {
        // If an update arrives before any start callback, it is treated as a start, so the
        // scanning UI and the disabled cleaner button are set up before progress is shown.
        if (!scanInProgress) {
            onScanStarted();
        }
        if (fragment.isScanning()) {
            fragment.setProgress(bytesFreed);
        }
    }

    /**
     * On Device cleaner scan started.
     */
    @Override
    public void onScanStarted() {
        scanInProgress = true;
        // A running clean keeps its own UI; the scan only sets the flag.
        if (!fragment.isCleaning()) {
            fragment.showScanning(0L, true);
            fragment.setDeviceCleanerEnabled(false);
        }
    }

    /**
     * On Device cleaner scan stopped.
     */
    @Override
    public void onScanStopped(long totalBytes) {
        scanInProgress = false;

        if (!fragment.isCleaning()) {
            fragment.hideScanProgress();
            long extraItemCount = getExtraItemCount();
            // Each getTotalJunkBytes call rebuilds the adapter, so the total is computed twice on
            // this path. A total of 0 shows storage usage instead of a clean result.
            if (getTotalJunkBytes() > 0L) {
                fragment.showCleanResult(getTotalJunkBytes(), true, extraItemCount);
            } else {
                fragment.showScanResult(storageCalculator.getUsedBytes(),
                        storageCalculator.getRoundedTotalBytes(),
                        false, extraItemCount, true);
            }
            fragment.setDeviceCleanerEnabled(true);
        }
        // The first stop stores the flag, so this block runs once per install. It calls
        // proceedToClean only if the fragment is not paused.
        if (!isScanOnFirstInstall()) {
            markScanOnFirstInstallDone();
            if (!notifyWhenScanned) {
                fragment.proceedToClean();
            }
        }
        // Sent only while paused and when the scan found something; a totalBytes of 0 sends
        // nothing.
        if (notifyWhenScanned && totalBytes > 0L) {
            sendScanNotification(totalBytes);
        }
    }

    @Override
    public void onComponentScanStopped(int componentId, int size, long totalBytes) {
    }

    /**
     * Broadcasts the scanned junk size.
     *
     * @param size size of the junk Bytes
     */
    protected void sendScanNotification(long size) {
        // The action and the "REASON" and "JUNK_SIZE" extras are the contract with whatever
        // receives this local broadcast.
        Intent intent = new Intent("ON_SCAN_NOTIFICATION_INTENT");
        intent.putExtra("REASON", "HOMEFRAGMENT_PRESENTER");
        intent.putExtra("JUNK_SIZE", size);
        LocalBroadcastManager.getInstance(fragment.k()).a(intent);
    }

    protected SharedPreferences getScanPreferences() {
        // Returns null when there is no fragment; callers then read the flag as false and skip the
        // write.
        return (fragment != null) ? fragment.k()
                .getSharedPreferences("DeviceCleanerScanOnFirstInstall", Context.MODE_PRIVATE) : null;
    }

    protected boolean isScanOnFirstInstall() {
        SharedPreferences pref = getScanPreferences();
        // The default of false means a fresh install, or missing preferences, takes the first-run
        // paths.
        return (pref != null) && pref.getBoolean("DeviceCleanerScanOnFirstInstall", false);
    }

    protected void markScanOnFirstInstallDone() {
        SharedPreferences pref = getScanPreferences();
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("DeviceCleanerScanOnFirstInstall", true);
            editor.apply();
        }
    }

    /**
     * Returns 0 when there is no fragment, so the subtitle shows a count of zero apps.
     */
    protected int countInstalledApps() {
        if (fragment != null) {
            AppInstallChecker checker = new AppInstallChecker(fragment.k());
            return checker.getInstalledApps().size();
        }
        return 0;
    }

    @Override
    public void onCompatibilityChanged(Compatibility compatibility) {
        // When access is granted, a pending first scan shows scanning at 0, and cancelScan is
        // called only once connected, because deviceCleaner may not be ready earlier. Otherwise,
        // the summary is redrawn.
        if (compatibility.isExternalStorageAccessEnabled()) {
            compatible = true;
            fragment.setDeviceCleanerEnabled(true);
            if (!isScanOnFirstInstall()) {
                fragment.showScanning(0, true);
                if (initialized) {
                    deviceCleaner.cancelScan();
                }
            } else {
                updateHomeSummary();
            }

        } else {
            // Losing access drops back to the permission request on any API level.
            compatible = false;
            fragment.showPermissionRequest();
        }

    }

    /**
     * Null entries and items whose size is 0 or less are not counted.
     */
    protected long countCleanableItems(DeviceCleanerManager deviceCleaner) {
        long count = 0;
        Iterator<CleanerItem> i = deviceCleaner.getItems().iterator();

        while (i.hasNext()) {
            CleanerItem item = i.next();
            if (item != null && item.getSize() > 0) {
                count += 1;
            }
        }

        return count;
    }

    /**
     * Each call builds a fresh adapter from the preferences and the download-folder string, so
     * changes to the saved selection show up on the next call.
     */
    protected Collection<CleanerItem> loadDeviceCleanerItems() {
        SharedPreferences settings = fragment.k()
                .getSharedPreferences("device_clean", Context.MODE_PRIVATE);
        String downloadFolder =
                fragment.k().getString(R.string.download_folder_component);
        DeviceCleanerAdapter adapter = new DeviceCleanerAdapter(settings, downloadFolder);
        adapter.setCleaner(deviceCleaner);
        adapter.rebuildCategories();

        return adapter.getSelectedTasks();
    }

    /**
     * Sums the sizes of the selected items only, so an empty selection gives 0.
     */
    protected long getTotalJunkBytes() {
        long totalJunk = 0L;
        Collection<CleanerItem> selectedItems = loadDeviceCleanerItems();
        if (!selectedItems.isEmpty()) {
            Iterator<CleanerItem> aSelectedItems = selectedItems.iterator();
            while (aSelectedItems.hasNext()) {
                CleanerItem item = aSelectedItems.next();
                totalJunk += item.getSize();
            }
        }
        return totalJunk;
    }

    /**
     * Counts cleanable items that are not selected, never below 0. With 10 cleanable and 7
     * selected the result is 3; with 5 cleanable and 7 selected it is 0.
     */
    protected long getExtraItemCount() {
        long totalItem = countCleanableItems(deviceCleaner);
        long selectedItem = loadDeviceCleanerItems().size();
        if (totalItem > selectedItem) {
            return totalItem - selectedItem;
        }
        return 0L;
    }

    /**
     * Before connection there are no items to read, so only storage is shown, with -1 passed as
     * the extra count.
     */
    protected void updateHomeSummary() {
        if (initialized) {
            long totalJunk = getTotalJunkBytes();
            long extraItem = getExtraItemCount();
            if (totalJunk > 0L) {
                fragment.showCleanResult(totalJunk, false, extraItem);
            } else {
                fragment.showScanResult(storageCalculator.getUsedBytes(),
                        storageCalculator.getRoundedTotalBytes(), false, extraItem, false);
            }
        } else {
            fragment.showScanResult(storageCalculator.getUsedBytes(),
                    storageCalculator.getRoundedTotalBytes(), false, -1, false);
        }
    }

    /**
     * Permission gating matches requestScan, but this shows the not-compatible screen rather than
     * the permission request.
     */
    protected void onCleanClicked() {
        if (isMarshmallowOrLater() && !compatible) {
            fragment.showNotCompatible();
        } else {
            fragment.proceedToClean();
        }
    }
}
