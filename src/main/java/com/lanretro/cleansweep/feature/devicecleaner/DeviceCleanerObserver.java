/*
 * Drives automatic device cleaner scans and turns their results into notifications, uninstall
 * prompts, toasts and stored stats. start creates the channel, gives the cleaner a content
 * notification and registers this object as its observer, and may also start a malware scan of
 * non-system apps. On onCleanStarted it starts one scan, either the one-time startup scan or one
 * chosen by charging, low storage or changed packages, and marks the reason in a pending flag.
 * onScanFinished reads that flag to decide logging and notification, flushes the component stats
 * gathered in onComponentStopped, signals the stop callback and unregisters. SharedPreferences
 * hold the startup flag, per-event timestamps and the last notification time.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.widget.Toast;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.app.NotificationPrefs;
import com.lanretro.cleansweep.home.StorageInfo;
import com.lanretro.cleansweep.malware.AppScanner;
import com.lanretro.cleansweep.malware.MalwareListener;
import com.lanretro.cleansweep.malware.MalwareListenerRegistry;
import com.lanretro.cleansweep.malware.ScanScheduler;
import com.lanretro.cleansweep.util.SizeFormatter;
import com.lanretro.devicecleaner.CleanTask;
import com.lanretro.devicecleaner.DeviceCleaner;
import com.lanretro.symlog.Log2;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceCleanerObserver implements MalwareListener, DeviceCleaner.CleanerObserver {

    public static final Companion Companion = new Companion();

    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes. A scan must find strictly more than this to notify,
     * except low storage, which passes 0.
     */
    private static final long DEFAULT_NOTIFICATION_THRESHOLD_BYTES = 100L * 1024L * 1024L;
    private static final String NOTIFICATION_DATE_KEY = "notificationDateKey";
    /**
     * Defaults to true, so the first connection after the preferences are created runs the startup
     * scan; runStartupScanOnce then writes false.
     */
    private static final String DC_SCAN_ON_STARTUP_KEY = "scanOnStartupKey";
    /**
     * 86,400,000 ms, used both as the rolling window for notifications and as the window for event
     * timestamps.
     */
    private static final long TWENTY_FOUR_HOURS_IN_MS = 1000L * 60L * 60L * 24L;
    /**
     * These are preference keys for per-event sets of timestamp strings, maintained by
     * recordEventTimestamp.
     */
    private static final String PACKAGE_ADDED_TIME_KEY = "PACKAGE_ADDED";
    private static final String PACKAGE_REMOVED_TIME_KEY = "PACKAGE_REMOVED";
    private static final String CHARGING_TIME_KEY = "DEVICE_CHARGING";
    private static final String REBOOT_TIME_KEY = "DEVICE_REBOOTED";
    private static final String LOW_STORAGE_TIME_KEY = "LOW_STORAGE";
    private static final String TAG = "DCObserverImpl";

    /**
     * Each flag records why the current scan started. onScanFinished handles only the first true
     * flag, in the order charging, startup, install, uninstall, low storage, and clears only that
     * one.
     */
    private boolean startupScanRunning;
    private boolean installScanPending;
    private boolean uninstallScanPending;
    private boolean lowStoragePending;
    private boolean chargingScanPending;

    private final Context context;
    private DeviceCleaner cleaner;
    private final CleanupStatsTracker cleanLogHelper;
    private final SharedPreferences preferences;
    private final AppInfoCache appInfoCache;
    private final ScanStopCallback onStopCallback;
    private final DeviceCleanerNotifier notifier;
    private final ChangedPackagesTracker packageChangedHelper;
    private final StorageInfo directoryStatHelper;

    /**
     * Set in onScanStarted and reset to 0 by logScanDuration; 0 means no start has been recorded.
     */
    private long scanStartTime;

    private final ScanScheduler malwarePreferences;
    private final AppScanner staplerWrapper;
    private final ScanStatsRecorder scanStatsRecorder;

    /**
     * The tasks in this list are cancelled and the list emptied in stop, through cancelTasks.
     */
    private final CopyOnWriteArrayList<AsyncTask<?, ?, ?>> asyncTasks = new CopyOnWriteArrayList<>();
    private final long thresholdBytes = DEFAULT_NOTIFICATION_THRESHOLD_BYTES;

    /**
     * Called when a scan or clean cycle ends, from onScanFinished and onCleanFinished.
     */
    public interface ScanStopCallback {
        void onScanStopped();
    }

    public DeviceCleanerObserver(Context mContext,
                                 DeviceCleaner mDeviceCleaner,
                                 CleanupStatsTracker mCleanLogHelper,
                                 SharedPreferences mSharedPreference,
                                 AppInfoCache mAppInfoCache,
                                 ScanStopCallback onStopCallback,
                                 DeviceCleanerNotifier mNotification,
                                 ChangedPackagesTracker mPackageChangedHelper,
                                 StorageInfo mDirectoryStatHelper,
                                 ScanScheduler mMalwarePreferences,
                                 AppScanner mStaplerWrapper,
                                 ScanStatsRecorder mScanLogHelper) {
        this.context = mContext;
        this.cleaner = mDeviceCleaner;
        this.cleanLogHelper = mCleanLogHelper;
        this.preferences = mSharedPreference;
        this.appInfoCache = mAppInfoCache;
        this.onStopCallback = onStopCallback;
        this.notifier = mNotification;
        this.packageChangedHelper = mPackageChangedHelper;
        this.directoryStatHelper = mDirectoryStatHelper;
        this.malwarePreferences = mMalwarePreferences;
        this.staplerWrapper = mStaplerWrapper;
        this.scanStatsRecorder = mScanLogHelper;
    }

    /**
     * Same as the main constructor, but it builds its own ScanStatsRecorder from the context.
     */
    public DeviceCleanerObserver(Context abstractContext, DeviceCleaner cleaner, CleanupStatsTracker cacheCleanLogHelper, SharedPreferences sharedPreferences, AppInfoCache appInfoCache, ScanStopCallback callback, DeviceCleanerNotifier deviceCleanerNotification, ChangedPackagesTracker packageChangedHelper, StorageInfo directoryStatHelper, ScanScheduler malwarePreferences, AppScanner staplerWrapper) {

        this(abstractContext,
                cleaner,
                cacheCleanLogHelper,
                sharedPreferences,
                appInfoCache,
                callback,
                deviceCleanerNotification,
                packageChangedHelper,
                directoryStatHelper,
                malwarePreferences,
                staplerWrapper,
                new ScanStatsRecorder(abstractContext)

        );
    }

    public final void start() {
        // The malware listener is added only when the scheduler reports a scan is due, and it is
        // added before that scan is started.
        if (this.malwarePreferences.isScanDue()) {
            MalwareListenerRegistry.INSTANCE.addListener(this);
            this.staplerWrapper.scanNonSystemApps();
        }
        // The channel is created before the content notification that names it is built and handed
        // over, and the observer is registered last, after the cleaner has its notification.
        this.notifier.createNotificationChannel();
        this.cleaner.setNotification(this.notifier.buildContentNotification());
        this.cleaner.registerObserver(this);
    }

    /**
     * Unregisters from both the cleaner and the malware registry; the registry removal runs even
     * when start never added this listener.
     */
    public final void stop() {
        cancelTasks();
        this.cleaner.unregisterObserver();
        MalwareListenerRegistry.INSTANCE.removeListener(this);
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onCleaning() {
    }

    @Override
    public void onMalwareChanged() {
    }

    @Override
    public void onComponentStopped(int category, int numOfTask, long freeableSpace) {
        Log2.d(TAG, "cleaner job had cleaner component scan stop callback");
        // Called once per component; the stats accumulate in the recorder until onScanFinished
        // flushes them.
        this.scanStatsRecorder.recordComponentStat(category, numOfTask, freeableSpace);
    }

    @Override
    public void onScanProgress(long freeableSpace) {
    }

    @Override
    public void onScanFinished(final long freeableBytes) {
        Log2.d(TAG, "cleaner job had cleaner scan stop callback");
        // Asks for the SELECTED tasks and sums their sizes; the callback does all the remaining
        // end-of-scan work.
        this.cleaner.cleanTasks(DeviceCleaner.TaskState.SELECTED, new DeviceCleaner.ResultCallback() {
            @Override
            public final void onResult(Collection<CleanTask> collection) {
                long freeable = 0L;
                for (CleanTask task : collection) {
                    freeable += task.getFreeableSize();
                }
                long initialFreeable = freeableBytes;
                // The reported total is kept when the selected sum equals it or is zero, and
                // otherwise the selected sum is used. For example, reported 300 MB with a selected
                // sum of 0 gives 300 MB, and with a selected sum of 120 MB gives 120 MB.
                if (initialFreeable == freeable || freeable == 0) {
                    freeable = initialFreeable;
                }
                Log2.d("DCObserverImpl", "scan stopped with freeable disk space = " + freeable);
                // isEventDueToday is called for every handled event because it also records the
                // event time; the duration is logged only when the event is due.
                if (chargingScanPending) {
                    Log2.d("DCObserverImpl", "handling charging event");
                    chargingScanPending = false;
                    if (isEventDueToday(CHARGING_TIME_KEY)) {
                        logScanDuration(freeable, CHARGING_TIME_KEY);
                    }
                    notifyIfAllowed(freeable, thresholdBytes);
                } else if (startupScanRunning) {
                    Log2.d(TAG, "handling startup event");
                    startupScanRunning = false;
                    String str2 = REBOOT_TIME_KEY;
                    if (isEventDueToday(str2)) {
                        logScanDuration(freeable, str2);
                    }
                    notifyIfAllowed(freeable, thresholdBytes);
                } else if (installScanPending) {
                    Log2.d(TAG, "handling install event");
                    installScanPending = false;
                    if (isEventDueToday(PACKAGE_ADDED_TIME_KEY)) {
                        logScanDuration(freeable, PACKAGE_ADDED_TIME_KEY);
                    }
                    notifyIfAllowed(freeable, thresholdBytes);
                } else if (uninstallScanPending) {
                    Log2.d(TAG, "handling uninstall event");
                    uninstallScanPending = false;
                    if (isEventDueToday(PACKAGE_REMOVED_TIME_KEY)) {
                        logScanDuration(freeable, PACKAGE_REMOVED_TIME_KEY);
                    }
                    notifyIfAllowed(freeable, thresholdBytes);
                } else if (lowStoragePending) {
                    Log2.d(TAG, "handling low storage event");
                    lowStoragePending = false;
                    if (isEventDueToday(LOW_STORAGE_TIME_KEY)) {
                        logScanDuration(freeable, LOW_STORAGE_TIME_KEY);
                    }
                    // Low storage passes a threshold of 0, so any positive freeable amount can
                    // trigger a notification.
                    notifyIfAllowed(freeable, 0L);
                }
                // These lines run after every finished scan, whichever flag was set or none: stats
                // are written, the owner hears the stop, and the observer detaches from the
                // cleaner.
                scanStatsRecorder.flushStats();
                onStopCallback.onScanStopped();
                cleaner.unregisterObserver();
            }
        });
    }

    @Override
    public void onTaskCleaned(CleanTask task, long freedSpace) {
        this.cleanLogHelper.recordRemoval(task, freedSpace);
    }

    @Override
    public void onCleanFinished(Collection<CleanTask> collection, Collection<CleanTask> collection2, long freedSpace) {
        Log2.d(TAG, "cleaner job had cleaner clean stop callback");
        // No toast appears when nothing was freed; the duration value 1 is Toast.LENGTH_LONG.
        if (freedSpace > 0) {
            String amount = SizeFormatter.formatSize(context, freedSpace);
            String string = context.getResources().getString(R.string.device_cleaner_uninstall_saving_toast, amount);
            Toast.makeText(context, (CharSequence) string, 1).show();
        }
        this.cleanLogHelper.save();
        this.onStopCallback.onScanStopped();
    }

    @Override
    public void onScanStarted() {
        Log2.d(TAG, "cleaner job had cleaner scan start callback");
        // This is the start time that logScanDuration reads.
        scanStartTime = System.currentTimeMillis();
    }

    @Override
    public void onDisconnected() {
        Log2.d(TAG, "cleaner job had cleaner disconnected callback");
    }

    @Override
    public void onCleanStarted() {
        Log2.d(TAG, "cleaner job had cleaner connected callback");
        // Each such callback starts at most one scan: the one-time startup scan if it is still
        // pending, otherwise an event scan.
        if (!runStartupScanOnce()) {
            startScanForEvent();
        }
    }

    /**
     * The flag is written false before scanning, so the startup scan is tried only once, even if
     * permission is missing and it never starts. In that case true is still returned, so no event
     * scan runs on that callback.
     */
    private boolean runStartupScanOnce() {
        if (this.preferences.getBoolean(DC_SCAN_ON_STARTUP_KEY, true)) {
            this.preferences.edit().putBoolean(DC_SCAN_ON_STARTUP_KEY, false).apply();
            startupScanRunning = performScan();
            return true;
        }
        return false;
    }

    /**
     * Returns whether the scan was started. Callers store the result in their pending flag, so a
     * flag is set only when a scan is actually running.
     */
    private boolean performScan() {
        boolean ret = false;
        if (hasStoragePermission()) {
            cleaner.startScan();
            ret = true;
        }
        Log2.d(TAG, "performing scan = " + String.valueOf(ret));
        return ret;
    }

    private boolean hasStoragePermission() {
        // 0 is PackageManager.PERMISSION_GRANTED, and the check is made against this app's own
        // package.
        return context.getPackageManager().checkPermission(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                context.getPackageName()) == 0;
    }

    /**
     * Picks the reason in priority order: charging, then low space, then installed packages, then
     * removed packages. Removed packages do not start a scan here; the first one goes to
     * offerUninstall, which may scan later. Without a BatteryManager nothing happens.
     */
    private void startScanForEvent() {
        // "batterymanager" is the value of Context.BATTERY_SERVICE, and the instanceof check
        // yields null instead of a failed cast.
        Object systemService = context.getSystemService("batterymanager");
        BatteryManager bm = (BatteryManager) ((systemService instanceof BatteryManager) ? systemService : null);


        if (bm != null) {
            if (bm.isCharging()) {
                chargingScanPending = performScan();
            } else if (directoryStatHelper.isLowSpace()) {
                lowStoragePending = performScan();
            } else {
                kotlin.Pair<List<String>, List<String>> pair = packageChangedHelper.splitChangedPackages();
                List<String> installed = pair.getFirst();
                List<String> removed = pair.getSecond();
                if (!installed.isEmpty()) {
                    installScanPending = performScan();
                } else if (!removed.isEmpty()) {
                    offerUninstall(removed.get(0));
                }
            }
        }
    }


    /**
     * Keeps at most two entries: the previous latest time and the new one. For example, a stored
     * {100, 200} with timestamp 300 becomes {200, 300}, and a missing set becomes {300}.
     */
    private void recordEventTimestamp(String key, long timestamp) {
        Set<String> stringSet = preferences.getStringSet(key, null);
        long previousTimestamp = latestTimestamp(stringSet);

        // A new set is written because callers must not modify the set returned by getStringSet.
        LinkedHashSet<String> newSet = new LinkedHashSet<>(2);

        if (stringSet != null) {
            // Only add the previous timestamp if it is actually set.
            newSet.add(Long.toString(previousTimestamp));
        }
        newSet.add(Long.toString(timestamp));

        preferences.edit().putStringSet(key, newSet).apply();
    }

    /**
     * Stored sets come back unordered, so the maximum is found by scanning them. A null set gives
     * 0, and a non-numeric entry makes Long.parseLong throw NumberFormatException.
     */
    private long latestTimestamp(Set<String> timestamps) {
        long latest = 0;
        if (timestamps != null) {
            for (String it : timestamps) {
                if (Long.parseLong(it) > latest) {
                    latest = Long.parseLong(it);
                }
            }
        }
        return latest;
    }

    private void notifyIfAllowed(long justFoundFreeableDiskSpace, long thresholdBytes) {
        // When the user's ongoing-notification setting is off, nothing is shown and the last
        // notification time stays unchanged.
        if (NotificationPrefs.isOngoingNotificationEnabled(context)) {
            showNotificationIfNeeded(justFoundFreeableDiskSpace, thresholdBytes);
        }
    }

    /**
     * Logs the duration only when a start time is present and not later than now. The start time
     * is then reset, so a second call without a new onScanStarted takes the skip branch.
     */
    private void logScanDuration(long freeableSpace, String timestampKey) {
        long endTime = System.currentTimeMillis();
        long startTime = scanStartTime;
        long scanTime = endTime - startTime;
        if (1 <= startTime && endTime >= startTime) {
            Log2.d(TAG, String.format(Locale.US, "scan duration is [%d] [%d] [%d]", startTime, endTime, scanTime));
        } else {
            Log2.d(TAG, String.format(Locale.US, "skipping scan duration analytics [%d] [%d]", startTime, endTime));
        }
        scanStartTime = 0;
    }

    // Due when fewer than two timestamps are stored or the latest one is more than a day old.
    private boolean isEventDueToday(String key) {
        // The current time is recorded on every call, due or not. For a new key, the first call
        // finds no set, stores {t1} and is due; the second finds one entry, stores {t1, t2} and is
        // still due; a third call within 24 hours of t2 is not due.
        long currentTime = System.currentTimeMillis();
        Set<String> stringSet = preferences.getStringSet(key, null);
        boolean isPreviousTimestampMissing = stringSet == null || stringSet.size() < 2;
        boolean isOlderThan24Hours = false;
        long previousTimestamp = latestTimestamp(stringSet);
        if (!isPreviousTimestampMissing) {
            isOlderThan24Hours = currentTime - previousTimestamp > TWENTY_FOUR_HOURS_IN_MS;
        }
        recordEventTimestamp(key, currentTime);
        return isPreviousTimestampMissing || isOlderThan24Hours;
    }

    /**
     * Allows at most one notification per 24 hours. The time is saved only when a notification is
     * shown, so results below the threshold do not use up the window, and an amount exactly equal
     * to the threshold does not notify.
     */
    private void showNotificationIfNeeded(long justFoundFreeableDiskSpace, long thresholdBytes) {
        if (wasNotifiedToday()) {
            Log2.d(TAG, "notification has already been displayed today");
        } else {
            Log2.d(TAG, "attempting to show notification");
            if (justFoundFreeableDiskSpace > thresholdBytes) {
                Log2.d(TAG, "freeable disk space greater than threshold = " + thresholdBytes);
                notifier.showNotification(justFoundFreeableDiskSpace);
                saveNotificationDate();
            } else {
                Log2.d(TAG, "freeable disk space less than threshold = " + thresholdBytes);
            }
        }
    }

    /**
     * Uses a rolling 24-hour window from the last shown notification rather than a calendar day; a
     * stored time later than now also counts as notified.
     */
    private boolean wasNotifiedToday() {
        long timeMillis = getLastNotificationDate();
        if (isMissingDate(timeMillis)) {
            return false;
        }
        Date lastNotificationDate = new Date(timeMillis);
        Date currentDate = new Date(System.currentTimeMillis());
        return currentDate.getTime() - lastNotificationDate.getTime() < TWENTY_FOUR_HOURS_IN_MS;
    }

    private boolean isMissingDate(long timeMillis) {
        // The default -1 from getLastNotificationDate means no time was ever saved.
        return timeMillis < 0;
    }

    private long getLastNotificationDate() {
        return this.preferences.getLong(NOTIFICATION_DATE_KEY, -1L);
    }

    private void saveNotificationDate() {
        SharedPreferences preferences = this.preferences;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(NOTIFICATION_DATE_KEY, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * cancel(true) allows running tasks to be interrupted, and iterating the copy-on-write list is
     * unaffected by the clear that follows.
     */
    private void cancelTasks() {
        for (AsyncTask<?, ?, ?> asyncTask : this.asyncTasks) {
            asyncTask.cancel(true);
        }
        this.asyncTasks.clear();
    }

    private void offerUninstall(String packageName) {
        // Without a cached label nothing happens, so no scan starts for this event.
        String label = this.appInfoCache.getLabel(packageName);
        if (label != null) {
            cleaner.scanPackage(packageName, new DeviceCleaner.ResultCallback() {
                @Override
                public final void onResult(Collection<CleanTask> collection) {
                    long freeable = 0;
                    for (CleanTask task : collection) {
                        freeable += task.getFreeableSize();
                    }
                    // If space can still be freed for the removed package, the uninstall dialog
                    // opens with the cached label and the label is then removed through a new
                    // cache instance. Otherwise a full scan runs as an uninstall event.
                    if (freeable > 0) {
                        AppInfoCache cache = new AppInfoCache(context);
                        UninstallAlertDialogActivity.start(context, label, packageName);
                        cache.removeLabel(packageName);
                    } else {
                        uninstallScanPending = performScan();
                    }
                }
            });
        }
    }

    /**
     * Has no members; the static Companion field holds the one instance created here.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
