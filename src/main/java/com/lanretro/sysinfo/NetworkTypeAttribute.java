/*
 * Classifies the active connection as WIFI, MOBILE, ROAMING or DISCONNECTED and reports it under
 * "maf.si.device.connectivity.NetworkType". readNetworkType writes the entry and returns the
 * value, which the collect methods and the connectivity listener keep in currentType.
 * collectValuesFor also registers the callback and subscribes to ConnectivityMonitor.
 * onConnectivityChanged then rereads the type and notifies callbacks only when it differs from the
 * last reading.
 */
package com.lanretro.sysinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Information provider for the currently active network types.
 */
class NetworkTypeAttribute extends DeviceMonitor implements
        ConnectivityListener {
    private final Context context;
    /**
     * Holds the last value returned by readNetworkType, including "permission" on failure; it is
     * null before the first read.
     */
    private String currentType;

    public NetworkTypeAttribute(Context ctxt, String[] packageKeys,
            String[] coreKeys) {
        super(packageKeys, coreKeys);
        context = ctxt;
    }

    @Override
    synchronized Map<String, String> collectValuesFor(InfoCallback cb,
            List<String> keys) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (String key : keys) {
            if (!matchesKey(key)) {
                continue;
            }
            currentType = readNetworkType(context, map);
            addCallback(cb);
            ConnectivityMonitor loader = ConnectivityMonitor.getInstance();
            loader.addListener(this);
            return map;
        }
        return map;
    }

    @Override
    Map<String, String> collectValues(List<String> keys) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (String key : keys) {
            if (!matchesKey(key)) {
                continue;
            }
            // Also updates currentType, so a later change check compares against this reading.
            currentType = readNetworkType(context, map);
            return map;
        }
        return map;
    }

    @Override
    public synchronized void onConnectivityChanged() {
        String prevType = currentType;
        HashMap<String, String> newmap = new HashMap<String, String>();
        currentType = readNetworkType(context, newmap);
        // Before any read prevType is null, so the first change always notifies. After that, for
        // example, WIFI then MOBILE notifies, while WIFI then WIFI does not.
        if (!TextUtils.equals(prevType, currentType)) {
            start();
            notifyCallbacks(newmap);
        }
    }

    protected String readNetworkType(Context context, Map<String, String> map) {
        String key = "maf.si.device.connectivity.NetworkType";
        String value;
        ConnectivityManager conMan = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // expect null or 1 (Wifi)
            NetworkInfo wifiNetwork = conMan.getNetworkInfo(1);
            // Wi-Fi is checked first, so when both links report connected the result is WIFI.
            if (wifiNetwork != null && wifiNetwork.isConnected()) {
                value = "WIFI";
            } else {
                // expect null or 0 (Mobile)
                NetworkInfo mobileNetwork = conMan.getNetworkInfo(0);
                if (mobileNetwork != null && mobileNetwork.isConnected()) {
                    boolean roaming = mobileNetwork.isRoaming();
                    value = roaming ? "ROAMING" : "MOBILE";
                } else {
                    value = "DISCONNECTED";
                }
            }
        } catch (SecurityException e) {
            // On a missing permission the key gets a "/e" suffix, and "permission" is also
            // returned as the type.
            key += "/e";
            value = "permission";
        }

        map.put(key, value);
        return value;
    }

    @Override
    protected void unregister(InfoCallback cb) {
        super.unregister(cb);
        ConnectivityMonitor loader = ConnectivityMonitor.getInstance();
        // Any unregistering callback drops the monitor subscription.
        loader.removeListener(this);
    }
}
