package com.lanretro.android.appstoreanalyzer;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.lanretro.symlog.Log2;

import org.jsoup.nodes.Document;

import java.io.IOException;
import java.util.Locale;

/**
 * Reads an app's details from its store page: the url template gets the package name and the
 * locale; each detail has its own page content extractor.
 */
final class AppInfoSearchConfig {
    private static final String TAG = "asm_AppInfoSearchCfg";

    @SerializedName("url")
    String url;
    @SerializedName("title")
    PageContentConfig title;
    @SerializedName("summary")
    PageContentConfig summary;
    @SerializedName("category")
    PageContentConfig category;
    @SerializedName("developer")
    PageContentConfig developer;
    @SerializedName("website")
    PageContentConfig website;
    @SerializedName("email")
    PageContentConfig email;
    @SerializedName("privacyPolicyUrl")
    PageContentConfig privacyPolicyUrl;

    /** The result is SUCCESS with the details found, or NETWORK_ERROR when the page can't be read. */
    AppInfo get(Locale locale, String packageName) {
        AppInfo details = new AppInfo(packageName);
        details.setLocale(locale);
        Document doc;
        try {
            doc = AppStoreUtils.fetchDocument(Uri.parse(String.format(url, Uri.encode(packageName), locale.toString())), locale);
        } catch (IOException e) {
            Log2.warn(TAG, "get: " + e.getMessage());
            doc = null;
        }
        if (doc == null) {
            details.setResult(AppInfo.Result.NETWORK_ERROR);
            return details;
        }
        details.setTitle(read(title, doc, packageName));
        details.setSummary(read(summary, doc, packageName));
        details.setCategory(read(category, doc, packageName));
        details.setDeveloper(read(developer, doc, packageName));
        details.setWebsite(read(website, doc, packageName));
        details.setEmail(read(email, doc, packageName));
        details.setPrivacyPolicyUrl(read(privacyPolicyUrl, doc, packageName));
        details.setResult(AppInfo.Result.SUCCESS);
        return details;
    }

    private static String read(PageContentConfig config, Document doc, String packageName) {
        return config == null ? "" : config.get(doc, packageName, "");
    }

    /** Copies the details read from the store page into the search result. */
    static void mergeAppDetails(AppInfo details, AppInfo result) {
        result.setTitle(details.getTitle());
        result.setSummary(details.getSummary());
        result.setCategory(details.getCategory());
        result.setDeveloper(details.getDeveloper());
        result.setWebsite(details.getWebsite());
        result.setEmail(details.getEmail());
        result.setPrivacyPolicyUrl(details.getPrivacyPolicyUrl());
    }
}
