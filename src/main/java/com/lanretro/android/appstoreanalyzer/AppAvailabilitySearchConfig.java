package com.lanretro.android.appstoreanalyzer;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Checks whether a store still offers an app: its page (url template with package name and locale)
 * answers 200.
 */
final class AppAvailabilitySearchConfig {
    @SerializedName("url")
    String url;

    boolean checkAppAvailability(String packageName, Locale locale) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                String.format(url, packageName, locale.toString())).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } finally {
            connection.disconnect();
        }
    }
}
