/*
 * Gathers device facts into a string map and hands it to a listener. doInBackground runs off the
 * main thread and computes only the root-indicator flags, returning a map with that single entry.
 * onPostExecute then runs on the main thread and adds locale, build, Play Store version, phone
 * type, total memory, network type and storage encryption entries to that same map before calling
 * listener.onDataReceived once. The first execute parameter is the root status string, and each
 * add helper writes exactly one key, storing an exception or error fact instead of a value when
 * its lookup fails.
 */
package com.lanretro.android.lifecycle;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lanretro.symlog.SymLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SystemInfoTask extends AsyncTask<String, Void, Map<String, String>> {

    private final Context context;
    private final SystemInfoListener listener;

    SystemInfoTask(Context context, SystemInfoListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(Map<String, String> facts) {

        LifeCycleHelper.putFact(facts, "sSiLocCtr", Locale.getDefault().getCountry());
        LifeCycleHelper.putFact(facts, "sSiLocLng", Locale.getDefault().getLanguage());
        LifeCycleHelper.putFact(facts, "sSiBldVerRel", Build.VERSION.RELEASE);
        LifeCycleHelper.putFact(facts, "sSiBldDis", Build.DISPLAY);
        LifeCycleHelper.putFact(facts, "sSiBldDev", Build.DEVICE);
        LifeCycleHelper.putFact(facts, "sSiBldHst", Build.HOST);
        LifeCycleHelper.putFact(facts, "sSiBldMfr", Build.MANUFACTURER);
        LifeCycleHelper.putFact(facts, "sSiBldMdl", Build.MODEL);
        LifeCycleHelper.putFact(facts, "sSiBldPrd", Build.PRODUCT);
        LifeCycleHelper.putFact(facts, "sSiBldCpuAbi", Build.CPU_ABI);
        LifeCycleHelper.putFact(facts, "sSiBldVerSdk", String.valueOf(Build.VERSION.SDK));
        addPlayStoreVersion(facts, "sSiDgstAMVer");
        addPhoneType(facts, "sSiCtxSvcTelPhnTyp");
        addMemTotal(facts, "sSiDgstMem");
        addNetworkType(facts, "sSiDgstNetTyp");
        addStorageEncryptionStatus(facts, "sSiCtxSvcDevPolSes");

        listener.onDataReceived(facts);
    }

    @Override
    protected Map<String, String> doInBackground(String... params) {
        Map<String, String> map = new HashMap<>();
        LifeCycleHelper.putFact(map, "sSiDgstRtd", buildDeviceFlags(params[0]));
        return map;
    }

    private void addPlayStoreVersion(Map<String, String> facts, String key) {

        try {
            // If the Play Store package is not installed, NameNotFoundException sends control to
            // the catch, which stores an exception fact for the key instead of a version name.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.android.vending", 0);
            LifeCycleHelper.putFact(facts, key, packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException ex) {
            LifeCycleHelper.putExceptionFact(facts, key, ex);
            SymLog.e("SystemInfoTask", ex.getMessage());
        }
    }

    private void addPhoneType(Map<String, String> facts, String key) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        // When no TelephonyManager is available, an error fact carrying PHONE_TYPE_NONE's value is
        // stored, the same number a device without telephony reports.
        if (tm != null) {
            LifeCycleHelper.putFact(facts, key, Integer.toString(tm.getPhoneType()));
        } else {
            LifeCycleHelper.putErrorFact(facts, key, Integer.toString(
                    TelephonyManager.PHONE_TYPE_NONE));
        }
    }

    // Comma-separated root indicators: s = root status given, t = test-keys build,
    // p = su found via "which", b = known su file present.
    private String buildDeviceFlags(String rootStatus) {

        // Example: with an empty rootStatus, test-keys in Build.TAGS, no which output and /sbin/su
        // present, the result is "t,b". With all four checks true it is "s,t,p,b". A comma is
        // added only when a flag precedes it, so the result never starts with a comma and is empty
        // when nothing matched.
        String deviceFlags = "";

        if (!TextUtils.isEmpty(rootStatus)) {      //s
            deviceFlags += "s";
        }

        if (hasTestKeys()) {      //t
            if (!deviceFlags.isEmpty()) {
                deviceFlags += ",";
            }
            deviceFlags += "t";
        }

        if (hasSuOnPath()) {      //p
            if (!deviceFlags.isEmpty()) {
                deviceFlags += ",";
            }
            deviceFlags += "p";
        }

        if (hasSuFile()) { //b
            if (!deviceFlags.isEmpty()) {
                deviceFlags += ",";
            }
            deviceFlags += "b";
        }

        return deviceFlags;
    }

    private static boolean hasTestKeys() {
        String buildTags = Build.TAGS;
        // Build.TAGS can be null, hence the check. contains matches a substring, so a tag list
        // such as "release-keys,test-keys" also counts.
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean hasSuOnPath() {
        boolean bRetVal = false;
        Process process = null;

        try {
            // If that which binary is absent, exec throws and the Throwable catch returns false.
            // The finally block destroys the child process on every path.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Only the first output line is read; any line at all counts as su being found.
            if (in.readLine() != null) {
                bRetVal = true;
            } else {
                bRetVal = false;
            }

            in.close();
        } catch (Throwable e) {
            bRetVal = false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }

        return bRetVal;
    }

    /**
     * Checked in this order, and the first path that exists makes hasSuFile return true without
     * checking the rest.
     */
    private static final String[] SU_PATHS = new String[]{"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"};

    private static boolean hasSuFile() {

        String[] paths = SU_PATHS;

        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }

        return false;
    }

    private void addMemTotal(Map<String, String> facts, String key) {

        BufferedReader reader = null;

        try {
            reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream("/proc/meminfo"), Charset.forName("UTF-8")), 8 * 1024);
            // Only the first line of /proc/meminfo is read, for example "MemTotal: 2048000 kB".
            // Splitting on whitespace gives token [1] = 2048000, and multiplying by 1024 stores
            // 2097152000 bytes. Only IOException is caught here.
            long memMax = Long.parseLong(reader.readLine().split("\\s+")[1]) * 1024;
            LifeCycleHelper.putLongFact(facts, key, memMax);

        } catch (IOException ex) {
            LifeCycleHelper.putExceptionFact(facts, key, ex);
            SymLog.e("SystemInfoTask", ex.getMessage());
        } finally {
            // The reader is closed on both the success and failure paths. A failing close is only
            // logged, so whatever fact was already stored stays.
            try {
                if (reader != null) {
                    reader.close();
                }

            } catch (IOException ex) {
                SymLog.e("SystemInfoTask", ex.getMessage());
            }
        }
    }

    protected void addNetworkType(Map<String, String> facts, String key) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        try {
            String networkType;
            // Wi-Fi is checked first, so a device connected on both Wi-Fi and mobile reports WIFI.
            // A connected mobile network reports ROAMING or MOBILE, and anything else reports
            // DISCONNECTED.
            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (networkInfo != null && networkInfo.isConnected()) {
                networkType = "WIFI";
            } else {
                networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if (networkInfo != null && networkInfo.isConnected()) {

                    if (networkInfo.isRoaming()) {
                        networkType = "ROAMING";
                    } else {
                        networkType = "MOBILE";
                    }
                } else {
                    networkType = "DISCONNECTED";
                }
            }

            LifeCycleHelper.putFact(facts, key, networkType);

        } catch (SecurityException ex) {
            LifeCycleHelper.putExceptionFact(facts, key, ex);
            SymLog.e("SystemInfoTask", ex.getMessage());
        }
    }

    private void addStorageEncryptionStatus(Map<String, String> facts, String key) {

        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Stores the integer from getStorageEncryptionStatus. When the manager is missing, it
        // stores ENCRYPTION_STATUS_UNSUPPORTED's value as an error fact.
        if (dpm != null) {
            LifeCycleHelper.putFact(facts, key, String.valueOf(dpm.getStorageEncryptionStatus()));
        } else {
            LifeCycleHelper.putErrorFact(facts, key, Integer.toString(DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED));
        }
    }

    /**
     * Called once, on the main thread, from onPostExecute with the completed map.
     */
    interface SystemInfoListener {
        void onDataReceived(Map<String, String> facts);
    }
}
