/*
 * Turns a byte count into a short, readable size string. The count is scaled by powers of 1024,
 * and the unit letter is chosen from the exponent; formatBytes is formatBytesDetailed with one
 * decimal, trimmed zeros and binary suffixes.
 */
package com.avast.android.utils.math;

import java.text.NumberFormat;

/**
 * Utility methods for conversions.
 */
@SuppressWarnings("unused")
public final class ConvertUtils {

    /**
     * Format input number of bytes to readable format.
     *
     * @param bytes Amount to format
     */
    public static String formatBytes(long bytes) {
        return formatBytesDetailed(bytes, 1, true, false);
    }

    /**
     * Format input number of bytes to readable format. The value is always scaled by powers of 1024.
     *
     * @param bytes     Amount to format
     * @param decimals  Number of decimal places to keep
     * @param trimZeros If true, then trailing fractional zeros are removed, together with a trailing decimal separator.
     * @param useSi     If true, then suffixes like kB are used. If false, then suffixes like KiB are used.
     */
    public static String formatBytesDetailed(long bytes, int decimals, boolean trimZeros, boolean useSi) {
        // Negative counts also take this branch, so they are printed unscaled with a plain B
        // suffix.
        if (bytes < 1024) {
            return NumberFormat.getInstance().format(bytes) + " B";
        }
        int unit = 1024;
        // The exponent is the floor of log base 1024: 1536 gives about 1.06, so exp is 1 and the
        // value is 1.5.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        // exp - 1 indexes the letters, so exp 1 gives K (or k). Long.MAX_VALUE reaches exp 6,
        // which is E, so the index stays in range.
        String pre = (useSi ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (useSi ? "" : "i");
        // String.format uses the default locale, so the decimal separator may be a comma.
        String value = String.format("%." + decimals + "f", bytes / Math.pow(unit, exp));
        // Zeros are trimmed only when decimals > 0, otherwise "10" would become "1". With one
        // decimal, "1.50" becomes "1.5" and "2.0" becomes "2." and then "2".
        String trimmedValue = (trimZeros && decimals > 0) ? value.replaceAll("[0]*$", "").replaceAll("[.,]$", "") : value;
        return trimmedValue + " " + pre + "B";
    }
}
