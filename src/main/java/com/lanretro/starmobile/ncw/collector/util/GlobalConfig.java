/*
 * Loads the running-state values of two processes from a properties file on external storage.
 * loadGlobalConfig checks that storage is mounted and, on SDK 16 and later, that read and write
 * storage permissions are held. It creates the directory and file if they are absent, then hands
 * the file to readConfigFile. readConfigFile takes a shared lock on the whole file while loading
 * it, and passes each value through CollectorUtils.xorTransform before trimming it. Any failure
 * along the path yields null instead of an exception.
 */
package com.lanretro.starmobile.ncw.collector.util;

import android.Manifest.permission;
import android.os.Environment;
import android.util.Log;

import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.ncw.collector.device.AndroidUtils;
import com.lanretro.starmobile.ncw.collector.device.DeviceUtils;
import com.lanretro.starmobile.ncw.collector.device.PermissionChecker;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Reads the running states of SMRS and SMRSD from a shared config file on
 * external storage.
 */
public final class GlobalConfig {
    /**
     * Tag used when logging stack traces of read failures.
     */
    private static final String LOG_TAG = "Smrsd";

    /**
     * The two keys readConfigFile looks up; isValidKey checks keys against this set.
     */
    public static final Set<String> runningProcessKeys = new HashSet<String>(
            Arrays.asList("com.lanretro.smrs.ncw.running",
                    "com.lanretro.ncw.smrsd.running"));

    /**
     * A field stays null when its key is missing from the file.
     */
    public static final class RunningState {
        public String smrsRunning = null;
        public String smrsdRunning = null;
    }

    /**
     * Read config data from file if valid.
     *
     * @return Loaded global config data
     */
    public static RunningState loadGlobalConfig() {
        File globalDirectory = null;
        File configFile = null;

        try {
            // When storage is unmounted or permissions are missing, configFile stays null and the
            // method returns null below.
            if (!DeviceUtils.isSdCardMounted()) {
                String debugMsg =
                        "Cannot find external storage, or it is not MOUNTED.";
                CollectorUtils.logDebug(debugMsg);
            } else if (AndroidUtils.getSdkVersion() >= 16
                    && (!PermissionChecker.hasPermission(permission.READ_EXTERNAL_STORAGE)
                    || !PermissionChecker.hasPermission(permission.WRITE_EXTERNAL_STORAGE))) {
                String debugMsg = "Cannot access config file on SD card due to "
                        + "lack of permission : " + permission.READ_EXTERNAL_STORAGE;
                CollectorUtils.logDebug(debugMsg);
            } else {
                globalDirectory = new File(Environment.getExternalStorageDirectory(),
                        ".collectorConfig");
                configFile = new File(globalDirectory, ".collectorGlobal");
                if (!configFile.exists()) {
                    // mkdirs returns false when the directory already exists, so a failure is only
                    // logged; an IOException from createNewFile still ends in the catch below and
                    // returns null.
                    if (!configFile.getParentFile().mkdirs()) {
                        CollectorUtils.logDebug(
                                "error when creating dirs under the global config "
                                        + "directory. Maybe already exist.");
                    }
                    if (!configFile.createNewFile()) {
                        CollectorUtils.logDebug(
                                "error when creating config file under the global config "
                                        + "directory. Maybe already exist.");
                    }
                }
            }
        } catch (IOException e) {
            CollectorUtils
                    .logWarning("Not able to get Global Config File due to error:",
                            e);
            return null;
        }

        if (configFile == null) {
            return null;
        }

        try {
            // Any exception from reading, runtime ones included, is logged and turned into a null
            // result.
            return readConfigFile(configFile);
        } catch (Exception e) {
            CollectorUtils.logErrorTagged(LOG_TAG, Log.getStackTraceString(e));
        }

        return null;
    }

    private static RunningState readConfigFile(final File path) {
        RunningState res = null;
        FileInputStream fis = null;
        FileLock flock = null;

        try {
            fis = new FileInputStream(path);
            // Shared (read) lock over the whole range from 0 to Long.MAX_VALUE; the call blocks
            // until no other process holds an exclusive lock on the file.
            flock = fis.getChannel().lock(0, Long.MAX_VALUE, true);
            if (flock != null && flock.isValid()) {
                Properties p = new Properties();
                // Properties are loaded from the same stream whose channel holds the lock, so the
                // read happens while the lock is held.
                p.load(fis);

                res = new RunningState();
                res.smrsRunning = getTrimmedProperty(p,
                        "com.lanretro.smrs.ncw.running");
                res.smrsdRunning = getTrimmedProperty(p,
                        "com.lanretro.ncw.smrsd.running");
            } else {
                CollectorUtils.logDebugInfo("flock is null or invalid.");
            }

        } catch (IOException e) {
            CollectorUtils
                    .logErrorTagged("Failed to load config file", Log.getStackTraceString(e));
        } finally {
            try {
                if (flock != null) {
                    // The lock is released before the stream is closed; closing the stream also
                    // closes its channel.
                    flock.release();
                }
                FileUtils.closeQuietly((Closeable) fis);
            } catch (IOException ex) {
                CollectorUtils
                        .logErrorTagged("fail to release the file lock", Log.getStackTraceString(ex));
            }
        }
        return res;
    }

    private static String getTrimmedProperty(final Properties p,
                                             final String key) {
        String res = null;
        String val = p.getProperty(key);
        if (val != null) {
            // The stored value goes through CollectorUtils.xorTransform first and is trimmed
            // afterwards, so whitespace left after the transform is removed.
            res = CollectorUtils.xorTransform(val).trim();
        }
        return res;
    }

    /**
     * Writing is not supported: logs keys that are not running-state keys and
     * always returns false.
     */
    public static boolean isValidKey(final String key) {
        // Only logs keys outside runningProcessKeys; the result is false for every key, valid ones
        // included.
        if (!runningProcessKeys.contains(key)) {
            CollectorUtils.logWarn("Invalid Key when write" + key);
        }
        return false;
    }
}
