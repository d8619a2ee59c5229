package com.lanretro.starmobile.ncw.collector.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lanretro.starmobile.common.utils.DeviceIdProvider;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Utilities related to the device and the carrier.
 */
public final class DeviceUtils {

    /**
     * Maps a negative error code to a short error code in a string.
     * 
     * @param code the original error code.
     * @return the mapped error code, or null if the code is not known.
     */
    public static String errorCode(int code) {
        // Maps -1..-6 to "100001".."100006", so -3 gives "100003". Zero, positive codes and
        // anything below -6 give null.
        int errorCode;
        switch (code) {
        case -1:
            errorCode = 100001;
            break;
        case -2:
            errorCode = 100002;
            break;
        case -3:
            errorCode = 100003;
            break;
        case -4:
            errorCode = 100004;
            break;
        case -5:
            errorCode = 100005;
            break;
        case -6:
            errorCode = 100006;
            break;
        default:
            return null;
        }

        return Integer.toString(errorCode);
    }

    /**
     * Checks whether the sdcard is mounted.
     * 
     * @return true if sdcard is mounted.
     */
    public static boolean isSdCardMounted() {
        final String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Checks whether the string is made of 72 alphanumeric characters.
     *
     * @return if the input string is a 72 alphanumeric string.
     */
    private static boolean isValidDeviceId(final String deviceId) {
        // The whole string must be exactly 72 ASCII letters or digits. Null, shorter, longer or
        // hyphenated ids are rejected.
        return deviceId != null && deviceId.matches("[0-9a-zA-Z]{72}");
    }

    /**
     * Gets the free space of the file system in which the data directory is found.
     * 
     * @return the free space, or -1 on failure.
     */
    public static long getFreeDataSpace() {
        final File dir = Environment.getDataDirectory();
        try {
            return FileUtils.getDiskSpace(dir.getPath()).available;
        } catch (IOException e) {
            CollectorUtils.logDebugThrowable("Failed to get free space: " + dir, e);
        }

        return -1;
    }

    /**
     * Checks whether network is connected.
     * 
     * @param targetNetType the network type
     * @return whether it is connected.
     */
    private static boolean isNetworkTypeConnected(int targetNetType) {
        ConnectivityManager cm = getConnectivityManager();
        if (cm != null) {
            // Only the active network is checked, so a connected network of the target type that
            // is not the default gives false.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            if (activeNetwork != null && activeNetwork.getType() == targetNetType
                    && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }

        return false;
    }

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) Collector.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) Collector.getContext().getSystemService(
                Context.TELEPHONY_SERVICE);
    }

    /**
    * Get the unique id of the device, generating and storing a new one if none is valid.
    * 
    * @return the id of the device.
    */
    public static String getDeviceId() {
        CollectorUtils.logInfoMessage("Get Device ID from system settings.");

        // Lookup order is system setting, then collector config, then a newly generated id. The
        // generated id is stored in config only.
        String deviceId = AndroidUtils.getSettingString("com.lanretro.smrs.device.id");
        if (!isValidDeviceId(deviceId)) {
            deviceId = CollectorConfig.getString("com.lanretro.smrs.device.id", "");
        }

        if (!isValidDeviceId(deviceId)) {
            CollectorUtils.logInfoMessage("Device ID got: " + deviceId);
            CollectorUtils.logInfoMessage("Will generate new deviceId");

            deviceId = DeviceIdProvider.getDeviceId(Collector.getContext());
            CollectorConfig.putValue("com.lanretro.smrs.device.id", (Object) deviceId);
        }

        CollectorUtils.logInfoMessage("Device ID:" + deviceId);

        return deviceId;
    }

    /**
     * Get a hash value for current device
     *
     * @return the hash value
     */
    public static int getDeviceHash() {
        // -1 marks "not cached". Any stored value from 0 upward is returned directly, so the hash
        // is computed once and then persists.
        long cachedDeviceHash = CollectorConfig.getLong("device_hash", -1L);
        if (cachedDeviceHash > -1) {
            return (int) cachedDeviceHash;
        }

        // If we don't have the cached deviceHash, then we need calculate a new one
        String s = getDeviceId();
        int rollOutHash;
        // Fallback for an empty id is epoch seconds modulo 10000, which keeps the result in
        // 0..9999.
        if (TextUtils.isEmpty(s)) {
            // If we don't have the device id,
            // we can get a hash value based on the current timestamp
            rollOutHash = (int) ((System.currentTimeMillis() / 1000) % 10000);
        } else {
            // Truncate to last 32 characters
            int sLen = s.length();
            // Only ids longer than 32 characters are cut and lowercased; a 72-character id keeps
            // its last 32.
            if (sLen > 32) {
                s = s.substring(sLen - 32).toLowerCase(Locale.US);
            }

            rollOutHash = 0;
            // Each character is weighted by a power of 16 kept modulo 10000. Hyphens are skipped
            // without advancing the weight. For example, "1a" gives 1*1 + 10*16 = 161.
            int p = 1;
            for (int i = 0; i < s.length(); ++i) {
                int c = s.charAt(i);
                if (c == '-') {
                    continue;
                }

                if (c >= '0' && c <= '9') {
                    c -= '0';
                } else {
                    c -= 'a';
                    c += 10;
                }

                // For digits and lowercase letters, both terms stay small enough that the int
                // cannot overflow and the hash stays in 0..9999.
                rollOutHash = (rollOutHash + c * p) % 10000;
                p = (p << 4) % 10000;
            }
        }

        cachedDeviceHash = rollOutHash;
        CollectorConfig.putValue("device_hash", Long.valueOf(cachedDeviceHash));

        return (int) cachedDeviceHash;
    }

    /**
     * Checks whether current device falls within the range.
     */
    public static boolean isInHashRollout() {
        // Any version code above 40030002 is always in the rollout, without checking the hash.
        if (40030002L < CollectorConfig.getVersionCode()) {
            return true;
        }

        // A negative start disables the rollout, and an end below the start is an empty range.
        // Otherwise both bounds are inclusive, so start 0 and end 4999 admit hashes 0 through
        // 4999.
        final long rolloutStart = CollectorConfig.getRolloutStart();
        if (rolloutStart < 0) {
            return false;
        }

        final long rolloutEnd = CollectorConfig.getRolloutEnd();
        if (rolloutEnd < rolloutStart) {
            return false;
        }

        final long deviceHash = getDeviceHash();
        return deviceHash >= rolloutStart && deviceHash <= rolloutEnd;
    }

    /**
     * Checks if WiFi is connected.
     * 
     * @return whether WiFi is connected.
     */
    public static boolean isWifiConnected() {
        // True without querying connectivity when the config flag is set.
        return CollectorConfig.isWifiHashRollout() || isNetworkTypeConnected(ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Checks if mobile data is connected.
     * 
     * @return whether mobile data is connected.
     */
    public static boolean isMobileConnected() {
        // Same rule as isWifiConnected, using the mobile flag.
        return CollectorConfig.isMobileHashRollout() || isNetworkTypeConnected(ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * The real uid of a running process as its /proc status tells it.
     *
     * @param pid the process id.
     * @return the uid, or null when the process is gone or its status is unreadable.
     */
    public static String getUidForProcess(int pid) {
        java.io.BufferedReader reader = null;
        try {
            reader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + pid + "/status"), 1024);
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Uid:")) {
                    return line.substring(4).trim().split("\\s+")[0];
                }
            }
        } catch (IOException e) {
            CollectorUtils.logDebugThrowable("Failed to read the status of process " + pid, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    CollectorUtils.logDebugThrowable("Failed to close the status of process " + pid, e);
                }
            }
        }
        return null;
    }
}
