/*
 * Converts temperatures to the user's unit system and formats byte sizes for display.
 * getUnitSymbol picks a unit from the size's magnitude, and valueInUnit divides by the matching
 * power of the base. formatWithDecimals then chooses decimals so that integer plus fraction digits
 * match the requested precision. stripTrailingZeros trims the result, and formatSize appends the
 * symbol. The base defaults to 1000, and unit letters are found by their position in "kMGTPE".
 */
package com.avast.android.cleaner.util

import androidx.core.text.TextUtilsCompat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToLong

object ConvertUtils {

    @JvmStatic
    fun toLocalTemperature(temperatureCelsius: Float): Float {
        // Example: 25 °C gives 9 × 25 / 5 + 32 = 77 °F.
        return if (UnitLocaleUtil.getCurrentUnitLocale() == UnitLocaleUtil.UnitLocale.IMPERIAL) {
            // convert temperature from Celsius to Fahrenheit
            // °F = ( 9 / 5 × °C ) + 32
            9 * temperatureCelsius / 5 + 32
        } else {
            temperatureCelsius
        }
    }

    /**
     * Formats bytes using default unit system and decimals.
     */
    @JvmStatic
    fun formatBytes(bytes: Long): String {
        // Returns the number without its symbol. 1,500,000 picks "MB", which gives 1.5 MB; this
        // formats as "1.50" and strips to "1.5".
        val symbol = getUnitSymbol(bytes)
        return formatValueWithUnit(bytes, symbol)
    }

    /**
     * Formats bytes to a string containing a number with given significant digits in the corresponding unit
     */
    fun formatBytesWithDecimals(bytes: Long, decimals: Int = 2): String {
        val symbol = getUnitSymbol(bytes)
        return formatValueWithUnit(bytes, symbol, sigDigitCount = decimals)
    }

    /**
     * Converts given size to a string in the unit specified by the symbol, without redundant trailing zeros.
     *
     * @param size the size in bytes
     * @param symbol the symbol of the target unit
     * @param sigDigitCount max precision (integer part + decimal part)
     * @return the string representation of the result
     */
    fun formatValueWithUnit(size: Long, symbol: String, sigDigitCount: Int = 3, base: Int = 1000): String {
        return stripTrailingZeros(formatWithDecimals(size, symbol, sigDigitCount, base))
    }

    /**
     * A simplified method to convert given size to a string with specified decimals.
     *
     * @param size the size in bytes
     * @param decimals max precision (integer part + decimal part)
     * @return the string representation of the result
     */
    fun formatWithDecimals(size: Long, symbol: String, decimals: Int = 3, base: Int = 1000): String {
        val value = valueInUnit(size, symbol, base)
        val wholeDigits = when {
            // Below 0.1 the logarithm would give zero or fewer digits, so one whole digit is
            // assumed. Values from 0.1 to 1 truncate to one as well.
            value < 0.1 -> 1
            else -> log10(value.toDouble()).toFloat().toInt() + 1
        }
        val decimalDigits = max(0, decimals - wholeDigits)
        // String.format uses the default locale, so the separator may be a comma, which
        // stripTrailingZeros also accepts.
        return String.format("%.${decimalDigits}f", value)
    }

    /**
     * @return the number of units specified by the symbol
     */
    private fun valueInUnit(size: Long, symbol: String, base: Int = 1000): Float {
        // A plain "B" or "o" symbol is not in "kMGTPE", so indexOf gives -1 and the divisor is
        // base^0 = 1. "GB" divides by 1000^3.
        return size / base.toDouble().pow("kMGTPE".indexOf(symbol[0]) + 1).toFloat()
    }

    /**
     * Returns symbol of appropriate byte units - B, kB, MB, GB, TB, PB or EB ("o" instead of "B" for French)
     */
    @JvmStatic
    fun getUnitSymbol(sizeInBytes: Long, base: Int = 1000): String {
        // exp is the truncated base-logarithm minus one, used as an index into "kMGTPE". For
        // example, 2,500,000,000 gives 3.13, which becomes 2, which is "G". exp is only used once
        // the size reaches base.
        val exp: Int = (ln(sizeInBytes.toDouble()) / ln(base.toDouble())).toInt() - 1
        val language = Locale.getDefault().language
        val unit = if (language == "fr") "o" else "B"
        return when {
            sizeInBytes < base -> unit
            else -> "kMGTPE"[exp].toString() + unit
        }
    }

    /**
     * @param number valid formatted number to remove trailing zeros and dot
     * @return formatted number without no redundant trailing zeros
     */
    @JvmStatic
    fun stripTrailingZeros(number: String): String {
        // Only strings that contain the locale's decimal separator are trimmed. So "100" keeps its
        // zeros, while "3.00" becomes "3." and then "3".
        return if ((number.indexOf(DecimalFormatSymbols.getInstance().decimalSeparator)) > 0) {
            // remove zeros at the end of the number, and then remove dot at the end
            number.replace("[0]*$".toRegex(), "").replace("[.,]$".toRegex(), "")
        } else {
            number
        }
    }

    fun toRawBytes(value: Float, symbol: String, base: Int = 1000): Long {
        // The inverse of valueInUnit: 1.5 with "MB" gives 1,500,000.
        return (value * (base.toDouble().pow("kMGTPE".indexOf(symbol[0]) + 1).toFloat())).roundToLong()
    }

    /**
     * @return the size converted to the given unit, rounded to a whole number
     */
    fun parseToLong(size: Long, symbol: String): Long {
        // Always uses base 1000: 2,600,000 with "MB" gives 2.6, which rounds to 3.
        val value = valueInUnit(size, symbol)
        return value.roundToLong()
    }

    @JvmStatic
    fun formatSize(sizeInBytes: Long, decimals: Int = 3, base: Int = 1000): String {
        val symbol = getUnitSymbol(sizeInBytes, base)
        // In a right-to-left default locale, a right-to-left mark follows the space. Otherwise
        // 1,500,000 formats as "1.5 MB".
        val suffix = if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) " \u200F" else " "
        return formatValueWithUnit(sizeInBytes, symbol, decimals, base) + suffix + symbol
    }
}
