/*
 * Keeps sync-error state in the "o2SyncError" shared preferences file: a retry count, two string
 * lists stored as Gson JSON, and an error description string. Each save uses apply(), so the write
 * is asynchronous and a read right after it returns the in-memory value. The save and get methods
 * for a key are paired and must agree on the key name and on a list of strings.
 */
package com.lanretro.oxygen.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanretro.symlog.SymLog;

import java.util.List;

@Deprecated
public class O2SyncErrorPreference {
    public static void saveRetryCount(Context context, int i) {
        context.getSharedPreferences("o2SyncError", 0).edit().putInt("retrycount", i).apply();
    }

    public static void saveToRevisionList(Context context, List list) {
        SharedPreferences.Editor edit = context.getSharedPreferences("o2SyncError", 0).edit();
        // A null or empty list removes the key instead of storing "[]".
        if (list == null || list.isEmpty()) {
            edit.remove("torevisionlist").apply();
        } else {
            edit.putString("torevisionlist", new Gson().toJson(list)).apply();
        }
    }

    public static void saveToRevisionListUserEntity(Context context, List list) {
        SharedPreferences.Editor edit = context.getSharedPreferences("o2SyncError", 0).edit();
        if (list == null || list.isEmpty()) {
            edit.remove("torevisionlistUserEntity").apply();
        } else {
            edit.putString("torevisionlistUserEntity", new Gson().toJson(list)).apply();
        }
    }

    /**
     * The error string is built first and only then written under "errorContent", replacing any
     * earlier one.
     */
    public static void storeErrorContent(String str, String str2, String[] strArr, Context context) {
        String buildErrorContent = buildErrorContent(str, str2, strArr);
        SharedPreferences sharedPreferences = context.getSharedPreferences("o2SyncError", 0);
        SymLog.d("O2SyncErrorPreference", "testO2SyncError encoded string is: " + buildErrorContent);
        sharedPreferences.edit().putString("errorContent", buildErrorContent).apply();
    }

    /**
     * ("put", "404", {"a", "b"}) gives "method=put&code=404&paths=a;b;": every path, including the
     * last, ends with ';', and an empty array leaves "paths=" with nothing after it.
     */
    private static String buildErrorContent(String str, String str2, String[] strArr) {
        StringBuilder sb = new StringBuilder("");
        sb.append("method=" + str);
        sb.append("&");
        sb.append("code=" + str2);
        sb.append("&");
        sb.append("paths=");
        for (String str3 : strArr) {
            sb.append(str3);
            sb.append(";");
        }
        return sb.toString();
    }

    public static int getRetryCount(Context context) {
        // Returns 0 until saveRetryCount has stored a value.
        return context.getSharedPreferences("o2SyncError", 0).getInt("retrycount", 0);
    }

    public static List getToRevisionList(Context context) {
        String string = context.getSharedPreferences("o2SyncError", 0).getString("torevisionlist", "");
        // The anonymous TypeToken subclass records List<String>, so Gson builds a list of strings
        // from the stored JSON array.
        return (List) new Gson().fromJson(string, new TypeToken<List<String>>() {
        }.getType());
    }

    public static List getToRevisionListUserEntity(Context context) {
        String string = context.getSharedPreferences("o2SyncError", 0).getString("torevisionlistUserEntity", "");
        return (List) new Gson().fromJson(string, new TypeToken<List<String>>() {
        }.getType());
    }

    public interface O2SyncErrorListener {
    }
}
