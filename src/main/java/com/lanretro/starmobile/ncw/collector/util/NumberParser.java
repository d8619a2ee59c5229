package com.lanretro.starmobile.ncw.collector.util;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public final class NumberParser {

    /**
     * Parses the string to an int. The number may be formatted according to
     * locale.
     * If the string cannot be parsed, return 0.
     *
     * @param str The string to be parsed.
     *
     * @return The int value.
     */
    public static int parseInt(final String str) {
        int ret = 0;
        // Parsing depends on the default locale. In an English locale "1,234" gives 1234. Parsing
        // stops at the first unusable character, so "12abc" gives 12. intValue drops the fraction,
        // so "3.7" gives 3.
        NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
        try {
            ret = nf.parse(str).intValue();
        } catch (ParseException e) {
            CollectorUtils.logDebug("get exp when parse:" + str);
        }
        return ret;
    }

    /**
     * Parses the string to a long. The number may be formatted according to
     * locale.
     * If the string cannot be parsed, return 0.
     *
     * @param str The string to be parsed.
     *
     * @return The long value.
     */
    public static long parseLong(final String str) {
        long ret = 0;
        // Same rules as parseInt. A null str makes parse throw NullPointerException, which is not
        // caught here.
        NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
        try {
            ret = nf.parse(str).longValue();
        } catch (ParseException e) {
            CollectorUtils.logDebug("get exp when parse:" + str);
        }
        return ret;
    }

}
