/*
 * Runs a set of cleaner components as one started and bindable service and merges their scan
 * callbacks into a single scan lifecycle. onCreate builds and initializes the components, keyed by
 * name, and each one gets this service as its ScanListener. startScan clears the per-scan state
 * and asks every component to scan. Components then report start, update and stop, and these
 * callbacks are posted to one handler, so the name sets, the byte total and the scanning flag
 * change in queue order. The first start broadcasts a start notification, each positive update
 * broadcasts the running total, and the stop that completes the scan broadcasts the final total.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.lanretro.logging.Logger;
import com.lanretro.cleansweep.tracking.ScanTracker;
import com.lanretro.cleansweep.tracking.TrackerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class DeviceCleanerService extends Service implements ScanListener {

    /**
     * Keyed by component name; its size is the number of distinct stops isScanComplete waits for.
     */
    private final Map<String, CleanerComponent> components = new HashMap<>();

    /**
     * Names of components that reported start or stop in the current scan; as sets, a repeated
     * callback from one component is counted once and only logged as a warning.
     */
    final Set<String> startedScans = new HashSet<>();
    final Set<String> stoppedScans = new HashSet<>();

    private final IBinder binder = new ServiceBinder(this);
    /**
     * Running total of freeable bytes for the current scan, zeroed on the first start and raised
     * only by positive updates.
     */
    final AtomicLong freeableBytes = new AtomicLong(0);

    /**
     * Bound to the looper of the thread that constructs the service; the reset and every posted
     * scan callback run there one at a time, in the order they were posted.
     */
    private final Handler handler = new Handler(Looper.myLooper());
    final ScanTracker tracker;

    /**
     * True from the first start of a scan until the stop that completes it; read and written
     * inside the posted callbacks.
     */
    boolean scanning;

    public DeviceCleanerService() {
        tracker = TrackerFactory.getTracker();
    }

    // Runs the action on every component; a failing component is logged and skipped.
    private void runOnComponents(final String actionName, final ComponentAction action) {
        Logger.debug("DeviceCleanerService", String.format("[%s] called", actionName));
        // The tracker bracket wraps the whole loop, and end is still reached when a component
        // throws an Exception, because each one is caught inside the loop.
        tracker.begin("DeviceCleanerService", actionName);
        // Iterates in HashMap order, so components do not run in the order they were added.
        for (CleanerComponent component : components.values()) {
            final String componentName = component.getName();
            try {
                Logger.debug("DeviceCleanerService",
                        String.format("called [%s] on [%s]", actionName, componentName));
                action.execute(component);
                Logger.debug("DeviceCleanerService",
                        String.format("completed [%s] on [%s]", actionName, componentName));
            } catch (Exception e) {
                Logger.error("DeviceCleanerService",
                        String.format("failed [%s] on [%s]", actionName, componentName));
            }
        }
        tracker.end();
        Logger.debug("DeviceCleanerService", String.format("[%s] completed", actionName));
    }

    /**
     * Starting rather than binding keeps the service alive past its callers until stop is called.
     */
    public static void start(final Context context) {
        Intent intent = new Intent(context, DeviceCleanerService.class);
        context.startService(intent);
    }

    public static void stop(final Context context) {
        Intent intent = new Intent(context, DeviceCleanerService.class);
        context.stopService(intent);
    }

    private void createComponents() {
        Logger.debug("DeviceCleanerService", "[createServiceComponents] called");
        addComponent(new AppCacheComponent());
        addComponent(new ResidualFilesComponent());
        addComponent(new ApkFilesComponent());
        addComponent(new ThumbnailComponent());
        addComponent(new MemoryComponent());
        addComponent(new AppDataComponent());
        addComponent(new TempFilesComponent());

        Logger.debug("DeviceCleanerService", "[createServiceComponents] completed");
    }

    private void addComponent(CleanerComponent component) {
        final String name = component.getName();
        // put returns null only when no component with this name was already present.
        boolean added = components.put(name, component) == null;
        if (added) {
            Logger.debug("DeviceCleanerService", String.format("added [%s] successfully", name));
        } else {
            Logger.warn("DeviceCleanerService", String.format("unable to add [%s] already exists", name));
        }
    }

    private void clearComponents() {
        components.clear();
        Logger.debug("DeviceCleanerService", "service components are destroyed.");
    }

    private void initializeComponents() {
        runOnComponents("initializeServiceComponents", new ComponentAction() {
            @Override
            public void execute(final CleanerComponent component) {
                // Every component receives the application context, plus this service as the
                // listener for its scan callbacks.
                component.initialize(getApplicationContext(), DeviceCleanerService.this);
            }
        });
    }

    private void uninitializeComponents() {
        runOnComponents("uninitializeServiceComponents", new ComponentAction() {
            @Override
            public void execute(CleanerComponent component) {
                component.uninitialize();
            }
        });
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Components must exist in the map before initialize runs, since runOnComponents iterates
        // the map.
        createComponents();
        initializeComponents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uninitialize runs before the clear, because after the clear the loop would find no
        // components.
        uninitializeComponents();
        clearComponents();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service if it is killed, which rebuilds the
        // components through onCreate.
        return START_STICKY;
    }

    private void resetScanState() {
        // Posted rather than run at once, so the clear is queued ahead of any start, update or
        // stop callback posted during or after the scan.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Logger.debug("DeviceCleanerService", "reset scan state");
                startedScans.clear();
                stoppedScans.clear();
            }
        });
    }

    /**
     * Example: right after a reset, the first distinct start makes the set size 1 with scanning
     * false, so this is true; the next component's start sees scanning already true.
     */
    final boolean isFirstScanStart() {
        return !scanning && startedScans.size() == 1;
    }

    /**
     * Example with the seven components from createComponents: the stop that brings the set to
     * seven distinct names completes the scan, but only once a start has set scanning.
     */
    final boolean isScanComplete() {
        return scanning && stoppedScans.size() == components.size();
    }

    Collection<CleanTask> getTasksForAppUninstall(final String appName) {
        // Tasks are gathered in map order; a component whose call throws adds nothing, and the
        // rest still contribute.
        final Collection<CleanTask> tasks = new ArrayList<>();
        runOnComponents("getTasksForAppUninstall", new ComponentAction() {
            @Override
            void execute(final CleanerComponent component) {
                final Collection<CleanTask> task_list = component.getTasksForAppUninstall(appName);
                Logger.debug("DeviceCleanerService",
                        String.format("[%s] has [%d] tasks", component.getName(), task_list.size()));
                tasks.addAll(task_list);
            }
        });
        return tasks;
    }

    void startScan() {
        // Because the reset is queued before the scan loop runs, names from an earlier scan cannot
        // count toward this one.
        resetScanState();
        runOnComponents("scan", new ComponentAction() {
            @Override
            void execute(final CleanerComponent component) {
                try {
                    component.scan();
                } catch (Exception e) {
                    // A component that fails to scan counts as stopped, so the scan can complete.
                    onScanStop(component);
                    // Rethrown so runOnComponents logs this component as failed and goes on to the
                    // next one.
                    throw e;
                }
            }
        });
    }

    @Override
    public void onScanStart(final CleanerComponent component) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final String name = component.getName();
                // add returns false for a name already present, so a second start from one
                // component changes no state.
                if (startedScans.add(name)) {
                    Logger.debug("DeviceCleanerService",
                            String.format("scanStart called [%s] [%d] [%s]",
                                    name, startedScans.size(), String.valueOf(scanning)));
                    if (isFirstScanStart()) {
                        tracker.begin("DeviceCleanerService", "fullScan");
                        Logger.debug("DeviceCleanerService", "scanStart sending start notification");
                        LocalBroadcastManager.getInstance(DeviceCleanerService.this)
                                .sendBroadcast(new Intent("com.lanretro.cleansweep.intent.action.SCAN_START_NOTIFICATION"));
                        // Zeroing here rather than in resetScanState starts the total when the
                        // first component actually begins.
                        freeableBytes.set(0);
                        scanning = true;
                    }
                    Logger.debug("DeviceCleanerService",
                            String.format("scanStart completed [%s] [%d] [%s]",
                                    name, startedScans.size(), String.valueOf(scanning)));
                } else {
                    Logger.warn("DeviceCleanerService",
                            String.format("scanStart already called [%s] [%d] [%s]",
                                    name, startedScans.size(), String.valueOf(scanning)));
                }
            }
        });
    }

    @Override
    public void onScanUpdate(final CleanerComponent component, final long freeableBytes) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                final String name = component.getName();
                if (stoppedScans.contains(name)) {
                    Logger.warn("DeviceCleanerService",
                            String.format("scanUpdate [%s] already stopped", name));
                    return;
                }
                if (!startedScans.contains(name)) {
                    Logger.warn("DeviceCleanerService",
                            String.format("scanUpdate [%s] not started", name));
                    return;
                }
                // Zero or negative amounts are dropped, so the total never decreases during a
                // scan.
                if (freeableBytes <= 0) {
                    Logger.debug("DeviceCleanerService", String.format("scanUpdate [%s] [%d] [%d] skipping",
                            component.getName(), freeableBytes, DeviceCleanerService.this.freeableBytes.get()));
                    return;
                }
                // The broadcast carries the running total, not this delta: updates of 100 and 250
                // send 100 and then 350.
                final long to = DeviceCleanerService.this.freeableBytes.addAndGet(freeableBytes);
                Intent intent = new Intent("com.lanretro.cleansweep.intent.action.SCAN_UPDATE_NOTIFICATION");
                intent.putExtra("com.lanretro.cleansweep.intent.action.SCAN_UPDATE_DATA_FREEABLE_DISK_SPACE", to);
                LocalBroadcastManager.getInstance(DeviceCleanerService.this)
                        .sendBroadcast(intent);
                Logger.debug("DeviceCleanerService",
                        String.format("scanUpdate [%s] [%d] [%d]", component.getName(), freeableBytes, to));
            }
        });
    }

    Collection<CleanTask> getTasks() {
        final Collection<CleanTask> tasks = new ArrayList<>();
        runOnComponents("getTasks", new ComponentAction() {

            @Override
            void execute(final CleanerComponent component) {
                // If a component returns null, the size call throws, runOnComponents catches it,
                // and that component adds no tasks.
                final Collection<CleanTask> task_list = component.getTasks();
                Logger.debug("DeviceCleanerService",
                        String.format("[%s] has [%d] tasks", component.getName(), task_list.size()));
                tasks.addAll(task_list);
            }
        });
        return tasks;
    }

    @Override
    public void onScanStop(final CleanerComponent component) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final String name = component.getName();
                // Repeated stops are ignored here, including the extra one startScan sends for a
                // component that had already stopped before throwing.
                if (stoppedScans.add(name)) {
                    Logger.debug("DeviceCleanerService",
                            String.format(Locale.US, "scanStop called [%s] [%d] [%s]",
                                    component.getName(), stoppedScans.size(), String.valueOf(scanning)));

                    if (isScanComplete()) {
                        // The total is read once so the logged value and the broadcast value
                        // match.
                        final long freeableSpace = freeableBytes.get();
                        Logger.debug("DeviceCleanerService",
                                String.format(Locale.US, "scanStop sending stop notification [%d]", freeableSpace));
                        Intent intent = new Intent("com.lanretro.cleansweep.intent.action.SCAN_STOP_NOTIFICATION");
                        intent.putExtra("com.lanretro.cleansweep.intent.action.SCAN_STOP_DATA_FREEABLE_DISK_SPACE", freeableSpace);
                        LocalBroadcastManager.getInstance(DeviceCleanerService.this)
                                .sendBroadcast(intent);
                        tracker.end();
                        // Clearing the flag ends this scan; the sets keep their names until the
                        // next startScan resets them.
                        scanning = false;
                    }

                    Logger.debug("DeviceCleanerService",
                            String.format(Locale.US, "scanStop completed [%s] [%d] [%s]",
                                    component.getName(), stoppedScans.size(), String.valueOf(scanning)));
                } else {
                    Logger.warn("DeviceCleanerService",
                            String.format(Locale.US, "scanStop already called [%s] [%d] [%s]",
                                    name, stoppedScans.size(), String.valueOf(scanning)));
                }
            }
        });
    }

}
