/*
 * Turns app-local broadcasts and observer callbacks into device-cleaner scans and a throttled
 * notification about freeable disk space. Once DeviceCleaner reports onCleanStarted, the service
 * registers one receiver; onReceive dispatches on the REASON extra, and several handlers call
 * performScan and store its result in a per-event pending flag. When onScanFinished arrives, the
 * freeable sizes of the SELECTED tasks are summed and one pending flag is consumed. That event's
 * timestamp history in SharedPreferences is updated, and notifyIfEnabled shows a notification if
 * the size beats the event's threshold and none was shown in the last 24 hours.
 * BootCompletedReceiver sets a preference flag that the next onCleanStarted turns into a startup
 * scan, while clean callbacks feed stat trackers and a toast.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.app.NotificationPrefs;
import com.lanretro.cleansweep.home.HomeActivity;
import com.lanretro.cleansweep.malware.AppScanner;
import com.lanretro.cleansweep.malware.MalwareListener;
import com.lanretro.cleansweep.malware.MalwareListenerRegistry;
import com.lanretro.cleansweep.malware.PrefsScanScheduler;
import com.lanretro.cleansweep.malware.ScanScheduler;
import com.lanretro.cleansweep.util.SizeFormatter;
import com.lanretro.devicecleaner.CleanTask;
import com.lanretro.devicecleaner.DeviceCleaner;
import com.lanretro.symlog.Log2;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A {@link Service} that listens to intents, most of which are broadcast via
 * {@link LocalBroadcastManager#sendBroadcast(Intent)}:
 * <ol>
 * <li>ON_LOW_STORAGE_EVENT_INTENT</li>
 * <li>ON_CHARGING_EVENT_INTENT</li>
 * <li>ON_SCAN_NOTIFICATION_INTENT</li>
 * <li>ON_PACKAGE_REMOVED_INTENT</li>
 * <li>ON_PACKAGE_ADDED_INTENT</li>
 * <li>ON_APP_UNINSTALL_CLEAN_UP</li>
 * <li>ON_NOTIFICATION_CANCELLED</li>
 * </ol>
 *
 * Based on the Intent received, the service will start a scan.
 * Once scan information has been obtained, if the user has not yet received a notification
 * about cleanable disk space within the past 24 hours, a notification will be shown.
 */
@Deprecated
public class DeviceCleanerNotificationIntentService extends Service
        implements MalwareListener, DeviceCleaner.CleanerObserver {

    /* Charging event waiting for the scan result */
    private boolean chargingEventPending = false;

    /* Device startup or reboot */
    private boolean startupEventPending = false;

    /* App installed */
    private boolean installEventPending = false;

    /* App removed */
    private boolean uninstallEventPending = false;

    /* Low storage event */
    private boolean lowStorageEventPending = false;

    /* Scan start time in milliseconds, or 0 if not running */
    private long scanStartTime = 0;

    /* Whether the broadcast receivers are registered */
    private boolean receiversRegistered = false;

    /**
     * Private preferences file that BootCompletedReceiver also opens by name; it holds
     * scanOnStartupKey, notificationDateKey and, under each triggering event name, a set of at
     * most two timestamp strings written by recordEventTime.
     */
    private SharedPreferences preferences;

    private AppInfoCache appInfoCache;
    /**
     * Receives per-component results from onComponentStopped and is flushed at the end of every
     * onScanFinished callback.
     */
    private ScanStatsRecorder progressNotifier;
    /**
     * Collects each cleaned task in onTaskCleaned and is saved when onCleanFinished arrives.
     */
    private CleanupStatsTracker cleanupNotifier;
    private AppScanner scanner;
    /**
     * Decides through isScanDue whether performScan also starts an app scan; the same instance is
     * passed to the AppScanner in onCreate.
     */
    private ScanScheduler malwareScanner;
    /**
     * Sends scan and clean callbacks to this service as its observer, and is also called with
     * result callbacks for cleanTasks and scanPackage.
     */
    private DeviceCleaner deviceCleaner;

    private final Collection<AsyncTask<?, ?, ?>> runningTasks = new CopyOnWriteArrayList<>();

    /**
     * Set to the APP_UNINSTALL_DATA extra on every APP_UNINSTALL reason, including null or empty
     * values.
     */
    private String lastUninstalledPackage = "";

    /**
     * Handles the broadcast intents this service listens to.
     */
    private BroadcastReceiver intentReceiver = new BroadcastReceiver() {

        // Dispatch goes by the REASON extra, not by the action, so any of the seven local actions
        // can carry any reason; an intent without REASON is ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every sender names its event in the REASON extra; the two context-registered actions
            // accept only the notification button reasons.
            String action = intent.getStringExtra("REASON");
            Log2.d("DeviceCleanerNotify", "received event with reason " + action);

            if (action == null) {
                return;
            }

            String sentAction = intent.getAction();
            // For the two context-registered actions only the button reasons pass, so a
            // LOW_STORAGE reason sent on the clean-button action is dropped here.
            if (("ON_NOTIFICATION_CLEAN_BUTTON_CLICKED_INTENT".equals(sentAction)
                    || "ON_NOTIFICATION_DETAILS_BUTTON_CLICKED_INTENT".equals(sentAction))
                    && !"CLEAN_BUTTON".equals(action) && !"DETAILS_BUTTON".equals(action)) {
                return;
            }

            // Unknown reasons fall through to default and do nothing.
            switch (action) {
                // Starts a scan whose pending flag gets the lowest priority and a 0-byte threshold
                // in onScanFinished.
                case "LOW_STORAGE":
                    handleLowStorageIntent();
                    break;
                case "DEVICE_CHARGING":
                    handleDeviceChargingIntent();
                    break;
                // Starts a full scan rather than a scan of one package; the install flag is
                // consumed later by onScanFinished.
                case "PACKAGE_ADDED":
                    recheckInstallEvent();
                    break;
                case "PACKAGE_REMOVED":
                    // Uses the installer package extra for the label lookup and acts only when the
                    // cache returns a non-empty label.
                    handlePackageRemoved(intent);
                    break;
                case "APP_UNINSTALL":
                    // Hands the named package to cleanForAppUninstall; no scan or pending flag is
                    // involved.
                    handleAppUninstall(intent);
                    break;
                case "NOTIFICATION_CANCELLED":
                    // Only cancels the notification; the saved notification date is kept, so the
                    // 24-hour throttle still applies.
                    new DeviceCleanerNotifier(getApplicationContext()).cancelNotification();
                    break;
                case "HOMEFRAGMENT_PRESENTER": {
                    Log2.d("DeviceCleanerNotify", "under IntentServiceReasonHomeFragment.");
                    // Unlike the scan path, this skips wasNotifiedToday and saves no notification
                    // date, so it can show the notification again within 24 hours; the only gates
                    // are a positive sum and the ongoing-notification setting.
                    deviceCleaner.cleanTasks(DeviceCleaner.TaskState.SELECTED,
                            new DeviceCleaner.ResultCallback() {
                        @Override
                        public void onResult(Collection<CleanTask> tasks) {
                            long freeableSize = 0;
                            for (CleanTask task :tasks) {
                                freeableSize += task.getFreeableSize();
                            }
                            if (freeableSize > 0 && NotificationPrefs.isOngoingNotificationEnabled(context)) {
                                new DeviceCleanerNotifier(getApplicationContext()).showNotification(freeableSize);
                            }
                        }
                    });
                    break;
                }
                case "CLEAN_BUTTON":
                    // Closing system dialogs collapses the notification shade first;
                    // FLAG_ACTIVITY_NEW_TASK from createHomeIntent is needed because the
                    // application context is not an activity.
                    closeSystemDialogs();
                    getApplicationContext().startActivity(createHomeIntent());
                    new DeviceCleanerNotifier(getApplicationContext()).cancelNotification();
                    break;
                case "DETAILS_BUTTON":
                    // Same sequence as CLEAN_BUTTON, but it opens DeviceCleanerActivity.
                    closeSystemDialogs();
                    getApplicationContext().startActivity(createDetailsIntent());
                    new DeviceCleanerNotifier(getApplicationContext()).cancelNotification();
                    break;
                default:
                    break;
            }
        }

        private void recheckInstallEvent() {
            // Assigns rather than ORs, so a scan refused for lack of storage permission clears an
            // install event already pending.
            installEventPending = performScan();
        }

        private void handlePackageRemoved(Intent intent) {
            String installerPackageName =
                    intent.getStringExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME);
            if (!TextUtils.isEmpty(installerPackageName)) {
                String appName = appInfoCache.getLabel(installerPackageName);
                if (!TextUtils.isEmpty(appName)) {
                    handleInstalledApp(installerPackageName, appName);
                }
            }
        }

        private void handleAppUninstall(Intent intent) {
            String packageName =
                    intent.getStringExtra("APP_UNINSTALL_DATA");

            lastUninstalledPackage = packageName;
            if (!TextUtils.isEmpty(packageName)) {
                deviceCleaner.cleanForAppUninstall(packageName);
            }
        }

        // A positive freeable total for the package opens the uninstall alert for it; a zero total
        // starts a full scan whose result becomes the uninstall pending flag.
        private void handleInstalledApp(final String packageName, final String appName) {
            deviceCleaner.scanPackage(packageName, new DeviceCleaner.ResultCallback() {
                @Override
                public void onResult(Collection<CleanTask> tasks) {
                    long freeableSize = 0;
                    for (CleanTask task : tasks) {
                        freeableSize += task.getFreeableSize();
                    }
                    if (freeableSize > 0) {
                        AppInfoCache cache = new AppInfoCache(getApplicationContext());
                        UninstallAlertDialogActivity.start(getApplicationContext(),
                                                            appName,
                                                            packageName);
                        cache.removeLabel(packageName);

                    } else {
                        uninstallEventPending = performScan();
                    }
                }
            });
        }
    };

    /**
     * Required empty constructor
     */
    public DeviceCleanerNotificationIntentService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and runs only as a started service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // START_STICKY asks the system to recreate the service after it is killed; the intent,
        // which may then be null, is never read here.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        // Receivers are not registered here but only when onCleanStarted arrives, so broadcasts
        // sent before that are not received.
        super.onCreate();
        malwareScanner = new PrefsScanScheduler(getApplicationContext());
        scanner = new AppScanner(getApplicationContext(), malwareScanner);
        deviceCleaner = new DeviceCleaner(getApplicationContext());
        deviceCleaner.registerObserver(this);
        appInfoCache = new AppInfoCache(this);
        // This name must match the one BootCompletedReceiver writes, or the startup flag would
        // never be seen.
        preferences = getSharedPreferences(
                DeviceCleanerNotificationIntentService.class.getSimpleName() + "SharedPreference",
                MODE_PRIVATE);
        progressNotifier = new ScanStatsRecorder(getApplicationContext());
        cleanupNotifier = new CleanupStatsTracker(this);
        MalwareListenerRegistry.INSTANCE.addListener(this);
    }

    @Override
    public void onDestroy() {
        // Undoes the onCreate and onCleanStarted registrations; unregisterReceivers does nothing
        // if onCleanStarted never came.
        super.onDestroy();
        MalwareListenerRegistry.INSTANCE.removeListener(this);
        cancelRunningTasks();
        unregisterReceivers();
        deviceCleaner.unregisterObserver();
    }

    @Override
    public void onCleanStarted() {
        // onCleanStarted can arrive more than once: registration is guarded by receiversRegistered
        // and the startup flag is cleared after first use.
        registerReceivers();
        checkScanOnStartup();
    }

    private void checkScanOnStartup() {
        boolean scanOnStartup = preferences.getBoolean("scanOnStartupKey", false);
        if (scanOnStartup) {
            // The key is cleared before scanning, so one boot yields at most one startup scan
            // attempt, even when missing permission stops the scan.
            preferences.edit().putBoolean("scanOnStartupKey", false).apply();
            startupEventPending = performScan();
        }
    }

    private void registerReceivers() {
        if (!receiversRegistered) {
            // One receiver object serves two registrations: seven actions through
            // LocalBroadcastManager and two button actions through the context, which is why
            // onReceive filters reasons for the latter.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ON_CHARGING_EVENT_INTENT");
            intentFilter.addAction("ON_LOW_STORAGE_EVENT_INTENT");
            intentFilter.addAction("ON_SCAN_NOTIFICATION_INTENT");
            intentFilter.addAction("ON_PACKAGE_REMOVED_INTENT");
            intentFilter.addAction("ON_PACKAGE_ADDED_INTENT");
            intentFilter.addAction("ON_APP_UNINSTALL_CLEAN_UP");
            intentFilter.addAction("ON_NOTIFICATION_CANCELLED");
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .registerReceiver(intentReceiver, intentFilter);

            IntentFilter overrideIntents = new IntentFilter();
            overrideIntents.addAction("ON_NOTIFICATION_CLEAN_BUTTON_CLICKED_INTENT");
            overrideIntents.addAction("ON_NOTIFICATION_DETAILS_BUTTON_CLICKED_INTENT");
            registerReceiver(intentReceiver, overrideIntents);

            receiversRegistered = true;
        }
    }

    private void unregisterReceivers() {
        if (receiversRegistered) {
            // The flag matters because unregisterReceiver throws IllegalArgumentException for a
            // receiver that is not registered; both registrations are removed together.
            unregisterReceiver(intentReceiver);
            LocalBroadcastManager.getInstance(
                    getApplicationContext())
                    .unregisterReceiver(intentReceiver);
            receiversRegistered = false;
        }
    }

    private void cancelRunningTasks() {
        // Cancels with interruption, then empties the list; the copy-on-write list lets this loop
        // run while other threads change it.
        for (AsyncTask<?, ?, ?> task : runningTasks) {
            task.cancel(true);
        }
        runningTasks.clear();
    }

    protected Intent createHomeIntent() {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses a HomeActivity already on top instead of stacking
        // another, and the launch is marked with STARTED_BY_NOTIFICATION.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("STARTED_BY_NOTIFICATION", true);
        return intent;
    }

    protected Intent createDetailsIntent() {
        // Same flags and extra as createHomeIntent, aimed at DeviceCleanerActivity.
        Intent intent = new Intent(getApplicationContext(), DeviceCleanerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("STARTED_BY_NOTIFICATION", true);
        return intent;
    }

    public void closeSystemDialogs() {
        // Sends ACTION_CLOSE_SYSTEM_DIALOGS so the shade closes before an activity starts from a
        // notification button.
        Intent closeSystemDialogsIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        getApplicationContext().sendBroadcast(closeSystemDialogsIntent);
    }

    protected void handleLowStorageIntent() {
        Log2.d("DeviceCleanerNotify", "handleLowStorageIntent called");
        lowStorageEventPending = performScan();
    }

    protected void handleDeviceChargingIntent() {
        Log2.d("DeviceCleanerNotify", "handleDeviceChargingIntent called");
        // Charging has the highest priority in onScanFinished and a 100 MB threshold.
        chargingEventPending = performScan();
    }

    private boolean performScan() {
        // Returns true only when storage permission is held, after starting the device scan and,
        // if due, an app scan; callers store the result as their pending flag, so without
        // permission no event waits for onScanFinished.
        boolean scanPerformed = false;
        if (hasStoragePermission()) {
            deviceCleaner.startScan();
            runScanIfPermitted();
            scanPerformed = true;
        }

        Log2.d("DeviceCleanerNotify",
                "performing scan = " + String.valueOf(scanPerformed));
        return scanPerformed;
    }

    @SuppressWarnings("ObsoleteSdkInt")
    private boolean hasStoragePermission() {
        // Below Android M permissions are granted at install time, so only M and later check
        // WRITE_EXTERNAL_STORAGE at run time.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                getPackageManager()
                .checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private void saveNotificationDate() {
        SharedPreferences.Editor editor = preferences.edit();
        // Wall-clock millis that wasNotifiedToday compares against; written only after a
        // notification is shown.
        editor.putLong("notificationDateKey", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * @return True, if a notification has already been sent to the user within the past 24 hours.
     * False otherwise as saved in {@link SharedPreferences}.
     */
    protected boolean wasNotifiedToday() {
        // Uses a rolling 24-hour window, not a calendar day: a notice saved at 10:00 still blocks
        // at 09:59 next day, as 86,340,000 ms is under 86,400,000. A clock moved backwards gives a
        // negative difference, which also counts as notified.
        boolean notifiedToday = false;

        long lastKnownDate = getNotificationDate();

        if (isDateInvalid(lastKnownDate)) {
            return false;
        }

        Date lastDate = new Date(lastKnownDate);
        Date currentDate = new Date(System.currentTimeMillis());

        long difference = currentDate.getTime() - lastDate.getTime();

        long DAY_IN_MILLISECONDS = 86400000;

        if (difference < DAY_IN_MILLISECONDS) {
            notifiedToday = true;
        }

        return notifiedToday;
    }

    /**
     * @param lastDate The date when the last notification was shown, received from
     * {@link SharedPreferences}.
     * @return True, if the last known date is negative, e.g. when no date has been saved yet.
     * False otherwise.
     */
    protected boolean isDateInvalid(long lastDate) {
        // Any negative value, such as the -1 default from getNotificationDate, means no date was
        // saved; zero and positive values are treated as real times.
        return (lastDate < 0);
    }

    protected long getNotificationDate() {
        return preferences.getLong("notificationDateKey", -1);
    }

    @Override
    public void onScanStarted() {
        // Read and reset by logScanDuration; zero means no start was recorded.
        scanStartTime = System.currentTimeMillis();
        Log2.d("DeviceCleanerNotify",
                String.format(Locale.US, "scan started at [%d]", scanStartTime));
    }

    @Override
    public void onScanProgress(long freedDiskSpace) {

    }

    @Override
    public void onScanFinished(final long freeableSize) {
        // The SELECTED tasks' sum is checked against the size the scan reported before a pending
        // event is chosen.
        deviceCleaner.cleanTasks(DeviceCleaner.TaskState.SELECTED,
                new DeviceCleaner.ResultCallback() {
            @Override
            public void onResult(Collection<CleanTask> tasks) {
                long freeableSizeFromTasks = 0;
                for (CleanTask task :tasks) {
                    freeableSizeFromTasks += task.getFreeableSize();
                }
                // The task sum wins unless it is zero or equal: reported 150 MB with tasks summing
                // 120 MB gives 120 MB, while tasks summing 0 fall back to the reported 150 MB.
                if (freeableSize == freeableSizeFromTasks || freeableSizeFromTasks == 0) {
                    freeableSizeFromTasks = freeableSize;
                }
                Log2.d("DeviceCleanerNotify",
                        "scan stopped with freeable disk space = " + freeableSizeFromTasks);
                // 100 * 1024 * 1024 is 104,857,600 bytes, and showNotificationIfNeeded compares
                // strictly, so exactly 100 MB does not notify.
                long overridenMinimumFreeableDiskSpace = 100 * 1024 * 1024; // 100MB
                // Any event besides low storage has to exceed 100MB;
                // a low storage event has to exceed 0.
                if (chargingEventPending) {
                    // Only the first pending flag in the order charging, startup, install,
                    // uninstall, low storage is handled per finished scan; the others stay set for
                    // a later onScanFinished.
                    Log2.d("DeviceCleanerNotify", "handling charging event");
                    chargingEventPending = false;
                    // Each isScanAllowed call records a timestamp, so one handled event writes to
                    // this event's history once.
                    if (isScanAllowed("DEVICE_CHARGING")) {
                        // isScanAllowed only decides whether the duration is logged;
                        // notifyIfEnabled runs either way, limited by wasNotifiedToday.
                        logScanDuration(freeableSizeFromTasks, "DEVICE_CHARGING");
                    }
                    notifyIfEnabled(freeableSizeFromTasks, overridenMinimumFreeableDiskSpace);
                } else if (startupEventPending) {
                    Log2.d("DeviceCleanerNotify", "handling startup event");
                    startupEventPending = false;
                    if (isScanAllowed("DEVICE_REBOOTED")) {
                        logScanDuration(freeableSizeFromTasks, "DEVICE_REBOOTED");
                    }
                    notifyIfEnabled(freeableSizeFromTasks, overridenMinimumFreeableDiskSpace);
                } else if (installEventPending) {
                    Log2.d("DeviceCleanerNotify", "handling install event");
                    installEventPending = false;
                    if (isScanAllowed("PACKAGE_ADDED")) {
                        logScanDuration(freeableSizeFromTasks, "PACKAGE_ADDED");
                    }
                    notifyIfEnabled(freeableSizeFromTasks, overridenMinimumFreeableDiskSpace);
                } else if (uninstallEventPending) {
                    Log2.d("DeviceCleanerNotify", "handling uninstall event");
                    uninstallEventPending = false;
                    if (isScanAllowed("PACKAGE_REMOVED")) {
                        logScanDuration(freeableSizeFromTasks, "PACKAGE_REMOVED");
                    }
                    notifyIfEnabled(freeableSizeFromTasks, overridenMinimumFreeableDiskSpace);
                } else if (lowStorageEventPending) {
                    Log2.d("DeviceCleanerNotify", "handling low storage event");
                    lowStorageEventPending = false;
                    if (isScanAllowed("LOW_STORAGE")) {
                        logScanDuration(freeableSizeFromTasks, "LOW_STORAGE");
                    }
                    // A 0 threshold means any positive freeable size can notify after a low
                    // storage event.
                    notifyIfEnabled(freeableSizeFromTasks, 0);
                }

                // Runs after every finished scan, whether or not any event flag was pending.
                progressNotifier.flushStats();
            }
        });
    }

    @Override
    public void onComponentStopped(int component, int subComponent, long freedDiskSpace) {
        // Per-component stats accumulate here until flushStats at the end of onScanFinished.
        progressNotifier.recordComponentStat(component, subComponent, freedDiskSpace);
    }

    @Override
    public void onCleaning() {
        // Do nothing
    }

    @Override
    public void onDisconnected() {
        // Do nothing
    }

    @Override
    public void onIdle() {
        //Do nothing
    }

    @Override
    public void onMalwareChanged() {
        // Do nothing
    }

    /**
     * Both checks must pass, no notice in the last 24 hours and a size strictly above the
     * threshold, and only a shown notice updates the saved date.
     */
    private void showNotificationIfNeeded(long freeableSize, long minimumFreeableDiskSpace) {
        if (!wasNotifiedToday()) {
            Log2.d("DeviceCleanerNotify", "attempting to show notification");
            if (freeableSize > minimumFreeableDiskSpace) {
                Log2.d("DeviceCleanerNotify", "freeable disk space greater than threshold = "
                        + minimumFreeableDiskSpace);
                new DeviceCleanerNotifier(getApplicationContext()).showNotification(freeableSize);
                saveNotificationDate();
            } else {
                Log2.d("DeviceCleanerNotify", "freeable disk space less than threshold = "
                        + minimumFreeableDiskSpace);
            }
        } else {
            Log2.d("DeviceCleanerNotify", "notification has already been displayed today");
        }
    }

    private void logScanDuration(long freedDiskSpace, String key) {
        final long scanEndTime = System.currentTimeMillis();
        // Skips the duration when no start was recorded or the clock went backwards; otherwise a
        // start of 1000 and end of 4500 logs 3500 ms. scanStartTime is reset either way so a stale
        // start is not reused.
        if (scanStartTime <= 0 || scanStartTime >= scanEndTime) {
            Log2.d("DeviceCleanerNotify",
                    String.format(Locale.US, "skipping scan duration analytics [%d] [%d]",
                            scanStartTime, scanEndTime));
        } else {
            final long scanDuration = scanEndTime - scanStartTime;
            Log2.d("DeviceCleanerNotify",
                    String.format(Locale.US, "scan duration is [%d] [%d] [%d]",
                            scanStartTime, scanEndTime, scanDuration));
        }
        scanStartTime = 0;
    }

    @Override
    public void onCleanFinished(Collection<CleanTask> removed,
            Collection<CleanTask> failed,
            long freedBytes) {
        // Toasts only when bytes were freed, sized by SizeFormatter; the cleanup stats are saved
        // even when nothing was freed.
        if (freedBytes > 0) {
            String prettySize = SizeFormatter.formatSize(getApplicationContext(), freedBytes);
            String message = getResources().getString(
                    R.string.device_cleaner_uninstall_saving_toast, prettySize);
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
        cleanupNotifier.save();
    }

    @Override
    public void onTaskCleaned(CleanTask task, long freedBytes) {
        cleanupNotifier.recordRemoval(task, freedBytes);
    }

    private boolean isScanAllowed(String triggeringEvent) {
        final int MAX_TIMES_TO_RUN_SCAN = 2;
        final long DAY_IN_MILLISECONDS = 86400000;

        Set<String> scanTimestamps =
                preferences.getStringSet(triggeringEvent, null);
        long currentTime = System.currentTimeMillis();

        // Allowed when the event has no history, fewer than two entries, or its latest entry is
        // over 24 hours old: first and second events pass, and a third within a day of the second
        // is refused.
        boolean scanAllowed = scanTimestamps == null
                || scanTimestamps.size() < MAX_TIMES_TO_RUN_SCAN
                || currentTime - getLatestTimestamp(scanTimestamps) > DAY_IN_MILLISECONDS;

        // Recorded whether or not the scan is allowed, so events keep being refused while they
        // come within a day: with {t1, t2} stored, an event at t2 + 1 h is refused and stored as
        // {t2, t2 + 1 h}.
        recordEventTime(triggeringEvent, currentTime);

        return scanAllowed;
    }

    private void recordEventTime(String event, long time) {
        Set<String> scanTimestamps =
                preferences.getStringSet(event, null);
        long latestTimestamp = getLatestTimestamp(scanTimestamps);
        // At most two entries are kept, the latest previous one and the new one; a null set yields
        // only the new one, and equal values collapse into one entry.
        Set<String> newEntries = new LinkedHashSet<>(2);
        if (scanTimestamps != null) {
            newEntries.add(Long.toString(latestTimestamp));
        }
        newEntries.add(Long.toString(time));
        preferences.edit().putStringSet(event, newEntries).apply();
    }

    private long getLatestTimestamp(Set<String> timestamps) {
        // Returns the largest parsed value, or 0 for a null or empty set; a non-numeric entry
        // would throw NumberFormatException, but this class writes only Long.toString values.
        long latestTimestamp = 0;
        if (timestamps != null) {
            for (String string : timestamps) {
                if (Long.parseLong(string) > latestTimestamp) {
                    latestTimestamp = Long.parseLong(string);
                }
            }
        }

        return latestTimestamp;
    }

    private void notifyIfEnabled(long freeableSizeFromTasks,
                                 long minimumFreeableDiskSpace) {
        // The ongoing-notification setting gates every scan-driven notice before the 24-hour and
        // size checks.
        if (NotificationPrefs.isOngoingNotificationEnabled(
                getApplicationContext())) {
            showNotificationIfNeeded(freeableSizeFromTasks, minimumFreeableDiskSpace);
        }
    }

    private void runScanIfPermitted() {
        // Gated by the scheduler, so performScan can return true even when no app scan starts.
        if (malwareScanner.isScanDue()) {
            scanner.scanNonSystemApps();
        }
    }

    /**
     * Static so the system can create it without a service instance; it only sets the preference
     * and leaves the scan to the next onCleanStarted.
     */
    public static class BootCompletedReceiver extends BroadcastReceiver {
        public BootCompletedReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log2.d("DeviceCleanerNotify", "received action = " + action);

            // Other actions are logged and ignored.
            if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
                Log2.d("DeviceCleanerNotify", "setting scan on startup key");
                context.getSharedPreferences(
                        DeviceCleanerNotificationIntentService.class.getSimpleName() + "SharedPreference",
                        MODE_PRIVATE).edit().putBoolean("scanOnStartupKey", true).apply();
            }
        }
    }
}
