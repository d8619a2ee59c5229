/*
 * Reports the installed version name of the "com.android.vending" package under
 * "maf.si.android.market.version". Both collect methods write the entry for the first key accepted
 * by matchesKey and return. The callback passed to collectValuesFor is not registered, so no
 * updates follow.
 */
package com.lanretro.sysinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanretro.symlog.SymLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MarketVersionAttribute extends DeviceMonitor {
    private final Context context;

    MarketVersionAttribute(Context context, String[] packageKeys,
            String[] coreKeys) {
        super(packageKeys, coreKeys);
        this.context = context;
    }

    private String getMarketVersion() {
        // Kept when the package is not installed: NameNotFoundException is logged and "UNKNOWN" is
        // returned instead.
        String marketVersion = "UNKNOWN";
        try {
            // Flags 0 requests only the basic PackageInfo, which already carries versionName.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(
                    "com.android.vending", 0);
            marketVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            SymLog.logError("SystemInfoAttributeMarketVersion", e.getMessage());
        }

        return marketVersion;
    }

    @Override
    Map<String, String> collectValuesFor(InfoCallback cb, List<String> keys) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (String key : keys) {
            if (matchesKey(key)) {
                map.put("maf.si.android.market.version", getMarketVersion());
                return map;
            }
        }
        return map;
    }

    @Override
    Map<String, String> collectValues(List<String> keys) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (String key : keys) {
            if (matchesKey(key)) {
                map.put("maf.si.android.market.version", getMarketVersion());
                return map;
            }
        }
        return map;
    }
}
