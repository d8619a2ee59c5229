package com.lanretro.android.appstoreanalyzer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A regular-expression replacement applied to an extracted value; a list runs in order.
 */
final class TransformConfig {
    @SerializedName("pattern")
    String pattern;
    @SerializedName("replacement")
    String replacement;

    static String get(String value, List<TransformConfig> transforms) {
        String result = value;
        for (TransformConfig transform : transforms) {
            result = result.replaceAll(transform.pattern, transform.replacement == null ? "" : transform.replacement);
        }
        return result;
    }
}
