/*
 * Gathers device and network helpers for the push client: preference storage, connectivity and
 * roaming checks, Play services status, URL connections wrapped for Firebase performance
 * monitoring, and the internal bump broadcast that SPOC's receiver consumes. It also derives a
 * network ID by SHA-1 hashing the Wi-Fi SSID or the carrier name, and cacheRegistration writes
 * that ID with the FCM status into SpocRegistrarCacheDB on a background thread. Every method works
 * from the application context captured at construction.
 */
package com.lanretro.spoc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.lanretro.symlog.SymLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/* default */ class Utilities {
    private final Context context;

    /* default */ Utilities(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    static Context getContext(Utilities utilities) {
        return utilities.context;
    }

    // Calculate the 40 character SHA1 string.
    private static String sha1(@NonNull String s) {
        // Encodes the string with the platform default charset; if SHA1 is unavailable, the input
        // comes back unhashed.
        try {
            MessageDigest messageDigestInstance = MessageDigest.getInstance("SHA1");
            messageDigestInstance.update(s.getBytes());
            return toHex(messageDigestInstance.digest());
        } catch (NoSuchAlgorithmException e) {
            SymLog.e("SPOCUtilities", "No SHA1 algorithm");
        }
        return s;
    }

    /**
     * Each byte is masked to the range 0 to 255, padded to two digits and uppercased: 0x0A gives
     * 0A and -1 gives FF, so a 20-byte digest yields 40 characters.
     */
    private static String toHex(@NonNull byte[] buf) {
        StringBuilder result = new StringBuilder();
        int len = buf.length;
        for (int i = 0; i < len; i++) {
            String tmp = Integer.toHexString(buf[i] & 0xFF);
            if (tmp.length() == 1) {
                result.append("0");
            }
            result.append(tmp);
        }
        return result.toString().toUpperCase(Locale.US);
    }

    // get the SSID of the connected wifi network
    @SuppressLint("MissingPermission")
    private String getWifiSsid() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = null;
        if (wifiManager != null) {
            final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (null != wifiInfo) {
                SymLog.v("wifiInfo", wifiInfo.toString());
                ssid = wifiInfo.getSSID();
            }
        }
        return ssid;
    }

    /* default */
    @Nullable
    String getWifiEntityId() {
        String ssid = getWifiSsid();
        // Only a non-empty SSID is hashed, with a prefix that ends in a space; otherwise the raw
        // value is returned.
        if (!TextUtils.isEmpty(ssid)) {
            ssid = sha1("FCM " + ssid);
        }
        return ssid;
    }

    // get the carrier entity
    private String getCarrierName() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = null;
        if (manager != null) {
            carrierName = manager.getNetworkOperatorName();
            SymLog.v("SPOCUtilities", "Operator name: " + carrierName);
        }
        return carrierName;
    }

    @Nullable
    /* default */ String getCarrierEntityId() {
        String carrierName = getCarrierName();
        if (!TextUtils.isEmpty(carrierName)) {
            // Unlike the Wi-Fi ID, this prefix has no space, so the two kinds of ID are hashed
            // from differently formed inputs.
            carrierName = sha1("FCM" + carrierName);
        }
        return carrierName;
    }

    /* default */ int getPrefInt(@NonNull String key) {
        // Missing keys read as 1 rather than 0.
        return getPrefs().getInt(key, 1);
    }

    @NonNull
    /* default */ SharedPreferences getPrefs() {
        return context.getSharedPreferences("pref_spoc", Context.MODE_PRIVATE);
    }

    @Nullable
    /* default */ String getPrefString(@NonNull String key) {
        return getPrefs().getString(key, "");
    }

    /* default */ boolean isNetworkConnected() {
        // No active network means disconnected. A Wi-Fi network counts when it is connected; any
        // other type must also not be roaming, so a roaming mobile connection reports disconnected
        // and makes SPOC stop polling.
        NetworkInfo activeNetwork = getActiveNetworkInfo2();

        if (activeNetwork == null) {
            return false;
        }

        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            return activeNetwork.isConnected();
        } else {
            return !isRoaming() && activeNetwork.isConnected();
        }
    }

    /* default */ int getPlayServicesStatus() {
        // Returns the raw ConnectionResult code; any code other than SUCCESS is logged as
        // unavailable but still returned.
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context);
        SymLog.d("SPOCUtilities", "isGooglePlayServicesAvailable return code " + result);
        if (result != ConnectionResult.SUCCESS) {
            SymLog.w("SPOCUtilities", "Google play service is not available on this device");
        }
        return result;
    }


    /* default */ boolean isRoaming() {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager.isNetworkRoaming();
        } catch (Exception e) {
            // Some device does not have Telephony manager and will throw exception
            return false; // no network is roaming
        }
    }

    @NonNull
    /* default */ String removeWhitespace(@Nullable String content) {
        if (content == null) {
            return "";
        }
        // The \s* alternative matches any run of whitespace, so every whitespace character, tabs
        // and line breaks included, is removed; null becomes an empty string.
        Pattern linePattern = Pattern.compile("\\s*|\t|\r|\n|\r\n");
        Matcher matcher = linePattern.matcher(content);
        return matcher.replaceAll("");
    }

    @NonNull
    /* default */ HttpURLConnection openConnection2(@NonNull String address) throws IOException {
        // Surrounding whitespace is trimmed before parsing, and a malformed address throws
        // MalformedURLException, which is an IOException.
        address = address.trim();
        return (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(address).openConnection());
    }

    /* default */ NetworkInfo getActiveNetworkInfo2() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /* default */ void sendInternalBump(int type, String entity, int channel, int revision, byte[] extra) {
        // Uses the same action and extra keys as SPOC's bump receiver; setting the package keeps
        // delivery inside this app.
        Intent intent = new Intent("com.lanretro.spoc.ACTION_SPOC_BUMP_INTERNAL");
        intent.setPackage(context.getPackageName());
        intent.putExtra("com.lanretro.spoc.EXTRA_TYPE", type);
        intent.putExtra("com.lanretro.spoc.EXTRA_ENTITY_ID", entity);
        intent.putExtra("com.lanretro.spoc.EXTRA_CHANNEL", channel);
        intent.putExtra("com.lanretro.spoc.EXTRA_REVISION", revision);
        intent.putExtra("com.lanretro.spoc.EXTRA_PAYLOAD", extra);
        context.sendBroadcast(intent);
    }

    /* default */ void putPrefInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        // apply writes to disk asynchronously, but a read right after it already sees the new
        // value in memory.
        editor.apply();
    }

    /* default */ void putPrefString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        editor.apply();
    }

    // To store SPOC cache to local.
    // Different types of network, will have different network id,
    // e.g. TYPE_WIFI, network id is the hashed Wi-Fi SSID, TYPE_MOBILE, network id is the hashed cellular carrier name
    // An EXPIRED status is not persisted.
    /* default */ void cacheRegistration(@NonNull FCMRegistrar.RegisterStatus status) {
        String entityId = null;
        NetworkInfo info = getActiveNetworkInfo2();

        if (info != null) {
            final int networkType = info.getType();
            // Other network types, and a mobile or Wi-Fi network whose name lookup returns null,
            // leave entityId null, so nothing is written.
            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                entityId = getCarrierEntityId();
            } else if (networkType == ConnectivityManager.TYPE_WIFI) {
                entityId = getWifiEntityId();
            }
            if (entityId != null && status != FCMRegistrar.RegisterStatus.EXPIRED) {
                final String finalEntityId = entityId;
                // The write runs on a new thread, so opening and querying the database stay off
                // the caller's thread, which may be SPOC's handler thread; the timestamp is taken
                // when that thread runs.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        long lastCheck = System.currentTimeMillis();
                        SpocRegistrarCacheDB.getInstance(getContext(Utilities.this)).updateCache(networkType, finalEntityId, lastCheck, status.getValue());
                    }
                }).start();
            }
        }
    }
}
