/*
 * Reports the locale of the current resource configuration as country, language and their ISO3
 * codes, under the "maf.si.Context.Resources.Configuration.locale" keys. collectValues walks the
 * interests. A key naming that namespace, or any level above it, fills all four values at once,
 * while a full key fills only its own value. Other keys are ignored. collectValuesFor returns the
 * same map and does not use the callback.
 */
package com.lanretro.sysinfo;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

class LocaleMonitor extends DeviceMonitor
{

    public LocaleMonitor(Context aContext, String[] aPackageNS, String[] keys)
    {
        super(aPackageNS, keys);
        context = aContext;
    }

    /**
     * Used on each collection to read the current configuration, so a locale change is picked up
     * on the next call.
     */
    private final Context context;

    @Override
    public Map<String, String> collectValuesFor(InfoCallback aCallback,
            List<String> aInterests)
    {
        // The callback is neither registered nor notified. Values come back only through the
        // returned map, which CollectTask discards.
        Map<String, String> tmp = collectValues(aInterests);

        return tmp;
    }

    @Override
    Map<String, String> collectValues(List<String> aInterests)
    {
        Map<String, String> tmp = new HashMap<String, String>();

        // The locale is read once per call.
        Locale locale = context.getResources().getConfiguration().locale;

        for (String key : aInterests)
        {
            // matchesPackage accepts "maf.si" and each longer prefix down to
            // "maf.si.Context.Resources.Configuration.locale", but not the leaf keys. For example,
            // the interest "maf.si.Context" gives all four entries, and the break ends the loop
            // because later interests could add nothing new.
            if (this.matchesPackage(key))
            {
                tmp.put("maf.si.Context.Resources.Configuration.locale.Country",
                        locale.getCountry());
                tmp.put("maf.si.Context.Resources.Configuration.locale.Language",
                        locale.getLanguage());
                tmp.put("maf.si.Context.Resources.Configuration.locale.ISO3Language",
                        getIso3Language(locale));
                tmp.put("maf.si.Context.Resources.Configuration.locale.ISO3Country",
                        getIso3Country(locale));
                break;
            }

            // This is an exact, case-sensitive comparison. Each match continues to the next
            // interest, so the remaining tests are skipped.
            if (TextUtils.equals(key,
                    "maf.si.Context.Resources.Configuration.locale.Country"))
            {
                tmp.put("maf.si.Context.Resources.Configuration.locale.Country",
                        locale.getCountry());
                continue;
            }

            if (TextUtils.equals(key,
                    "maf.si.Context.Resources.Configuration.locale.Language"))
            {
                tmp.put("maf.si.Context.Resources.Configuration.locale.Language",
                        locale.getLanguage());
                continue;
            }

            if (TextUtils.equals(key,
                    "maf.si.Context.Resources.Configuration.locale.ISO3Language"))
            {
                String isO3Language = getIso3Language(locale);
                tmp.put("maf.si.Context.Resources.Configuration.locale.ISO3Language",
                        isO3Language);
                continue;
            }

            if (TextUtils.equals(key,
                    "maf.si.Context.Resources.Configuration.locale.ISO3Country"))
            {
                String isO3Country = getIso3Country(locale);
                tmp.put("maf.si.Context.Resources.Configuration.locale.ISO3Country",
                        isO3Country);
                continue;
            }
        }
        // An empty map is returned when no interest matches.
        return tmp;
    }

    /**
     * Returns the ISO3 language of the locale, or an empty string when it is
     * not available.
     */
    private static String getIso3Language(Locale locale)
    {
        String result = "";
        try
        {
            result = locale.getISO3Language();
        }
        catch (MissingResourceException e)
        {
            // no ISO3 code available
        }
        return result;
    }

    /**
     * Returns the ISO3 country of the locale, or an empty string when it is
     * not available.
     */
    private static String getIso3Country(Locale locale)
    {
        String result = "";
        try
        {
            result = locale.getISO3Country();
        }
        catch (MissingResourceException e)
        {
            // no ISO3 code available
        }
        return result;
    }

}
