/*
 * Ties wizard button variants to text resources and converts them to and from lowercase names.
 */
package com.avast.android.cleaner.firstrun.wizard

import com.avast.android.cleaner.R

import java.util.Locale

enum class WizardButtonVariant(var buttonText: Int) {
    SEE_RESULTS(R.string.wizard_see_results),
    SEE_JUNK(R.string.wizard_see_junk),
    START_CLEANING(com.avast.android.cleaner.translations.R.string.start_cleaning),
    QUICK_CLEAN(com.avast.android.cleaner.translations.R.string.quick_clean);

    val variantName: String
        get() = name.lowercase(Locale.ENGLISH)

    companion object {
        @JvmStatic
        fun fromName(variantName: String): WizardButtonVariant {
            return try {
                // Locale.ENGLISH keeps case mapping independent of device language, so "see_junk"
                // always yields SEE_JUNK; any failure, such as an unknown name, returns the
                // default.
                WizardButtonVariant.valueOf(variantName.uppercase(Locale.ENGLISH))
            }catch (e: Throwable){
                getDefault()
            }
        }

        @JvmStatic
        fun getDefault(): WizardButtonVariant {
            return START_CLEANING
        }
    }
}
