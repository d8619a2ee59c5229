/*
 * Chooses imperial or metric units from the ICU measurement system of the default locale, which is
 * read again on every call.
 */
package com.avast.android.cleaner.util

import android.icu.util.LocaleData
import android.icu.util.ULocale

import java.util.Locale

object UnitLocaleUtil {
    @JvmStatic
    fun getCurrentUnitLocale(): UnitLocale {
        val locale = Locale.getDefault()
        return unitLocaleFor(locale)
    }

    private fun unitLocaleFor(locale: Locale): UnitLocale {
        // Only the US system maps to IMPERIAL, while SI and UK both give METRIC.
        return if (android.icu.util.LocaleData.getMeasurementSystem(ULocale.forLocale(locale)) == android.icu.util.LocaleData.MeasurementSystem.US) {
            UnitLocale.IMPERIAL
        } else {
            UnitLocale.METRIC
        }
    }

    enum class UnitLocale {
        IMPERIAL,
        METRIC,
    }
}
