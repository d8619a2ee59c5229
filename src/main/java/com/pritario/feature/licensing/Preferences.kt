/*
 * Stores licensing flags in a private SharedPreferences file: whether the value proposition was
 * shown, and the last notified int for each type. The file is opened lazily on first use. Writes
 * go through the edit extension, which applies changes asynchronously by default.
 */
package com.pritario.feature.licensing

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class Preferences(private val context: Context) {

    /**
     * Created on first access, so constructing Preferences does not open the file.
     */
    private val preferences: SharedPreferences by lazy { createPreferences() }

    fun markValuePropositionShown() {
        preferences.edit {
            putBoolean(KEY_VALUE_PROPOSITION_SHOWN, true)
        }
    }

    /**
     * Int.MIN_VALUE stands for an absent key, so a type that was never set returns false unless
     * value is itself Int.MIN_VALUE.
     */
    fun wasNotified(type: String, value: Int): Boolean =
        preferences.getInt(KEY_NOTIFIED_PREFIX + type, Int.MIN_VALUE) == value

    fun isValuePropositionShown(): Boolean {
        return preferences.getBoolean(KEY_VALUE_PROPOSITION_SHOWN, false)
    }

    /**
     * Overwrites any earlier value for the type, so wasNotified matches only the latest one. For
     * example, after setNotified("x", 3), wasNotified("x", 2) is false.
     */
    fun setNotified(type: String, value: Int) {
        preferences.edit {
            putInt(KEY_NOTIFIED_PREFIX + type, value)
        }
    }

    private fun createPreferences(): SharedPreferences {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    companion object {

        private const val PREFERENCE_NAME = "licensing_preference"

        private const val KEY_NOTIFIED_PREFIX = "notified_"

        private const val KEY_VALUE_PROPOSITION_SHOWN = "value_proposition_shown"
    }
}
