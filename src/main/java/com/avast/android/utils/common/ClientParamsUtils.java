/*
 * Reports the default locale's language code and a lowercased, hyphenated locale tag.
 */
package com.avast.android.utils.common;

import java.util.Locale;

public final class ClientParamsUtils {

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLocaleTag() {
        // Example: en_US becomes en-us; Locale.US keeps the lowercasing independent of the default
        // locale.
        return Locale.getDefault().toString().toLowerCase(Locale.US).replace('_', '-');
    }
}
