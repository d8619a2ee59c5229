package com.lanretro.starmobile.ncw.collector.storage;

import android.net.Uri;

/**
 * Authority and base URI of the collector's content provider; the table URIs extend it.
 */
public class ProviderContract {
    public static String AUTHORITY = "com.lanretro.starmobile.ncw.collector.provider";
    public static Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
    public static Uri baseUri = CONTENT_URI;

    /**
     * Must run before a table URI class is first used, since their URIs are built from baseUri.
     */
    public static void setAuthority(String authority) {
        AUTHORITY = authority;
        CONTENT_URI = Uri.parse("content://" + authority);
        baseUri = CONTENT_URI;
    }
}
