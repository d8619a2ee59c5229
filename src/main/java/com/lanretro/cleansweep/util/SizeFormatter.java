/*
 * Formats a byte count as a localized number plus a unit abbreviation from string resources. Units
 * change at 1000 bytes, 1000 KB and 1000 MB, while values are divided by powers of 1024.
 */
package com.lanretro.cleansweep.util;

import android.content.Context;

import com.lanretro.cleansweep.R;

import java.text.MessageFormat;
import java.util.Locale;

public class SizeFormatter {
    public static String formatSize(Context context, long byteCount) {
        // formatValue and getUnitAbbreviation use the same ranges, so the number and the unit
        // always match. For example, 1500 becomes "1.5" and the kilobyte abbreviation.
        return MessageFormat.format("{0} {1}", formatValue(byteCount), getUnitAbbreviation(context, byteCount));
    }

    public static String formatValue(long byteCount) {
        // Dividing at the 1000 threshold gives values just under one unit: 1000 bytes is 1000/1024
        // ≈ 0.98, shown as "1.0".
        if (byteCount >= 1000 && byteCount < 1024000) {
            return String.format(Locale.getDefault(), "%.1f", byteCount * 1.0f / (1024));
        } else if (byteCount >= 1024000 && byteCount < 1048576000) {
            return String.format(Locale.getDefault(), "%.1f", byteCount * 1.0f / (1024 * 1024));
        } else if (byteCount >= 1048576000) {
            return String.format(Locale.getDefault(), "%.1f", byteCount * 1.0f / (1024 * 1024 * 1024));
        }
        // Counts below 1000, including zero and negative values, are printed as whole bytes with
        // no decimal.
        return String.format(Locale.getDefault(), "%d", byteCount);
    }

    public static String getUnitAbbreviation(Context context, long byteCount) {
        // These ranges must stay identical to those in formatValue, or the unit will disagree with
        // the scaled number.
        if (byteCount >= 1000 && byteCount < 1024000) {
            return context.getString(R.string.kilobyte_abbreviation);
        } else if (byteCount >= 1024000 && byteCount < 1048576000) {
            return context.getString(R.string.megabyte_abbreviation);
        } else if (byteCount >= 1048576000) {
            return context.getString(R.string.gigabyte_abbreviation);
        } else {
            return context.getString(R.string.byte_abbreviation);
        }
    }
}
