/*
 * Reads lifecycle settings from a properties file at the root of external storage and reports
 * whether the device has a usable network. Each getter loads the file on first use and reuses the
 * cached Properties after that, so later edits to the file are not read again. Interval getters
 * return -1 when a key is missing, blank or not a whole number. The drift range is the exception
 * and defaults to 0. It also posts runnables to the main thread for callers that need it.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;

import com.lanretro.symlog.SymLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

class LifecycleConfig {
    private static final String KEY_SERVER = "SERVER";
    private static final String KEY_SYSTEM_STATE_CHANGE_INTERVAL =
            "SYSTEM_STATE_CHANGE_INTERVAL";
    private static final String KEY_PRODUCT_STATE_CHANGE_INTERVAL =
            "PRODUCT_STATE_CHANGE_INTERVAL";
    private static final String KEY_REFRESH_SYSTEM_INTERVAL =
            "REFRESH_SYSTEM_INTERVAL";
    private static final String KEY_REFRESH_PRODUCT_INTERVAL =
            "REFRESH_PRODUCT_INTERVAL";
    private static final String KEY_HEARTBEAT_INTERVAL =
            "HEARTBEAT_INTERVAL";
    private static final String KEY_ALARM_INTERVAL =
            "ALARM_INTERVAL";
    private static final String KEY_RANDOM_DRIFT_INTERVAL_RANGE =
            "RANDOM_DRIFT_INTERVAL_RANGE";
    private static final String CONFIG_FILE_NAME = "lifecycle_server.txt";
    /**
     * Stays null until the first getter runs. It is set to an empty Properties before the load, so
     * after a missing or unreadable file the load is not retried and every lookup returns null.
     */
    private static Properties properties;
    /**
     * True only after a successful load. It stays false when the file is absent or an IOException
     * occurs.
     */
    private static boolean configLoaded = false;
    private static String logTag = "LifecycleUtil";

    private static void loadProperties(){
        // This resolves to lifecycle_server.txt directly under the external storage root.
        String configFile = Environment.getExternalStorageDirectory() + File
                .separator + CONFIG_FILE_NAME;

        properties = new Properties();
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(configFile);
            // Properties.load reads key=value or key:value lines in ISO 8859-1 and ignores lines
            // starting with # or !.
            properties.load(inputStream);
            configLoaded = true;
        } catch (FileNotFoundException ex){
            configLoaded = false;
        } catch (IOException ex){
            SymLog.logError(logTag, "IOException : " + ex.getMessage());
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ex) {
                //ignored
            }
        }
    }

    /**
     * Returns null when the file or the SERVER key is missing.
     */
    static String getServer(){
        if (properties == null) {
            loadProperties();
        }

        return properties.getProperty(KEY_SERVER);
    }

    /**
     * Parses the trimmed value as a decimal long. For example, " 3600 " gives 3600, while "1h" or
     * a blank value gives -1. No unit conversion is done here.
     */
    static long getSystemStateChangeInterval(){
        if (properties == null) {
            loadProperties();
        }

        long ret = -1;
        String intervalStr = properties.getProperty(KEY_SYSTEM_STATE_CHANGE_INTERVAL);
        if (intervalStr != null && intervalStr.trim().length() != 0) {
            try {
                ret = Long.parseLong(intervalStr.trim());
            } catch (NumberFormatException ex) {
                SymLog.logWarn(logTag, "getSystemStateChangeInterval error" + ex.getMessage());
            }
        }

        return ret;
    }

    /**
     * Same parsing and -1 default as getSystemStateChangeInterval, applied to
     * PRODUCT_STATE_CHANGE_INTERVAL.
     */
    static long getProductStateChangeInterval(){
        if (properties == null) {
            loadProperties();
        }

        long ret = -1;
        String intervalStr = properties.getProperty(KEY_PRODUCT_STATE_CHANGE_INTERVAL);
        if (intervalStr != null && intervalStr.trim().length() != 0) {
            try {
                ret = Long.parseLong(intervalStr.trim());
            } catch (NumberFormatException ex) {
                SymLog.logWarn(logTag, "getProductStateChangeInterval error" + ex.getMessage());
            }
        }

        return ret;
    }

    static long getRefreshSystemInterval(){
        if (properties == null) {
            loadProperties();
        }

        long ret = -1;
        String intervalStr = properties.getProperty(KEY_REFRESH_SYSTEM_INTERVAL);
        if (intervalStr != null && intervalStr.trim().length() != 0) {
            try {
                ret = Long.parseLong(intervalStr.trim());
            } catch (NumberFormatException ex) {
                SymLog.logWarn(logTag, "getRefreshSystemInternal error" + ex.getMessage());
            }
        }

        return ret;
    }

    static long getRefreshProductInterval(){
        if (properties == null) {
            loadProperties();
        }

        long ret = -1;
        String intervalStr = properties.getProperty(KEY_REFRESH_PRODUCT_INTERVAL);
        if (intervalStr != null && intervalStr.trim().length() != 0) {
            try {
                ret = Long.parseLong(intervalStr.trim());
            } catch (NumberFormatException ex) {
                SymLog.logWarn(logTag, "getRefreshProductInterval error" + ex.getMessage());
            }
        }

        return ret;
    }

    /**
     * Same parsing and -1 default as the other intervals, applied to HEARTBEAT_INTERVAL.
     */
    static long getHeartbeatInterval() {
        if (properties == null) {
            loadProperties();
        }

        long ret = -1;
        String intervalStr = properties.getProperty(KEY_HEARTBEAT_INTERVAL);
        if (intervalStr != null && intervalStr.trim().length() != 0) {
            try {
                ret = Long.parseLong(intervalStr.trim());
            } catch (NumberFormatException ex) {
                SymLog.logWarn(logTag, "getHeartbeatInterval error" + ex.getMessage());
            }
        }

        return ret;
    }

    /**
     * Same parsing and -1 default, applied to ALARM_INTERVAL.
     */
    static long getAlarmInterval() {
        if (properties == null) {
            loadProperties();
        }

        long ret = -1;
        String intervalStr = properties.getProperty(KEY_ALARM_INTERVAL);
        if (intervalStr != null && intervalStr.trim().length() != 0) {
            try {
                ret = Long.parseLong(intervalStr.trim());
            } catch (NumberFormatException ex) {
                SymLog.logWarn(logTag, "getHeartbeatInternal error" + ex.getMessage());
            }
        }

        return ret;
    }

    /**
     * Unlike the other getters, this one starts from 0 and not -1, so a missing, blank or
     * unparsable range reads as 0.
     */
    static long getRandomDriftIntervalRange(){
        if (properties == null) {
            loadProperties();
        }

        long ret = 0;
        String intervalStr = properties.getProperty(KEY_RANDOM_DRIFT_INTERVAL_RANGE);
        if (intervalStr != null && intervalStr.trim().length() != 0) {
            try {
                ret = Long.parseLong(intervalStr.trim());
            } catch (NumberFormatException ex) {
                SymLog.logWarn(logTag, "getRandomDriftIntervalRange error" + ex.getMessage());
            }
        }

        return ret;
    }

    /**
     * Reports false until a getter has triggered loading, even if the file exists.
     */
    static boolean isConfigLoaded(){
        return configLoaded;
    }

    /**
     * Returns true when the active network is connected and either Wi-Fi reports CONNECTED, or
     * mobile reports CONNECTED and the active network is not roaming. Example: a connected mobile
     * network while roaming, with Wi-Fi off, gives false. A missing ConnectivityManager gives
     * false.
     */
    static boolean isNetworkConnected(Context context) {
        boolean isConnected = true;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            isConnected = false;
        } else {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            NetworkInfo.State mobileNetworkState =
                    getNetworkInfoState(connectivityManager, ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State wifiNetworkState =
                    getNetworkInfoState(connectivityManager, ConnectivityManager.TYPE_WIFI);

            if (activeNetwork == null || activeNetwork.isConnected() == false) {
                isConnected = false;
            } else {
                // When Wi-Fi is connected, roaming is never checked. The roaming flag comes from
                // the active network, not from the mobile NetworkInfo.
                if (wifiNetworkState != null &&
                        (wifiNetworkState.compareTo(NetworkInfo.State.CONNECTED) == 0)) {
                    isConnected = true;
                } else if (mobileNetworkState != null &&
                        (mobileNetworkState.compareTo(NetworkInfo.State.CONNECTED) == 0) &&
                        !activeNetwork.isRoaming()) {
                    isConnected = true;
                } else {
                    isConnected = false;
                }
            }
        }

        return isConnected;
    }

    private static NetworkInfo.State getNetworkInfoState(ConnectivityManager connectivityManager,
                                                         int type) {
        // A device with no network of this type gets null here, which the caller treats as not
        // connected.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(type);
        if (networkInfo != null) {
            return networkInfo.getState();
        }

        return null;
    }

    /**
     * Handler.post always queues the runnable on the main looper and returns at once, even when
     * called on the main thread, so the runnable never runs inline.
     */
    static void runOnMainThread(Context context, final Runnable runnable){
        Handler mainThreadHandler = new Handler(context.getMainLooper());
        mainThreadHandler.post(runnable);
    }
}
