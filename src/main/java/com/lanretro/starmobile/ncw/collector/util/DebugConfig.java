/*
 * Decides whether debug mode is on and, if so, merges debug overrides into the server config and
 * the static CollectorConfig. loadDebugConfig reads the debug.smrs.* keys from Android system
 * properties into a DebugSettings through reflection helpers, and it reads the tuning keys only
 * when the debug-mode key is true. Server config values go to CollectorConfig first, then each
 * debug value that is set overrides the server config field and, where one exists, the
 * CollectorConfig setting. CollectorConfig.apply runs last, after every setter, and the server
 * config is left marked enabled.
 */
package com.lanretro.starmobile.ncw.collector.util;

import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.interfaces.ServerConfig;

/**
 * DebugConfig loads debug configs from system properties and applies them,
 * together with the given server config, to the collector config.
 */
@SuppressWarnings({ "PMD.ExcessiveMethodLength", "PMD.CyclomaticComplexity" })
public final class DebugConfig {

    /**
     * Reads the debug system properties.
     *
     * @return True, if debug mode is enabled in the system properties or in
     *         the given server config
     */
    public static boolean loadDebugConfig(final ServerConfig serverConfig) {
        // All fields start unset (-1 or null), so when the debug-mode property is false every
        // override block below is skipped and only the server config is applied.
        DebugSettings debugSettings = new DebugSettings();

        debugSettings.debugMode = getBooleanProperty(
                "debug.smrs.ncw_debug_mode");

        if (debugSettings.debugMode) {
            debugSettings.collectDuration = getIntProperty(
                    "debug.smrs.collect_duration");
            debugSettings.uploadDuration = getIntProperty(
                    "debug.smrs.upload_duration");
            debugSettings.minUploadDuration = getIntProperty(
                    "debug.smrs.min_upload_duration");
            debugSettings.uploadUrl = getStringProperty(
                    "debug.smrs.upload_server_url");
            debugSettings.maxRecords = getIntProperty(
                    "debug.smrs.max_records_count");
            debugSettings.batteryDownUnits = getIntProperty(
                    "debug.smrs.battery_dg_unit");
            CollectorUtils
                    .logDebug("system properties info: collect duration: "
                            + debugSettings.collectDuration
                            + ", upload duration: " + debugSettings.uploadDuration
                            + ", min upload duration: "
                            + debugSettings.minUploadDuration
                            + ", upload url: " + debugSettings.uploadUrl
                            + ", max records: " + debugSettings.maxRecords
                            + ", battery down units: "
                            + debugSettings.batteryDownUnits);
        }

        // Neither source enables debug mode, so the method returns before any CollectorConfig
        // setter or apply runs.
        if (!debugSettings.debugMode && !serverConfig.enabled) {
            CollectorUtils.logInfoMessage("debug mode disabled.");
            return false;
        }

        // Server values go in first so that debug values set further down win over them.
        if (serverConfig.enabled) {
            if (serverConfig.pollingMinutes > 0) {
                long pollingPeriod = CollectorUtils.minutesToMillis(
                        serverConfig.pollingMinutes);
                // The polling period is in milliseconds; when it is below the minimum collect
                // duration, half of it becomes the collect duration, e.g. 2 minutes gives 120000
                // ms and a collect duration of 60000.
                if (pollingPeriod < CollectorConfig.getMinCollectDuration()) {
                    CollectorConfig.setCollectDuration(pollingPeriod / 2);
                }
            }
            CollectorConfig.setUploadUrl(serverConfig.testUrl);
            CollectorConfig.setMaxRecords(serverConfig.retryCount);
        }

        if (debugSettings.collectDuration > 0) {
            // The debug collect duration replaces pollingMinutes only when it differs, then the
            // same half-period rule as the server block is applied.
            if (debugSettings.collectDuration != serverConfig
                    .pollingMinutes) {
                serverConfig.pollingMinutes =
                        debugSettings.collectDuration;
                long pollingPeriod = CollectorUtils.minutesToMillis(
                        debugSettings.collectDuration);
                if (pollingPeriod < CollectorConfig.getMinCollectDuration()) {
                    CollectorConfig.setCollectDuration(pollingPeriod / 2);
                }
            }
        }

        if (debugSettings.uploadDuration > 0) {
            if (debugSettings.uploadDuration != serverConfig.expiryMinutes) {
                // uploadDuration overrides expiryMinutes in the server config only; no
                // CollectorConfig setter takes it.
                serverConfig.expiryMinutes = debugSettings.uploadDuration;
            }
        }

        // A URL must be longer than five characters to count as set; null or shorter values leave
        // the server URL as it is.
        if (debugSettings.uploadUrl != null
                && debugSettings.uploadUrl.length() > 5) {
            if (!debugSettings.uploadUrl.equals(serverConfig.testUrl)) {
                serverConfig.testUrl = debugSettings.uploadUrl;
                CollectorConfig.setUploadUrl(serverConfig.testUrl);
            }
        }

        if (debugSettings.maxRecords > 0) {
            // maxRecords maps onto retryCount in the server config and onto
            // CollectorConfig.setMaxRecords, the same pairing the server block uses.
            if (debugSettings.maxRecords != serverConfig.retryCount) {
                serverConfig.retryCount = debugSettings.maxRecords;
                CollectorConfig.setMaxRecords(serverConfig.retryCount);
            }
        }

        // Unlike the other settings, the upload interval is always set: to the debug value when it
        // is positive, otherwise to 12 * 60 = 720.
        CollectorConfig.setUploadInterval(debugSettings.minUploadDuration > 0
                ? debugSettings.minUploadDuration : 12 * 60);

        // Battery down units come only from the debug property and are not copied into the server
        // config.
        if (debugSettings.batteryDownUnits > 0) {
            CollectorConfig.setBatteryDownUnits(debugSettings.batteryDownUnits);
        }

        CollectorUtils.logInfoMessage(CollectorUtils.format(
                "Debug file loaded! Upload url: %s, Collect Duration: %s mins, "
                        + "upload interval: %s mins, maxium records: %s, traceview= %s",
                serverConfig.testUrl, serverConfig.pollingMinutes,
                serverConfig.expiryMinutes, serverConfig.retryCount,
                serverConfig.debugMode));

        // Marks the server config enabled even when only the debug property turned debug mode on,
        // then applies CollectorConfig after all the setters above have run.
        serverConfig.enabled = true;
        CollectorConfig.apply();

        CollectorUtils.logInfoMessage("Debug mode activated!");
        return true;
    }

    // Calls the static get(String) of android.os.SystemProperties by reflection. Boolean.valueOf
    // gives true only for "true" in any letter case, so a missing or different value yields false;
    // any failure is logged and also yields false.
    private static boolean getBooleanProperty(final String key) {
        boolean res = false;
        try {
            @SuppressWarnings("unchecked")
            Class<Object> propertyClass = (Class<Object>) Class
                    .forName("android.os.SystemProperties");
            res = Boolean.valueOf((String) propertyClass
                    .getDeclaredMethod("get", String.class).invoke(null, key));
        } catch (RuntimeException e) {
            CollectorUtils.logWarn(
                    "Get system properties failed with runtime exception from "
                            + key + " because of " + e.getMessage());
        } catch (Exception e) {
            CollectorUtils.logWarn(
                    "Get system properties failed from " + key + " because of "
                            + e.getMessage());
        }
        return res;
    }

    // Same reflective lookup, returning the raw string; null when the class or method cannot be
    // reached or the call fails.
    private static String getStringProperty(final String key) {
        String res = null;
        try {
            @SuppressWarnings("unchecked")
            Class<Object> propertyClass = (Class<Object>) Class
                    .forName("android.os.SystemProperties");
            res = (String) propertyClass.getDeclaredMethod("get", String.class)
                    .invoke(null, key);
        } catch (RuntimeException e) {
            CollectorUtils.logWarn(
                    "Get system properties failed with runtime exception from "
                            + key + " because of " + e.getMessage());
        } catch (Exception e) {
            CollectorUtils.logWarn(
                    "Get system properties failed from " + key + " because of "
                            + e.getMessage());
        }
        return res;
    }

    // Returns -1 on failure: a non-numeric or empty value makes Integer.valueOf throw
    // NumberFormatException, which the RuntimeException branch logs, so -1 acts as unset for the >
    // 0 checks in loadDebugConfig.
    private static int getIntProperty(final String key) {
        int res = -1;
        try {
            @SuppressWarnings("unchecked")
            Class<Object> propertyClass = (Class<Object>) Class
                    .forName("android.os.SystemProperties");
            res = Integer.valueOf((String) propertyClass
                    .getDeclaredMethod("get", String.class).invoke(null, key));
        } catch (RuntimeException e) {
            CollectorUtils.logWarn(
                    "Get system properties failed with runtime exception from "
                            + key + " because of " + e.getMessage());
        } catch (Exception e) {
            CollectorUtils.logWarn(
                    "Get system properties failed from " + key + " because of "
                            + e.getMessage());
        }
        return res;
    }

    // Holds the raw debug values; -1, null and false mean unset, matching what the property
    // readers return on failure.
    public static final class DebugSettings {
        public int collectDuration = -1;
        public int uploadDuration = -1;
        public String uploadUrl = null;
        public int maxRecords = -1;
        public int minUploadDuration = -1;
        public boolean debugMode = false;
        public int batteryDownUnits = -1;
    }
}
