/*
 * Holds a SharedPreferences instance that connectors use instead of their own encrypted file when
 * it isn't null.
 */
package com.avast.android.lib.cloud.config;

import android.content.SharedPreferences;

public class LibConfig {
    private static SharedPreferences sharedPreferences;

    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
