/*
 * Static helpers that store and read long and string values in one private SharedPreferences file.
 * The writes use commit, which blocks the calling thread until the value reaches disk.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;
import android.content.SharedPreferences;

final class PrefsStore {

    /**
     * The file name comes from the class's simple name, so renaming the class would point to a
     * new, empty file.
     */
    static final String prefsName = PrefsStore.class.getSimpleName();

    static void putLong(Context context, String key, long value) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    static long getLong(Context context, String key) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A missing key reads as 0, which cannot be told apart from a stored 0.
        return sharedPrefs.getLong(key, 0);
    }

    static void putString(Context context, String key, String value) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    static String getString(Context context, String key) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A missing key reads as an empty string, not as null.
        return sharedPrefs.getString(key, "");
    }
}
