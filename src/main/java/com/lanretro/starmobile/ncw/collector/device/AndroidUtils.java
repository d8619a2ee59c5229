package com.lanretro.starmobile.ncw.collector.device;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.SparseArray;
import android.provider.Settings;

import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Android platform helpers of the collector: SDK level, system properties and settings, receivers, root check.
 */
public final class AndroidUtils {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su"};

    private AndroidUtils() {
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Reads an android system property (android.os.SystemProperties); null when it is unset or unreadable.
     */
    public static String getSystemProperty(String key) {
        String value = getSystemProperty(key, "");
        return value.length() == 0 ? null : value;
    }

    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            CollectorUtils.logDebugThrowable("Cannot read system property " + key, e);
            return defaultValue;
        }
    }

    /** A property of this process (java.lang.System). */
    public static String getProperty(String key) {
        return System.getProperty(key);
    }

    public static void removeProperty(String key) {
        System.clearProperty(key);
    }

    /** A value of the system settings table, null when absent. */
    public static String getSettingString(String name) {
        return Settings.System.getString(Collector.getContext().getContentResolver(), name);
    }

    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        Collector.getContext().registerReceiver(receiver, filter);
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        try {
            Collector.getContext().unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            CollectorUtils.logDebugThrowable("Receiver was not registered", e);
        }
    }

    /** True when an su binary is present on one of the usual paths. */
    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }
    /**
     * The battery statistics of this moment, or null when the battery service cannot be read.
     */
    public static BatteryStatsProxy getBatteryStatsProxy() {
        try {
            return new BatteryStatsProxy(Process.myUid());
        } catch (RemoteException e) {
            CollectorUtils.logDebugThrowable("Battery stats unavailable", e);
            return null;
        }
    }

    /**
     * One entry per uid of the battery statistics, with its processes' user and system times and its sensors' use
     * times; null without statistics.
     */
    public static List<ProcessRegistry.ProcessEntry> getProcessEntries() {
        BatteryStatsProxy stats = getBatteryStatsProxy();
        if (stats == null) {
            return null;
        }
        int which = BatteryStatsProxy.getStatsTotal();
        long realtime = stats.computeBatteryRealtime(SystemClock.elapsedRealtime() * 1000, which);
        SparseArray<BatteryStatsProxy.UidProxy> uids = stats.getUidStats();
        List<ProcessRegistry.ProcessEntry> entries = new ArrayList<ProcessRegistry.ProcessEntry>();
        for (int i = 0; i < uids.size(); i++) {
            ProcessRegistry.ProcessEntry entry = new ProcessRegistry.ProcessEntry();
            entry.uid = uids.valueAt(i);
            long foreground = 0;
            for (Map.Entry<String, BatteryStatsProxy.UidProxy.ProcProxy> proc : entry.uid.getProcessStats().entrySet()) {
                ProcessRegistry.ProcessCounters counters = new ProcessRegistry.ProcessCounters();
                counters.stats = proc.getValue();
                counters.totalTime = counters.stats.getUserTime(which);
                counters.lastUsed = counters.stats.getSystemTime(which);
                foreground += counters.stats.getForegroundTime(which);
                entry.counters.put(proc.getKey(), counters);
            }
            entry.foregroundTime = foreground;
            for (Map.Entry<Integer, BatteryStatsProxy.UidProxy.SensorProxy> sensor : entry.uid.getSensorStats().entrySet()) {
                BatteryStatsProxy.TimerProxy timer = sensor.getValue().getSensorTime();
                SensorReading reading = new SensorReading();
                reading.time = timer == null ? 0 : timer.getTotalTimeLocked(realtime, which) / 1000;
                entry.sensors.put(sensor.getKey(), reading);
            }
            entries.add(entry);
        }
        return entries;
    }

    /**
     * The uids that the system's shared ids hold (below the first application uid): their processes are not reported
     * under the uid.
     */
    public static Set<Integer> getExcludedUids() {
        Set<Integer> uids = new HashSet<Integer>();
        SparseArray<BatteryStatsProxy.UidProxy> stats = null;
        BatteryStatsProxy proxy = getBatteryStatsProxy();
        if (proxy != null) {
            stats = proxy.getUidStats();
            for (int i = 0; i < stats.size(); i++) {
                if (stats.keyAt(i) < Process.FIRST_APPLICATION_UID) {
                    uids.add(stats.keyAt(i));
                }
            }
        }
        return uids;
    }

    /**
     * The process id a string holds, or 0 when it holds no number.
     */
    public static int parsePid(String pid) {
        try {
            return Integer.parseInt(pid);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The battery level in percent as the last battery broadcast tells it (NaN when unknown).
     */
    public static SensorReading getBatteryEstimate() {
        SensorReading reading = new SensorReading();
        int level = BatteryMonitor.getInstance().getLevel();
        reading.value = level < 0 ? Double.NaN : level;
        reading.time = System.currentTimeMillis();
        return reading;
    }
}
