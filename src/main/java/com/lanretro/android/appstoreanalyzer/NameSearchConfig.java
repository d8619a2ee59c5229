/*
 * Gson-mapped search entries that each turn an app name, description and locale into a search URL
 * and hand it to WebSearchConfig.get. getPackageName tries the entries in list order and returns
 * the first non-empty package name, or an empty string when every entry fails.
 */
package com.lanretro.android.appstoreanalyzer;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lanretro.symlog.Log2;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

final class NameSearchConfig {
    private static final String TAG = "asm_NameSearchCfg";
    /**
     * A String.format pattern that receives appName, appDescription and locale.toString() in that
     * order; positional forms such as %3$s can pick only some of them.
     */
    @SerializedName("url")
    String url;
    @SerializedName("webSearchConfigs")
    List<WebSearchConfig> webSearchConfigs;

    static String getPackageName(List<NameSearchConfig> nameSearchConfigs, Locale locale, String appName, String appDescription) throws IOException {
        // Without entries or a locale there is nothing to search, so the result is empty.
        if (nameSearchConfigs == null || locale == null) {
            return "";
        }
        String packageName = "";

        for (NameSearchConfig nsc : nameSearchConfigs) {
            String url = String.format(nsc.url, appName, appDescription, locale.toString());
            Log2.debug(TAG, "get: url=" + url);

            packageName = WebSearchConfig.get(nsc.webSearchConfigs, locale, Uri.parse(url), appName, appDescription);
            // The first non-empty result ends the search; an IOException from a step is not caught
            // and ends the whole loop.
            if (!TextUtils.isEmpty(packageName)) {
                break;
            } else {
                Log2.error(TAG, "get: url=" + url + " failed");
            }
        }
        return packageName;
    }
}
