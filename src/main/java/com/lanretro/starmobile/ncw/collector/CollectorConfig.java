package com.lanretro.starmobile.ncw.collector;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * The collector's persistent state and limits, kept in the shared preferences file "ncw_collector_config".
 * It works before the collector database is opened, so the storage check can read it.
 */
public final class CollectorConfig {

    private static Context context;

    private CollectorConfig() {
    }

    private static SharedPreferences prefs() {
        if (context == null) {
            context = Collector.getAppContext();
        }
        return context.getSharedPreferences("ncw_collector_config", Context.MODE_PRIVATE);
    }

    private static long getLongValue(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    private static void putLongValue(String key, long value) {
        prefs().edit().putString(key, Long.toString(value)).apply();
    }

    private static boolean getFlag(String key, boolean defaultValue) {
        return Boolean.parseBoolean(getValue(key, Boolean.toString(defaultValue)));
    }

    private static void putFlag(String key, boolean value) {
        prefs().edit().putString(key, Boolean.toString(value)).apply();
    }

    /**
     * Stores value under key unless the key already has one; also remembers the context for later calls.
     */
    public static void setDefault(Context ctx, String key, String value) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (!prefs().contains(key)) {
            prefs().edit().putString(key, value).apply();
        }
    }

    public static String getValue(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return getValue(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(getValue(key, Long.toString(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static void putValue(String key, Object value) {
        prefs().edit().putString(key, String.valueOf(value)).apply();
    }

    public static void putStat(String key, Number value) {
        putValue("stat_" + key, value);
    }

    /**
     * Writes the pending values to disk before returning.
     */
    public static void apply() {
        prefs().edit().commit();
    }

    /**
     * Forgets the running flag and the shared directory.
     */
    public static void clearState() {
        prefs().edit().remove("running").remove("shared_dir").apply();
    }

    public static boolean isEnabled() {
        return getFlag("collector_enable", false);
    }

    public static void setEnabled(boolean enabled) {
        putFlag("collector_enable", enabled);
    }

    public static boolean isScdEnabled() {
        return getFlag("scd_enable", true);
    }

    public static boolean isRunning() {
        return getFlag("running", false);
    }

    public static void setRunning(boolean running) {
        putFlag("running", running);
    }

    public static void setRankAfter(String packageName) {
        putValue("rank_behind", packageName);
    }

    public static long getVersionCode() {
        return getLong("update_flag", 0L);
    }

    public static boolean isDebugMode() {
        return getFlag("debug_mode", false);
    }

    public static boolean isDebugEnabled() {
        return getFlag("debug_enable", false);
    }

    public static boolean isLoggingEnabled() {
        return getFlag("logging_enable", false);
    }

    public static boolean isLogBackupEnabled() {
        return getFlag("log_backup_enable", false);
    }

    public static boolean isStorageCheckSkipped() {
        return getFlag("storage_checked", false);
    }

    public static void markStorageChecked() {
        putFlag("storage_checked", true);
    }

    public static void saveSharedDir(String path) {
        putValue("shared_dir", path);
    }

    public static String getConvictedDirPath() {
        return getValue("shared_dir", null);
    }

    /**
     * Sets the folder for AP ping files to "ap_ping" in the app's files folder.
     */
    public static void initApPingPath() {
        putValue("ap_ping_path", new File(prefsContext().getFilesDir(), "ap_ping").getAbsolutePath());
    }

    private static Context prefsContext() {
        prefs();
        return context;
    }

    public static String getApPingPath() {
        return getValue("ap_ping_path", null);
    }

    public static void setUploadUrl(String url) {
        putValue("upload_url", url);
    }

    public static String getUploadUrl() {
        return getValue("upload_url", null);
    }

    public static String getServerUrl() {
        return getUploadUrl();
    }

    public static long getUploadUrlExpiry() {
        return getLongValue("upload_url_expiry", 0L);
    }

    public static String getSubmitUrl() {
        return getValue("submit_url", "https://samples.example/submit");
    }

    public static String getStatusUrl() {
        return getValue("status_url", "https://samples.example/status");
    }

    public static void setUploadInterval(long minutes) {
        putLongValue("upload_interval_minutes", minutes);
    }

    public static long getUploadIntervalMinutes() {
        return getLongValue("upload_interval_minutes", 12 * 60);
    }

    public static long getUploadPeriodDays() {
        return getLongValue("upload_period_days", 7L);
    }

    public static boolean isWifiOnly() {
        return getFlag("wifi_only", true);
    }

    public static long getLastUploadTime() {
        return getLongValue("last_upload_time", 0L);
    }

    public static void setLastUploadTime(long time) {
        putLongValue("last_upload_time", time);
    }

    public static long getFirstCollectTime() {
        return getLongValue("first_collect_time", 0L);
    }

    public static void setFirstCollectTime(long time) {
        putLongValue("first_collect_time", time);
    }

    /**
     * Time of the first collection; 0 while nothing has been collected.
     */
    public static long getStartTime() {
        return getFirstCollectTime();
    }

    public static void setLastRuntimeTime(long time) {
        putLongValue("last_runtime_time", time);
    }

    public static long getLastCollectTime() {
        return getLongValue("last_runtime_time", 0L);
    }

    public static long getLastTrimTime() {
        return getLongValue("last_trim_time", 0L);
    }

    public static void setLastTrimTime(long time) {
        putLongValue("last_trim_time", time);
    }

    public static long getLastVacuumTime() {
        return getLongValue("last_vacuum_time", 0L);
    }

    public static void setLastVacuumTime(long time) {
        putLongValue("last_vacuum_time", time);
    }

    /**
     * Shortest time between two collections, in milliseconds.
     */
    public static long getMinCollectInterval() {
        return getLongValue("collect_duration", 10 * 60 * 1000L);
    }

    public static long getMinCollectDuration() {
        return getMinCollectInterval();
    }

    public static void setCollectDuration(long millis) {
        putLongValue("collect_duration", millis);
    }

    public static long getMaxCollect() {
        return getLongValue("max_collect", 48L);
    }

    public static void setMaxCollect(long maxCollect) {
        putLongValue("max_collect", maxCollect);
    }

    public static void setMaxRecords(long maxRecords) {
        putLongValue("max_records", maxRecords);
    }

    /**
     * Number of newest runtime records kept out of an upload.
     */
    public static long getRecordOffset() {
        return getLongValue("max_records", 0L);
    }

    public static void setBatteryDownUnits(long units) {
        putLongValue("battery_down_units", units);
    }

    public static void setBaseLevel(long level) {
        putLongValue("battery_base_level", level);
    }

    public static void setCharging(boolean charging) {
        putFlag("charging", charging);
    }

    public static long getChargeUptime() {
        return getLongValue("charge_uptime", 0L);
    }

    public static void setChargeUptime(long time) {
        putLongValue("charge_uptime", time);
    }

    public static long getChargeElapsed() {
        return getLongValue("charge_elapsed", 0L);
    }

    public static void setChargeElapsed(long time) {
        putLongValue("charge_elapsed", time);
    }

    public static long getStatsStartTime() {
        return getLongValue("stats_start_time", 0L);
    }

    public static long getWifiTotalBytes() {
        return getLongValue("wifi_upload_bytes", 0L);
    }

    public static long getMobileTotalBytes() {
        return getLongValue("mobile_upload_bytes", 0L);
    }

    public static void addWifiUploadBytes(long bytes) {
        addUploadBytes("wifi_upload_bytes", bytes);
    }

    public static void addMobileUploadBytes(long bytes) {
        addUploadBytes("mobile_upload_bytes", bytes);
    }

    private static void addUploadBytes(String key, long bytes) {
        if (getStatsStartTime() <= 0L) {
            putLongValue("stats_start_time", System.currentTimeMillis());
        }
        putLongValue(key, getLongValue(key, 0L) + bytes);
    }

    public static long getRolloutStart() {
        return getLongValue("rollout_start", 0L);
    }

    public static long getRolloutEnd() {
        return getLongValue("rollout_end", 0L);
    }

    public static boolean isWifiHashRollout() {
        return getFlag("wifi_hash_rollout", false);
    }

    public static boolean isMobileHashRollout() {
        return getFlag("mobile_hash_rollout", false);
    }

    public static boolean isApkSubmitEnabled() {
        return getFlag("apk_submit_enable", false);
    }

    public static boolean isApkSubmitThrottled() {
        return getFlag("apk_submit_throttled", false);
    }

    public static boolean shouldIncludeSystemApps() {
        return getFlag("include_system_apps", false);
    }

    public static long getApkSizeLimit() {
        return getLongValue("apk_size_limit", 20L * 1024 * 1024);
    }

    public static long getApkUploadCountLimit() {
        return getLongValue("apk_upload_count_limit", 10L);
    }

    public static long getApkUploadBytesLimit() {
        return getLongValue("apk_upload_bytes_limit", 50L * 1024 * 1024);
    }
}
