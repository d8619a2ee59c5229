/*
 * A bound and started Android service that runs scan and clean jobs one at a time through a
 * CleanComponentManager. Start intents wait in pendingIntents; processNextIntent takes the head,
 * sets state to SCANNING or CLEANING and starts the worker. The worker's scan-finished or
 * clean-finished event sets state back to IDLE and takes the next intent, and the service stops
 * when the queue is empty. Worker events are relayed to the registered ScanListeners, and bound
 * clients reach this instance through LocalBinder for listeners, package scans and task selection.
 */
package com.lanretro.devicecleaner;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.lanretro.symlog.Log2;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceCleanerService extends Service {
    private final IBinder binder = new LocalBinder();
    /**
     * Iteration works on a snapshot, so adding or removing a listener during an event loop does
     * not throw ConcurrentModificationException.
     */
    private final List<ScanListener> listeners = new CopyOnWriteArrayList<>();
    private ServiceState state = ServiceState.IDLE;
    private CleanComponentManager worker;
    /**
     * FIFO of start intents waiting to run; currentIntent is the one the worker is busy with, or
     * null when none is running.
     */
    private Queue<Intent> pendingIntents = new LinkedList<>();
    private Intent currentIntent;
    /**
     * Latest startId from onStartCommand, passed to stopSelf so the service stops only if no newer
     * start request has arrived.
     */
    private int startId;
    static void startScan(Context context, Notification notification) {
        Intent intent = new Intent(context, DeviceCleanerService.class);
        intent.setAction("device_cleaner.intent.action.ACTION_START_SCAN");
        startServiceCompat(context, intent, notification);
    }
    static void startClean(Context context, Notification notification) {
        Intent intent = new Intent(context, DeviceCleanerService.class);
        intent.setAction("device_cleaner.intent.action.ACTION_START_CLEAN");
        startServiceCompat(context, intent, notification);
    }

    static void startCleanForApp(Context context, String appName, Notification notification) {
        Intent intent = new Intent(context, DeviceCleanerService.class);
        intent.setAction("device_cleaner.intent.action.ACTION_STAT_CLEAN_FOR_APP_UNINSTALL");
        intent.putExtra("device_cleaner.intent.extrea.EXTRA_CLEAN_FOR_APP_PKG", appName);
        startServiceCompat(context, intent, notification);
    }

    /**
     * On O and later the notification must exist and its channel must already be registered, or
     * this throws IllegalStateException; the notification travels in the intent so that
     * onStartCommand can pass it to startForeground. Earlier versions start the service normally
     * and ignore the notification.
     */
    private static void startServiceCompat(Context context, Intent intent, Notification notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            if (notification == null || notificationManager == null ||
                    notificationManager.getNotificationChannel(notification.getChannelId()) == null) {
                throw new IllegalStateException("missing notification or channel, android O or higher service needs call to setNotification() and it must create a channel for that notification");
            }

            intent.putExtra("parceled_notification", notification);
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private final CleanComponentManager.ManagerCallback workerCallback = new CleanComponentManager.ManagerCallback() {
        @Override
        public void onScanStarted() {
            Log2.debug("DeviceCleanerService", "scan started");
            for (ScanListener listener : listeners) {
                listener.onScanStarted();
            }
        }

        @Override
        public void onTasksFound(Collection<CleanTask> tasks, long id) {
            for (ScanListener listener : listeners) {
                listener.onScanProgress(id);
            }
        }

        @Override
        public void onComponentScanned(CleanComponent component, int index, long id) {
            Log2.info("DeviceCleanerService", String.format(Locale.US, "[%s] scan stopped", component.getName()));
            for (ScanListener listener : listeners) {
                listener.onComponentStopped(component.getPriority(), index, id);
            }
        }

        @Override
        public void onScanFinished(long id) {
            Log2.info("DeviceCleanerService", String.format(Locale.US, "all component finished scan [%d]", id));
            // Going back to IDLE before taking the next intent lets processNextIntent either set
            // the state for the next job or stop the service.
            state = ServiceState.IDLE;
            for (ScanListener listener : listeners) {
                listener.onScanFinished(id);
            }
            processNextIntent();
        }

        @Override
        public void onCleanStarted() {
            Log2.info("DeviceCleanerService", "clean started");
            for (ScanListener listener : listeners) {
                listener.onCleanStarted();
            }
        }

        @Override
        public void onTaskCleaned(CleanTask task, long id) {
            for (ScanListener listener : listeners) {
                listener.onTaskCleaned(task, id);
            }
        }

        @Override
        public void onCleanFinished(Collection<CleanTask> cleaned, Collection<CleanTask> failed, long id) {
            Log2.info("DeviceCleanerService", String.format(Locale.US, "all component finished clean [%d]", id));
            state = ServiceState.IDLE;
            for (ScanListener listener : listeners) {
                listener.onCleanFinished(cleaned, failed, id);
            }
            processNextIntent();
        }
    };

    public class LocalBinder extends Binder {
        DeviceCleanerService getService() {
            return DeviceCleanerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log2.info("DeviceCleanerService", "service started");
        worker = new CleanComponentManager(this, workerCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        worker.release();
        Log2.info("DeviceCleanerService", "service stopped");
    }

    ServiceState getState() {
        return state;
    }

    void addListener(ScanListener listener) {
        listeners.add(listener);
    }

    void removeListener(ScanListener listener) {
        listeners.remove(listener);
    }

    void scanPackage(String pkgName, DeviceCleaner.ResultCallback callback) {
        worker.collectTasks(pkgName, callback);
    }

    void cleanTasks(DeviceCleaner.TaskState taskState, DeviceCleaner.ResultCallback callback) {
        worker.restoreTasks(taskState, callback);
    }

    void cleanItems(Collection<CleanTask.TaskKey> items, boolean select) {
        worker.setTaskSelection(items, select);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification =
                    intent.getParcelableExtra("parceled_notification");
            if (notification == null) {
                throw new IllegalStateException("A notification for this service was not set by the calling application");
            }
            // On O and later startForeground must follow startForegroundService promptly;
            // processNextIntent later cancels this same notification id 1.
            startForeground(1, notification);
        }
        this.startId = startId;
        // An intent without an action returns START_NOT_STICKY without queueing anything or
        // stopping the service.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "device_cleaner.intent.action.ACTION_START_SCAN":
                case "device_cleaner.intent.action.ACTION_START_CLEAN":
                case "device_cleaner.intent.action.ACTION_STAT_CLEAN_FOR_APP_UNINSTALL":
                    // All three start actions share one queue, so a clean requested during a scan
                    // waits until the scan finishes.
                    enqueueIntent(intent);
                    break;
                case "device_cleaner.intent.action.ACTION_STOP_SCAN":
                    Log2.info("DeviceCleanerService", "stop scan!");
                    // A stop request acts on the worker at once instead of being queued.
                    worker.stopScan();
                    break;
                default:
                    Log2.warn("DeviceCleanerService", "unknown action : " + intent.getAction());
                    break;
            }
            // If the state is still IDLE after this intent, for example after a stop or an unknown
            // action while idle, the service asks to stop; a start action that began a job has
            // already moved the state off IDLE.
            if (state == ServiceState.IDLE) {
                Log2.info("DeviceCleanerService", "service state is idle, stop service");
                stopSelf(this.startId);
            }
            return Service.START_NOT_STICKY;
        } else {
            return Service.START_NOT_STICKY;
        }
    }

    private void enqueueIntent(Intent intent) {
        pendingIntents.add(intent);
        // Starts work only when nothing is running and this intent is the only one queued;
        // otherwise the finish callback of the running job picks it up later.
        if (currentIntent == null && pendingIntents.size() <= 1) {
            processNextIntent();
        }
    }

    private void processNextIntent() {
        // An empty queue ends the chain: currentIntent becomes null and the service stops itself
        // for the latest startId.
        currentIntent = pendingIntents.poll();
        if (currentIntent == null) {
            Log2.info("DeviceCleanerService", "no more pending intent, stop service ");
            stopSelf(startId);
            return;
        }
        switch (currentIntent.getAction()) {
            case "device_cleaner.intent.action.ACTION_START_SCAN":
                Log2.info("DeviceCleanerService", "start scan");
                state = ServiceState.SCANNING;
                worker.startScan();
                break;
            case "device_cleaner.intent.action.ACTION_START_CLEAN":
                Log2.info("DeviceCleanerService", "start clean");
                state = ServiceState.CLEANING;
                worker.startClean();
                break;
            case "device_cleaner.intent.action.ACTION_STAT_CLEAN_FOR_APP_UNINSTALL":
                Log2.info("DeviceCleanerService", "start clean for app uninstall");
                state = ServiceState.CLEANING;
                // The package name comes from the intent extra that startCleanForApp sets.
                worker.cleanAppUninstall(currentIntent.getStringExtra("device_cleaner.intent.extrea.EXTRA_CLEAN_FOR_APP_PKG"));
                break;
            default:
                Log2.warn("DeviceCleanerService", "unknown action : " + currentIntent.getAction());
                break;
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels the notification with id 1, the id given to startForeground.
        notificationManager.cancel(1);
    }

    enum ServiceState {
        IDLE,
        SCANNING,
        CLEANING,
    }

    interface ScanListener {
        void onScanStarted();
        void onScanProgress(long id);
        void onComponentStopped(int priority, int numerator, long id);
        void onTaskCleaned(CleanTask task, long id);
        void onCleanFinished(Collection<CleanTask> cleaned, Collection<CleanTask> failed, long id);
        void onScanFinished(long id);
        void onCleanStarted();
    }
}
