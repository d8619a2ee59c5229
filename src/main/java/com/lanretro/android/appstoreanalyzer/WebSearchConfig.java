/*
 * Runs a chain of JSON-configured steps that derive a package name, each step reading a Uri and
 * extracting one string that is passed on to the next. get walks the steps in order: the Uri
 * starts as the search URL and a step may replace it with its own url pattern, filled with the
 * encoded previous value, or with the previous value itself. A step extracts its value with a page
 * content, query parameter or path segment rule, in that priority, and then applies optional
 * transforms. A null document, an empty value or a malformed URL at any step stops the chain with
 * an empty result.
 */
package com.lanretro.android.appstoreanalyzer;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lanretro.symlog.Log2;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.jsoup.nodes.Document;

final class WebSearchConfig {
    private static final String TAG = "asm_WebSearchCfg";
    /**
     * Optional pattern with one %s that receives the URI-encoded value from the previous step
     * (empty on the first step).
     */
    @SerializedName("url")
    String url;
    @SerializedName("pathSegmentConfig")
    PathSegmentConfig pathSegmentConfig;
    @SerializedName("queryParameterConfig")
    QueryParameterConfig queryParameterConfig;
    @SerializedName("pageContentConfig")
    PageContentConfig pageContentConfig;
    @SerializedName("transformConfigs")
    List<TransformConfig> transformConfigs;

    static String get(List<WebSearchConfig> webSearchConfigs, Locale locale, Uri arg, String appName, String appDescription) throws IOException {
        String packageName = "";
        if (webSearchConfigs == null || locale == null || arg == null) {
            return packageName;
        }

        Uri uri = arg;
        int index = 0;
        for (Iterator<WebSearchConfig> i = webSearchConfigs.iterator(); i.hasNext();) {
            WebSearchConfig wsc = i.next();
            if (!TextUtils.isEmpty(wsc.url)) {
                // A step's own url pattern wins; otherwise the previous value is used as the Uri;
                // otherwise the current Uri is kept, which on the first step is the search URL
                // passed in.
                uri = Uri.parse(String.format(wsc.url, Uri.encode(packageName)));
            } else if (!TextUtils.isEmpty(packageName)) {
                uri = Uri.parse(packageName);
            }
            if (uri == null) {
                Log2.warn(TAG, "uri is null");
                return "";
            }
            Log2.debug(TAG, "uri=" + uri.toString());

            // Only one rule runs per step, checked in this order: page content first, then query
            // parameter, then path segment.
            if (wsc.pageContentConfig != null) {
                Document doc = AppStoreUtils.fetchDocument(uri, locale);
                if (doc == null) {
                    Log2.warn(TAG, "pageContentConfig: document is null.");
                    return "";
                }
                // Only the first step matches against the app name and description; later steps
                // pass the previous value as the name and an empty description.
                if (index == 0 && appName != null && appDescription != null) {
                    packageName = wsc.pageContentConfig.get(doc, appName, appDescription);
                } else {
                    packageName = wsc.pageContentConfig.get(doc, packageName, "");
                }
                Log2.debug(TAG, "pageContentConfig: value=" + packageName);
                if (TextUtils.isEmpty(packageName)) {
                    Log2.warn(TAG, "pageContentConfig: empty value");
                    return packageName;
                }
                // Only when another step follows, the extracted value is resolved against the
                // current page URL, so a relative link such as ../details?id=x becomes an absolute
                // URL the next step can parse.
                if (i.hasNext()) {
                    // resolve the extracted value against the current page for the next step
                    try {
                        URL tempUrl = new URL(new URL(uri.toString()), packageName);
                        packageName = tempUrl.toString();
                    } catch (MalformedURLException e) {
                        Log2.warn(TAG, "pageContentConfig MalformedURLException: " + e.getMessage());
                        return "";
                    }
                }
            } else if (wsc.queryParameterConfig != null) {
                packageName = wsc.queryParameterConfig.get(uri);
                Log2.debug(TAG, "queryParameterConfig: value=" + packageName);
                if (TextUtils.isEmpty(packageName)) {
                    Log2.warn(TAG, "empty QueryParameter=" + wsc.queryParameterConfig.name);
                    return "";
                }
            } else if (wsc.pathSegmentConfig != null) {
                packageName = wsc.pathSegmentConfig.get(uri);
                Log2.debug(TAG, "pathSegmentConfig: value=" + packageName);
                if (TextUtils.isEmpty(packageName)) {
                    Log2.warn(TAG, "empty PathSegment=" + wsc.pathSegmentConfig.segment);
                    return "";
                }
            } else {
                Log2.warn(TAG, "invalid webSearchConfig json index=" + index);
                return "";
            }
            // Transforms run after any of the three rules, and an empty transform result also ends
            // the chain.
            if (wsc.transformConfigs != null) {
                packageName = TransformConfig.get(packageName, wsc.transformConfigs);
                Log2.debug(TAG, "transformConfigs: value=" + packageName);
                if (TextUtils.isEmpty(packageName)) {
                    Log2.warn(TAG, "empty after transformConfigs");
                    return "";
                }
            }
            // Counts finished steps; it decides which inputs the page content rule gets and is
            // logged when a step has no rule.
            index++;
        }
        // The value left by the last step is the package name; an empty step list returns the
        // empty string it started with.
        return packageName;
    }
}
