/*
 * Reports the Wi-Fi MAC address from WifiManager's connection info and pushes changes to
 * registered callbacks. putMacAddress passes an anonymous WifiInfoReader to putWifiValue, which
 * writes either the value or an error entry. collectValuesFor adds into the shared
 * cachedAttributes, returns a copy, registers the callback and subscribes to WifiStateReceiver.
 * onWifiStateChanged rereads into a fresh map and replaces the cache after notifying.
 */
package com.lanretro.sysinfo;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class WifiMacAttribute extends DeviceMonitor implements WifiStateListener {
    /**
     * Entries are added without clearing, so an error key from an earlier read stays beside a
     * later MAC entry until onWifiStateChanged swaps in a new map.
     */
    private Map<String, String> cachedAttributes = new HashMap<String, String>();
    private final Context context;

    public WifiMacAttribute(Context ctx, String[] packageKeys, String[] coreKeys) {
        super(packageKeys, coreKeys);
        context = ctx;
    }

    /**
     * Returns true only when connection info was available and the reader's value was stored. Each
     * failure path writes a "/e" key instead, holding "null", "system service not found" or
     * "permission".
     */
    private boolean putWifiValue(Map<String, String> map, String attrName,
            WifiInfoReader reader) {
        try {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo info = wifiManager.getConnectionInfo();
                if (info != null) {
                    map.put(attrName, reader.extractValue(info));
                    return true;
                } else {
                    map.put("maf.si.Context.SystemService.WifiService.Connectioninfo/e", "null");
                }
            } else {
                map.put("maf.si.Context.SystemService.WifiService/e",
                        "system service not found");
            }
        } catch (Exception e) {
            // Any Exception from the service lookup or the reader is recorded as a permission
            // error.
            map.put("maf.si.Context.SystemService.WifiService/e", "permission");
        }

        return false;
    }

    private boolean putMacAddress(Map<String, String> map) {
        return putWifiValue(map, "maf.si.Context.SystemService.WifiService.ConnectionInfo.MacAddress",
                new WifiInfoReader() {
                    @Override
                    public String extractValue(WifiInfo info) {
                        return info.getMacAddress();
                    }
                });
    }

    @Override
    protected synchronized Map<String, String> collectValuesFor(
            InfoCallback cb, List<String> keys) {
        for (String key : keys) {
            if (matchesKey(key)) {
                putMacAddress(cachedAttributes);
                addCallback(cb);
                WifiStateReceiver.getInstance().addListener(this);
                return new HashMap<String, String>(cachedAttributes);
            }
        }
        return new HashMap<String, String>();
    }

    @Override
    protected void unregister(InfoCallback cb) {
        super.unregister(cb);
        WifiStateReceiver.getInstance().removeListener(this);
    }

    @Override
    Map<String, String> collectValues(List<String> keys) {
        for (String key : keys) {
            if (matchesKey(key)) {
                putMacAddress(cachedAttributes);
                return new HashMap<String, String>(cachedAttributes);
            }
        }
        return new HashMap<String, String>();
    }

    @Override
    public void onWifiStateChanged(int state) {
        // Transitional states are skipped; only settled states, such as enabled or disabled,
        // trigger a reread.
        if (state == WifiManager.WIFI_STATE_DISABLING
                || state == WifiManager.WIFI_STATE_ENABLING) {
            return;
        }
        HashMap<String, String> newmap = new HashMap<String, String>();
        putMacAddress(newmap);
        // we send ACTION_WIFI_STATE_CHANGED both when ENABLING and when
        // ENABLED, but the getConnectionInfo will only return data
        // immediately after we've already seen ENABLED state.
        if (newmap.get("maf.si.Context.SystemService.WifiService.ConnectionInfo.MacAddress") != null
                && !cachedAttributes.equals(newmap)) {
            // Reached only when a MAC value was stored and the new map differs from the cache. A
            // null MAC, as when only an error key was written, never notifies.
            start();
            notifyCallbacks(newmap);
            cachedAttributes = newmap;
        }
    }
}
