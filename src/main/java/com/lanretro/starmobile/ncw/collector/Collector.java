/*
 * Decides which of several installed apps carrying this collector actually runs, and runs the
 * per-intent task pipeline for the one that does. A singleton, created by getInstance(Context),
 * holds the application context that the static getContext and the task code depend on. Running
 * state, enabled flags, rank and version are kept in CollectorConfig. broadcastEnable announces
 * this copy's state to the CollectorInternalReceiver class of every installed package.
 * handleBroadcastedIntent, on the receiving copy, compares package, version and first install time
 * to decide who keeps running. runCollectors holds a wake lock while it builds one nested chain of
 * filters and tasks for the incoming intent and runs it.
 */
package com.lanretro.starmobile.ncw.collector;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.PowerManager;
import android.text.TextUtils;

import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.ncw.collector.device.AndroidUtils;
import com.lanretro.starmobile.ncw.collector.device.AppPackage;
import com.lanretro.starmobile.ncw.collector.device.DeviceUtils;
import com.lanretro.starmobile.ncw.collector.handler.apksubmit.ApkUploadHandler;
import com.lanretro.starmobile.ncw.collector.handler.defaults.DefaultHandlerFactory;
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProvider;
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProviders;
import com.lanretro.starmobile.ncw.collector.provider.packageinfo.PackageInfoUris;
import com.lanretro.starmobile.ncw.collector.provider.runtimeinfo.RuntimeInfoUris;
import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;
import com.lanretro.starmobile.ncw.collector.task.ConditionCheck;
import com.lanretro.starmobile.ncw.collector.task.TaskChain;
import com.lanretro.starmobile.ncw.collector.task.common.ChargingFilter;
import com.lanretro.starmobile.ncw.collector.task.common.CollectorRunningFilter;
import com.lanretro.starmobile.ncw.collector.task.common.CpuWakeLock;
import com.lanretro.starmobile.ncw.collector.task.common.NetworkFilter;
import com.lanretro.starmobile.ncw.collector.task.common.PriorityBoostFilter;
import com.lanretro.starmobile.ncw.collector.task.receiver.AirplaneModeReceiver;
import com.lanretro.starmobile.ncw.collector.receiver.AlwaysTrueFilter;
import com.lanretro.starmobile.ncw.collector.task.receiver.BatteryReceiver;
import com.lanretro.starmobile.ncw.collector.task.receiver.BootReceiver;
import com.lanretro.starmobile.ncw.collector.receiver.ConnectivityReceiver;
import com.lanretro.starmobile.ncw.collector.task.receiver.ExternalStorageReceiver;
import com.lanretro.starmobile.ncw.collector.task.receiver.LocaleReceiver;
import com.lanretro.starmobile.ncw.collector.task.receiver.MediaMountReceiver;
import com.lanretro.starmobile.ncw.collector.receiver.MethodTracingReceiver;
import com.lanretro.starmobile.ncw.collector.receiver.PackageChangeReceiver;
import com.lanretro.starmobile.ncw.collector.receiver.PackageRestartReceiver;
import com.lanretro.starmobile.ncw.collector.receiver.RequiredPermissionsChecker;
import com.lanretro.starmobile.ncw.collector.task.receiver.ScreenReceiver;
import com.lanretro.starmobile.ncw.collector.receiver.SdkVersionChecker;
import com.lanretro.starmobile.ncw.collector.task.receiver.ShutdownReceiver;
import com.lanretro.starmobile.ncw.collector.task.receiver.StorageReceiver;
import com.lanretro.starmobile.ncw.collector.receiver.TimeChangeReceiver;
import com.lanretro.starmobile.ncw.collector.task.receiver.UserPresentReceiver;
import com.lanretro.starmobile.ncw.collector.apksubmit.ApkSubmitReceiver;
import com.lanretro.starmobile.ncw.collector.task.receiver.runtime.BatteryChangedTask;
import com.lanretro.starmobile.ncw.collector.task.receiver.runtime.CollectControlTask;
import com.lanretro.starmobile.ncw.collector.task.receiver.runtime.RuntimeInfoTask;
import com.lanretro.starmobile.ncw.collector.task.receiver.runtime.CollectIntervalFilter;
import com.lanretro.starmobile.ncw.collector.task.receiver.runtime.SensorUsageTask;
import com.lanretro.starmobile.ncw.collector.task.receiver.runtime.NetworkUsageTask;
import com.lanretro.starmobile.ncw.collector.task.receiver.runtime.ProcessMemoryTask;
import com.lanretro.starmobile.ncw.collector.task.receiver.runtime.PowerCollectTask;
import com.lanretro.starmobile.ncw.collector.task.receiver.device.KernelVersionTask;
import com.lanretro.starmobile.ncw.collector.task.receiver.device.SystemFeatureTask;
import com.lanretro.starmobile.ncw.collector.task.receiver.device.DeviceInfoCollectTask;
import com.lanretro.starmobile.ncw.collector.task.receiver.device.DeviceInfoCollectedFilter;
import com.lanretro.starmobile.ncw.collector.task.receiver.device.DeviceInfoPowerTask;
import com.lanretro.starmobile.ncw.collector.task.receiver.device.DeviceInfoTask;
import com.lanretro.starmobile.ncw.collector.task.receiver.device.CpuProfileTask;
import com.lanretro.starmobile.ncw.collector.action.BatteryActionHandlerProvider;
import com.lanretro.starmobile.ncw.collector.action.NetworkActionHandlerProvider;
import com.lanretro.starmobile.ncw.collector.action.PowerActionHandlerProvider;
import com.lanretro.starmobile.ncw.collector.action.ScreenActionHandlerProvider;
import com.lanretro.starmobile.ncw.collector.provider2.DefaultHandlerProvider;
import com.lanretro.starmobile.ncw.collector.task.receiver.inventory.FullInventoryFilter;
import com.lanretro.starmobile.ncw.collector.task.receiver.inventory.FullInventoryTask;
import com.lanretro.starmobile.ncw.collector.task.receiver.inventory.PackageChangeFilter;
import com.lanretro.starmobile.ncw.collector.task.receiver.logmonitor.LogMonitorTask;
import com.lanretro.starmobile.ncw.collector.upload.UploadTask;
import com.lanretro.starmobile.ncw.collector.util.CollectorSettings;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;
import com.lanretro.starmobile.ncw.collector.util.DebugConfig;
import com.lanretro.starmobile.ncw.interfaces.ServerConfig;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Main class of Collector. It is used for validating intents needing to be handled and execute corresponding tasks.
 * 
 */
public class Collector {

    /**
     * Application context, or the given context if it has none; it stays null only for instances
     * built with the public no-argument constructor, and requireContext then throws.
     */
    private Context context = null;
    /**
     * Object returned by getResult and handed to DebugConfig.loadDebugConfig in hasResults.
     */
    private ServerConfig result = new ServerConfig();

    /**
     * Singleton, assigned only inside getInstance(Context).
     */
    private static Collector instance;

    /**
     * Leaves context null, so an instance made this way fails in requireContext; the singleton
     * never uses this constructor.
     */
    public Collector() {
    }

    private Collector(Context context) {
        // Keeping the application context stops the long-lived singleton from holding on to an
        // Activity or Service context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Seeds "update_flag" with this build's version number, which negotiation and
        // broadcastEnable later parse and compare as an integer.
        CollectorConfig.setDefault(this.context, "update_flag",
                Integer.toString(40030002));
    }

    /**
     * Returns null until getInstance(Context) has run once; getContext and currentResult rely on
     * that having happened.
     */
    public static Collector getInstance() {
        return instance;
    }

    /**
     * Creates the singleton lazily under the class lock, so concurrent first calls build only one;
     * later calls ignore their context argument.
     */
    public static synchronized Collector getInstance(Context context) {
        if (instance == null) {
            instance = new Collector(context);
        }
        return instance;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static ServerConfig currentResult() {
        // Needs the singleton to exist, both for instance and inside getContext.
        return instance.getResult(getContext());
    }

    /**
     * Handles two kinds of message: a package-removal notice, and another collector's enable or
     * disable announcement as sent by broadcastEnable; the outcome is only a change to running
     * state, rank and further broadcasts.
     */
    public void handleBroadcastedIntent(final Context context, final Intent intent) {
        CollectorUtils.logDebug("Got message.");
        if (intent.getAction().equals("com.lanretro.smrs.collector.PACKAGE_REMOVED")) {
            CollectorUtils.logDebug("Package has been uninstalled.");
            String dataString = intent.getDataString();
            String removedPkg = null;
            if (dataString != null) {
                // The package name follows the scheme separator.
                int separator = dataString.indexOf(':');
                if (separator >= 0) {
                    // For a data string such as "package:com.example.app" this yields
                    // "com.example.app"; a string without ':' leaves removedPkg null and nothing
                    // further happens.
                    removedPkg = dataString.substring(separator + 1);
                }
            }
            if (removedPkg != null) {
                CollectorUtils.logDebug(removedPkg + " has been uninstalled.");
            }
            // Reacts only when the removed package is the one stored under "rank_behind".
            if (removedPkg != null && removedPkg.equals(CollectorConfig.getValue("rank_behind", ""))) {
                CollectorUtils.logDebug("The collector who I'm rank second to is removed. Run myself.");
                // Takes over only if this copy is not already running and both enabled flags allow
                // it; it then records itself as rank and announces that it is enabled.
                if (!isRunning() && shouldRun(context)) {
                    setRunning(true);
                    CollectorUtils.logDebug("Update RankAfter");
                    CollectorConfig.setRankAfter(context.getPackageName());
                    broadcastEnable(context, true);
                }
            }
            return;
        }

        // Announcements without a packageName extra are dropped.
        final String messagePkg = intent.getStringExtra("packageName");
        if (TextUtils.isEmpty(messagePkg)) { // invalid intent
            return;
        }

        // broadcastEnable targets every installed package, including this one, so a copy's own
        // announcements arrive here and must be skipped.
        if (messagePkg.equals(context.getPackageName())) {
            CollectorUtils.logDebug("Message is from myself. Ignore.");
            return;
        }

        // A missing "enabled" extra reads as false, so such a message takes the disabled-peer
        // branch below.
        boolean isOtherEnabled = intent.getBooleanExtra("enabled", false);
        if (isOtherEnabled) {
            CollectorUtils.logDebug("Other collector is enabling");
            // If this copy is not running, an enabling peer is left alone and nothing is sent
            // back.
            if (isRunning()) {
                CollectorUtils.logDebug("I'm running now. So let's discuss who should run.");
                // The fixed priority package always wins: when this copy is that package, it
                // reasserts itself by announcing enable again.
                if (context.getPackageName().equals("com.lanretro.mobilesecurity")) {
                    CollectorUtils.logDebug("I'm NMS and always be first to run.");
                    broadcastEnable(context, true);
                    return;
                }

                // When the peer is the priority package, this copy stops and records the peer as
                // rank.
                if (messagePkg.equals("com.lanretro.mobilesecurity")) {
                    CollectorUtils.logDebug("NMS wants to run");
                    yieldTo(messagePkg);
                    return;
                }

                // A missing collectorVersion reads as 0, which loses to any positive local
                // version.
                final int otherVersion = intent.getIntExtra("collectorVersion", 0);
                final int myVersion = Integer.parseInt(CollectorConfig.getValue(
                        "update_flag", Integer.toString(40030002)));

                CollectorUtils.logDebug("My version is: " + myVersion);
                CollectorUtils.logDebug("Other one's version is: " + otherVersion);

                // For example, local 40030002 against peer 40030001 makes this copy rebroadcast
                // enable; the peer, receiving version 40030002 against its own lower one, takes
                // the next branch and yields.
                if (otherVersion < myVersion) {
                    CollectorUtils.logDebug("I'm higher, so tell other one stop.");
                    broadcastEnable(context, true);
                } else if (otherVersion > myVersion) {
                    CollectorUtils.logDebug("I'm lower, so I give up.");
                    yieldTo(messagePkg);
                } else {
                    CollectorUtils.logDebug("We are using same version. Who comes first?");
                    AppPackage me = AppPackage.fromPackageName(context.getPackageName(), 4096);
                    AppPackage other = AppPackage.fromPackageName(messagePkg, 4096);
                    // Equal versions are settled by first install time: the earlier install keeps
                    // running, and equal times also make this copy yield.
                    if (me.packageInfo.firstInstallTime < other.packageInfo.firstInstallTime) {
                        CollectorUtils.logDebug("The other one is later than me.");
                        broadcastEnable(context, true);
                    } else {
                        CollectorUtils.logDebug("Someone is already running.");
                        yieldTo(messagePkg);
                    }
                }
            }
        } else {
            // When other one is disabled
            if (CollectorConfig.isEnabled() && CollectorConfig.isScdEnabled()) {
                setRunning(true);
                CollectorUtils.logDebug("Update RankAfter");
                CollectorConfig.setRankAfter(context.getPackageName());
                broadcastEnable(context, true);
            }
        }
    }

    /**
     * The context argument is unused. Enabling stores the flag and leaves enableScd to decide
     * whether to start; disabling stores the flag and tears down through disable.
     */
    public void setEnabled(Context context, boolean enabled) {
        if (enabled) {
            CollectorConfig.setEnabled(true);
            enableScd();
        } else {
            CollectorConfig.setEnabled(false);
            disable();
        }
    }

    /**
     * Stops this copy and hands the given package to setRankAfter; disable and negotiate pass this
     * copy's own package here.
     */
    public void yieldTo(String collectorPackage) {
        setRunning(false);
        CollectorUtils.logDebug("Update RankAfter");
        CollectorConfig.setRankAfter(collectorPackage);
    }

    /**
     * The state is kept through CollectorConfig, which isRunning reads back.
     */
    public void setRunning(boolean value) {
        CollectorUtils.logDebug("Set running to: " + value);
        CollectorConfig.setRunning(value);
    }

    /**
     * Builds the list of receivers, filters and task chains in a fixed order and hands it to one
     * TaskChain for this intent; a wrapped task is reached only through its wrappers, the
     * outermost listed first.
     */
    public void runCollectors(Context callerContext, Intent intent) {
        CpuWakeLock wakeLock = new CpuWakeLock();

        // Acquire a partial wake lock while the tasks run.
        PowerManager pm = (PowerManager) Collector.getContext().getSystemService(Context.POWER_SERVICE);

        // Partial wake lock: it keeps the CPU on while letting the screen turn off.
        wakeLock.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Smrs:ncw");

        // Reference counting means the lock is held until every acquire is matched by a release;
        // the finally block calls releaseWakeLock even when building or running the chain throws.
        wakeLock.wakeLock.setReferenceCounted(true);
        wakeLock.wakeLock.acquire();
        CollectorUtils.logDebugInfo("CPU lock acquired.");
        // Raw type, because the list mixes plain ConditionCheck entries with TaskChain objects.
        List taskWithFilters;
        try {

            taskWithFilters = new LinkedList<ConditionCheck<CollectorEvent>>();

            // Chain early receiver tasks.
            taskWithFilters.add(new BootReceiver());
            taskWithFilters.add(new ScreenReceiver());
            taskWithFilters.add(new BatteryReceiver());
            taskWithFilters.add(new ShutdownReceiver());
            taskWithFilters.add(new LocaleReceiver());
            taskWithFilters.add(new RequiredPermissionsChecker());
            taskWithFilters.add(new SdkVersionChecker());
            taskWithFilters.add(new AirplaneModeReceiver());
            taskWithFilters.add(new MethodTracingReceiver());
            taskWithFilters.add(new StorageReceiver());
            taskWithFilters.add(new TimeChangeReceiver());
            taskWithFilters.add(new UserPresentReceiver());
            taskWithFilters.add(new PackageRestartReceiver());
            taskWithFilters.add(new ExternalStorageReceiver());
            taskWithFilters.add(new MediaMountReceiver());
            taskWithFilters.add(new ConnectivityReceiver());
            taskWithFilters.add(new PackageChangeReceiver());
            taskWithFilters.add(new DefaultHandlerProvider());
            // APK submission sits behind three wrappers: the running check, the network filter,
            // then the priority boost.
            taskWithFilters.add(new CollectorRunningFilter(new NetworkFilter(new PriorityBoostFilter(
                    new ApkSubmitReceiver()))));
            taskWithFilters.add(new CollectorRunningFilter(new LogMonitorTask()));

            // Chain DeviceInfo tasks
            List<ConditionCheck<CollectorEvent>> simpleTasks = new LinkedList<ConditionCheck<CollectorEvent>>();
            simpleTasks.add(new DeviceInfoTask());
            simpleTasks.add(new KernelVersionTask());

            simpleTasks.add(new DeviceInfoCollectTask());
            simpleTasks.add(new SystemFeatureTask());
            simpleTasks.add(new CpuProfileTask());

            simpleTasks.add(new DeviceInfoPowerTask());
            // Inner chains are built with the singleton's context, while the outer chain uses
            // callerContext.
            TaskChain deviceInfoChain = TaskChain.create(context, intent, simpleTasks);
            // Simple task + Filters
            taskWithFilters.add(new ChargingFilter(new CollectorRunningFilter(
                    new PriorityBoostFilter(new DeviceInfoCollectedFilter(deviceInfoChain)))));

            // Chain package tasks
            simpleTasks = new LinkedList<ConditionCheck<CollectorEvent>>();
            simpleTasks.add(new FullInventoryTask());

            TaskChain fullInventoryChain = TaskChain.create(context, intent, simpleTasks);
            // Simple task + Filters
            taskWithFilters.add(new ChargingFilter(new CollectorRunningFilter(
                    new PriorityBoostFilter(new FullInventoryFilter(fullInventoryChain)))));

            // A second, separate FullInventoryTask chain serves package-change events, so its
            // filter differs from the full-inventory path above.
            simpleTasks = new LinkedList<ConditionCheck<CollectorEvent>>();
            simpleTasks.add(new FullInventoryTask());
            TaskChain packageChangeChain = TaskChain.create(context, intent, simpleTasks);

            // Apply filters
            PriorityBoostFilter filte = new PriorityBoostFilter(new PackageChangeFilter(packageChangeChain));
            // Only ACTION_PACKAGE_ADDED needs the collector to be running to reach the
            // package-change chain; other intents reach PackageChangeFilter without that check.
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                taskWithFilters.add(new CollectorRunningFilter(filte));
            } else {
                taskWithFilters.add(filte);
            }

            // Chain event tasks
            simpleTasks = new LinkedList<ConditionCheck<CollectorEvent>>();
            simpleTasks.add(new BatteryActionHandlerProvider());
            simpleTasks.add(new PowerActionHandlerProvider());
            simpleTasks.add(new ScreenActionHandlerProvider());
            simpleTasks.add(new NetworkActionHandlerProvider());
            // The action-handler chain is added with no filter around it.
            taskWithFilters.add(TaskChain.create(context, intent, simpleTasks));

            // Chain control tasks
            simpleTasks = new LinkedList<ConditionCheck<CollectorEvent>>();
            simpleTasks.add(new NetworkUsageTask());

            simpleTasks.add(new SensorUsageTask());
            simpleTasks.add(new BatteryChangedTask());
            simpleTasks.add(new CollectControlTask());
            simpleTasks.add(new ProcessMemoryTask());

            simpleTasks.add(new PowerCollectTask());
            simpleTasks.add(new RuntimeInfoTask());
            TaskChain controlChain = TaskChain.create(context, intent, simpleTasks);

            // Chain control task + filters
            taskWithFilters.add(new CollectorRunningFilter(new PriorityBoostFilter(new CollectIntervalFilter(
                    controlChain))));

            // Trigger uploading
            taskWithFilters.add(new CollectorRunningFilter(new PriorityBoostFilter(new ChargingFilter(
                    new UploadTask()))));

            // Always true
            taskWithFilters.add(AlwaysTrueFilter.getInstance());

            // Any exception from building or running the chain is logged with the intent's action
            // and not rethrown.
            TaskChain.create(callerContext, intent, taskWithFilters).run();
        } catch (Exception e) {
            CollectorUtils.logErrorThrowable("Error in handling intent : " + intent.getAction(), e);
        } finally {
            wakeLock.releaseWakeLock();
        }
    }

    /**
     * The context argument is unused; the answer comes only from CollectorConfig.
     */
    public boolean isEnabledSetting(Context context) {
        return CollectorConfig.isEnabled();
    }

    /**
     * True only when both the enabled setting and the SCD flag are set.
     */
    public boolean shouldRun(Context context) {
        return isEnabledSetting(context) && isScdEnabled(context);
    }

    public boolean isScdEnabled(Context context) {
        return CollectorConfig.isScdEnabled();
    }

    /**
     * Throws NullPointerException if no singleton exists yet, and RuntimeException if its context
     * is null.
     */
    public static Context getContext() {
        return getInstance().requireContext();
    }

    public static Context getAppContext() {
        return getContext().getApplicationContext();
    }

    protected Context requireContext() {
        if (null == context) {
            throw new RuntimeException("Fatal error : Context has not been initialized.");
        }
        return context;
    }

    /**
     * The context argument is unused. It deletes every row of runtime and package info, since the
     * selection is null, and then vacuums the database through the singleton's data provider.
     */
    public void clearData(final Context context) {
        CollectorDataProvider cdp = CollectorDataProviders.getInstance(getContext());
        cdp.delete(RuntimeInfoUris.CONTENT_URI, null, null);
        cdp.delete(PackageInfoUris.CONTENT_URI, null, null);
        cdp.vacuumDatabase();
    }

    /**
     * Returns the same object whatever context is passed.
     */
    public ServerConfig getResult(Context context) {
        return result;
    }

    /**
     * Returns whatever DebugConfig.loadDebugConfig reports for the stored result object.
     */
    public boolean hasResults() {
        return DebugConfig.loadDebugConfig(result);
    }

    /**
     * Saves the convicted directory's path when it can be prepared, and falls back to
     * CollectorConfig.clearState when it cannot.
     */
    public void persistSharedDir() {
        File convictedDir = getConvictedDir();
        if (convictedDir != null) {
            CollectorConfig.saveSharedDir(convictedDir.getAbsolutePath());
        } else {
            CollectorConfig.clearState();
        }

    }

    public File getConvictedDir() {
        // Concatenation turns the parent of the files directory, the app's data directory, into a
        // path string.
        File sharedDir = new File(context.getFilesDir().getParentFile() + "");
        // A non-directory at that path is deleted and recreated as a directory; mkdir creates only
        // one level.
        if (!sharedDir.isDirectory()) {
            FileUtils.deleteQuietly(sharedDir);
            if (!sharedDir.mkdir()) {
                CollectorUtils.logWarn("Failed to create shared directory.");
                return null;
            }
        }
        File convictedDir = new File(sharedDir, "convicted");
        if (!convictedDir.isDirectory()) {
            FileUtils.deleteQuietly(convictedDir);
            // isDirectory is checked again after mkdir, so a failed or odd creation returns null.
            if (!convictedDir.mkdir() || !convictedDir.isDirectory()) {
                CollectorUtils.logWarn("Failed to create shared directory for convicted APKs.");
                return null;
            }
        }
        CollectorUtils.logDebugInfo("Shared directory for convicted: " + convictedDir.getAbsolutePath());
        return convictedDir;
    }

    /**
     * Does nothing unless this copy is running. Under hash rollout it yields to itself; otherwise
     * it persists the shared directory and removes any published public directory.
     */
    public void negotiate() {
        CollectorUtils.logDebug("Negotiate with other collector.");

        // If I'm running:
        if (isRunning()) {
            // When I'm in throtting process, I yield myself to other collector.
            if (DeviceUtils.isInHashRollout()) {
                CollectorUtils.logDebug("NCW is disabled due to device throtting.");
                // Passing its own package stops this copy and records itself as rank.
                yieldTo(context.getPackageName());
                return;
            }

            // Persist the shared directory in CollectorConfig.
            persistSharedDir();

            // The property names a directory path; both the property and that directory are
            // removed once read, so this happens once for each time the property is set.
            String publicDir = AndroidUtils.getProperty("com.lanretro.starmobile.ncw.collector.public.dir");
            if (publicDir != null) {
                AndroidUtils.removeProperty("com.lanretro.starmobile.ncw.collector.public.dir");
                FileUtils.deleteQuietly(new File(publicDir));
            }

            CollectorUtils.logDebug("Collector is running: " + context.getPackageName());
        }
    }

    /**
     * Checks only the SCD flag, not the enabled setting; setEnabled stores that setting before
     * calling here.
     */
    public void enableScd() {
        // If this one is enable, we should send a broadcast to enable collector
        // running
        if (isScdEnabled(getContext())) {
            CollectorUtils.logDebug("SCD is enabled.");
            setRunning(true);
            CollectorUtils.logDebug("Update RankAfter");
            CollectorConfig.setRankAfter(context.getPackageName());
            // The alarm broadcast goes out before peers are told this copy is enabled.
            CollectorSettings.sendAlarmBroadcast();
            broadcastEnable(getContext(), true);
        }
    }

    /**
     * Clears state and stops running first, then stops the upload and default handlers, and
     * finally announces disable so a peer's disabled-peer branch can take over.
     */
    public void disable() {
        CollectorConfig.clearState();
        yieldTo(context.getPackageName());
        ApkUploadHandler.getInstance().stop();
        DefaultHandlerFactory.stopAll();
        // Broadcast that this collector is disabled.
        broadcastEnable(getContext(), false);
    }

    /**
     * Runs on a new thread because listing every installed package and sending one broadcast to
     * each can be slow on the caller's thread.
     */
    private void broadcastEnable(final Context context, final boolean enableFlag) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("com.lanretro.starmobile.ncw.collector.ENABLE_COLLECTOR");
                intent.putExtra("packageName", context.getPackageName());
                intent.putExtra("enabled", enableFlag);
                // The version is parsed from CollectorConfig again at send time, so it reflects
                // any later change to "update_flag".
                intent.putExtra("collectorVersion", Integer.parseInt(CollectorConfig.getValue(
                        "update_flag", Integer.toString(40030002))));

                CollectorUtils.logDebug(String.format("Intent sent: PackageName: %s; Enabled: %s; Version: %s",
                        context.getPackageName(), enableFlag, Integer.parseInt(CollectorConfig.getValue(
                        "update_flag", Integer.toString(40030002)))));

                List<PackageInfo> packagesList = context.getApplicationContext().getPackageManager()
                        .getInstalledPackages(0);

                for (final PackageInfo pkg : packagesList) {
                    // One Intent object is reused: setClassName replaces the explicit component
                    // each time, and packages without that receiver class simply don't receive it.
                    intent.setClassName(pkg.packageName, "com.lanretro.starmobile.ncw.CollectorInternalReceiver");
                    context.sendBroadcast(intent);
                }
            }
        }).start();
    }

    public boolean isRunning() {
        return CollectorConfig.isRunning();
    }

    /**
     * Same takeover as the package-removal branch, but without waiting for a removal.
     */
    public void restoreRank() {
        // Take over when not running but allowed to run.
        if (!isRunning() && shouldRun(context)) {
            setRunning(true);
            CollectorUtils.logDebug("Update RankAfter");
            CollectorConfig.setRankAfter(context.getPackageName());
            broadcastEnable(context, true);
        }
    }
}
