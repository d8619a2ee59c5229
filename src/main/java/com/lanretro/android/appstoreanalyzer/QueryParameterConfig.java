package com.lanretro.android.appstoreanalyzer;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

/**
 * Takes a value from a query parameter of the current uri.
 */
final class QueryParameterConfig {
    @SerializedName("name")
    String name;

    String get(Uri uri) {
        String value = uri == null ? null : uri.getQueryParameter(name);
        return value == null ? "" : value;
    }
}
