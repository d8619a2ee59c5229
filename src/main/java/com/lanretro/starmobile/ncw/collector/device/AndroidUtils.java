package com.lanretro.starmobile.ncw.collector.device;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.io.File;
import java.lang.reflect.Method;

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
}
