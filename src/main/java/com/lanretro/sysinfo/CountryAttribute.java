/*
 * Reports the country name from Country.getCountry as the single entry
 * "maf.si.SymUtil.Country.CountryName". prepare fetches the name into a static field shared by all
 * instances, and both collect methods only read it. They therefore return "" until prepare has run
 * at least once.
 */
package com.lanretro.sysinfo;

import android.content.Context;

import com.lanretro.util.Country;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CountryAttribute extends DeviceMonitor {
    private static String countryName = "";
    private final Context context;

    public CountryAttribute(Context context, String[] packageKeys,
            String[] coreKeys) {
        super(packageKeys, coreKeys);
        this.context = context;
    }

    @Override
    public Map<String, String> collectValuesFor(InfoCallback cb,
            List<String> keys) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (String key : keys) {
            if (!matchesKey(key)) {
                continue;
            }
            // The first matching key ends the scan, and the callback passed in is not registered.
            map.put("maf.si.SymUtil.Country.CountryName", countryName);
            return map;
        }
        return map;
    }

    @Override
    void prepare() {
        countryName = Country.getCountry(context);
    }

    @Override
    Map<String, String> collectValues(List<String> keys) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (String key : keys) {
            if (!matchesKey(key)) {
                continue;
            }
            map.put("maf.si.SymUtil.Country.CountryName", countryName);
            return map;
        }
        return map;
    }
}
