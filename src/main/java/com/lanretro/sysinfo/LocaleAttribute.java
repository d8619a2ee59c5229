/*
 * Reports the default Locale's country, language and their ISO three-letter codes under
 * "maf.si.java.util.Locale.Default." keys. collectValues handles two kinds of request: a key
 * matching the whole package yields all four entries and ends the scan, while an exact key name
 * yields just that entry. collectValuesFor ignores its callback and delegates, so values are read
 * fresh on each call.
 */
package com.lanretro.sysinfo;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

/**
 * SystemInfo attribute provider for Locale
 */
class LocaleAttribute extends DeviceMonitor {
    public LocaleAttribute(String[] packageKeys, String[] coreKeys) {
        super(packageKeys, coreKeys);
    }

    @Override
    public Map<String, String> collectValuesFor(InfoCallback cb,
            List<String> keys) {
        return collectValues(keys);
    }

    @Override
    Map<String, String> collectValues(List<String> keys) {
        Map<String, String> map = new HashMap<String, String>();
        for (String key : keys) {
            if (!(matchesPackage(key))) {
                // Keys that match neither the package nor one of the four names are skipped
                // without adding an entry.
                if (TextUtils.equals(key, "maf.si.java.util.Locale.Default.Country")) {
                    map.put("maf.si.java.util.Locale.Default.Country", Locale
                            .getDefault().getCountry());
                } else if (TextUtils.equals(key, "maf.si.java.util.Locale.Default.Language")) {
                    map.put("maf.si.java.util.Locale.Default.Language", Locale
                            .getDefault().getLanguage());
                } else if (TextUtils.equals(key, "maf.si.java.util.Locale.Default.ISO3Language")) {
                    map.put("maf.si.java.util.Locale.Default.ISO3Language",
                            getIso3Language(Locale.getDefault()));
                } else if (TextUtils.equals(key, "maf.si.java.util.Locale.Default.ISO3Country")) {
                    map.put("maf.si.java.util.Locale.Default.ISO3Country",
                            getIso3Country(Locale.getDefault()));
                }
                continue;
            }
            map.put("maf.si.java.util.Locale.Default.Country", Locale.getDefault()
                    .getCountry());
            map.put("maf.si.java.util.Locale.Default.Language", Locale.getDefault()
                    .getLanguage());
            map.put("maf.si.java.util.Locale.Default.ISO3Language",
                    getIso3Language(Locale.getDefault()));
            map.put("maf.si.java.util.Locale.Default.ISO3Country",
                    getIso3Country(Locale.getDefault()));
            // Any single-key entries written earlier in the loop are overwritten with the same
            // values, so the result does not depend on key order.
            break;
        }
        return map;
    }

    /**
     * Returns "" when the locale's language has no three-letter code and MissingResourceException
     * is thrown; getIso3Country does the same for the country.
     */
    private static String getIso3Language(Locale locale) {
        String code = "";
        try {
            code = locale.getISO3Language();
        } catch (MissingResourceException e) {
            // ignore
        }
        return code;
    }

    private static String getIso3Country(Locale locale) {
        String country = "";
        try {
            country = locale.getISO3Country();
        } catch (MissingResourceException e) {
            // ignore
        }
        return country;
    }
}
