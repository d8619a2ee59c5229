/*
 * Helpers for filling in device values. System properties are read by running getprop and parsing
 * its bracketed output, and resolveInt and resolveString fall back to those properties when a
 * value is missing.
 */
package com.avast.android.shepherd2.internal;

import android.text.TextUtils;

import com.avast.android.shepherd2.LH;
import com.avast.android.utils.io.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;

public class Utils {

    /**
     * Trims the input and returns the text between the first '[' and the last ']'. Input without
     * both brackets comes back trimmed, and null or empty gives "".
     */
    private static String stripBrackets(String brStr) {
        if (TextUtils.isEmpty(brStr)) {
            return "";
        }

        String outStr = brStr.trim();

        int startIndex = outStr.indexOf('[');
        int endIndex = outStr.lastIndexOf(']');
        if (startIndex != -1 && endIndex != -1) {
            outStr = outStr.substring(startIndex + 1, endIndex);
        }

        return outStr;
    }

    public static HashMap<String, String> getSystemProperties() {
        HashMap<String, String> map = new HashMap<>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop");
            String[] lines = readLines(process.getInputStream());

            if (lines.length > 0) {
                for (String line : lines) {
                    // A line like "[ro.build.type]: [user]" yields key "ro.build.type" and value
                    // "user". A line with another ':' splits into more than two parts and is
                    // skipped.
                    String[] split = line.split(":");
                    if (split.length == 2) {
                        String key = stripBrackets(split[0]);
                        String val = stripBrackets(split[1]);
                        map.put(key, val);
                    }
                }
            }
        } catch (Throwable e) { //catch everything
            LH.def.verbose(e, "Failed to run getprop");
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return map;
    }

    /** The list as a JSON array. */
    public static String toJsonString(java.util.List<?> list) {
        return new com.google.gson.Gson().toJson(list);
    }

    /**
     * Returns null, not an empty string, for a null or empty collection.
     */
    public static String join(Collection modPackages) {
        String out = null;
        if (modPackages != null && !modPackages.isEmpty()) {
            out = TextUtils.join(",", modPackages);
        }
        return out;
    }

    // check system properties for missing values
    public static int resolveInt(int val, HashMap map, String key) {
        // Zero counts as missing. A property such as "23" replaces it, while an empty or non-digit
        // property leaves 0.
        if (val == 0) {
            String propVal = (String) map.get(key);
            if (!TextUtils.isEmpty(propVal) && TextUtils.isDigitsOnly(propVal)) {
                // this does not check for string overflow
                val = Integer.parseInt(propVal);
            }
        }
        return val;
    }

    // check system properties for missing values
    public static String resolveString(String str, HashMap map, String key) {
        // Empty or "unknown" counts as missing. With no property value the result is "unknown", so
        // null input never comes back null.
        if ("unknown".equals(str) || TextUtils.isEmpty(str)) {
            String propVal = (String) map.get(key);
            if (!TextUtils.isEmpty(propVal)) {
                str = propVal;
            } else {
                str = "unknown";
            }
        }
        return str;
    }

    public static String[] readLines(InputStream in) throws IOException {
        // A null stream gives an empty array rather than an exception.
        if (in == null) {
            return new String[0];
        }
        return StreamUtils.readLines(in);
    }
}
