/*
 * Stores the consents config as JSON text, together with a first-run flag, in a private
 * SharedPreferences file. Saving and loading both use the shared Moshi instance. Failures in
 * either direction are logged and swallowed, so a failed load returns null and a failed save
 * leaves the old text in place.
 */
package com.avast.android.my.internal

import android.content.Context
import com.avast.android.my.MyAvastConsentsConfig

internal class Preferences(context: Context) {

    companion object {
        private const val PERSISTED_CONSENT_PREFERENCES_KEY = "persisted_consent_preferences"
        private const val FIRST_RUN_KEY = "first_run"
    }

    private val prefs = context.getSharedPreferences("my-android", Context.MODE_PRIVATE)

    fun loadConsentsConfig(): MyAvastConsentsConfig? {
        // A missing or blank stored string returns null without any parsing.
        return prefs.getString(PERSISTED_CONSENT_PREFERENCES_KEY, null)?.let {
            if (it.isNotBlank()) {
                try {
                    // This is logged before parsing, so it also appears when the parse then fails.
                    LH.logger.verbose("Consents config restored")
                    MoshiHolder.moshi.adapter(MyAvastConsentsConfig::class.java).fromJson(it)
                } catch (ex: Exception) {
                    LH.logger.warn(ex, "Unable to restore persisted config")
                    null
                }
            } else {
                null
            }
        }
    }

    fun setFirstRun(value: Boolean) {
        // apply writes to disk asynchronously, while the in-memory value is updated at once.
        prefs.edit().putBoolean(FIRST_RUN_KEY, value).apply()
    }

    fun isFirstRun(): Boolean {
        // Returns false when the flag has never been written.
        return prefs.getBoolean(FIRST_RUN_KEY, false)
    }

    fun saveConsentsConfig(consentsConfig: MyAvastConsentsConfig?) {
        try {
            val text = MoshiHolder.moshi.adapter(MyAvastConsentsConfig::class.java).toJson(consentsConfig)
            prefs.edit().putString(PERSISTED_CONSENT_PREFERENCES_KEY, text).apply()
        } catch (ex: Exception) {
            LH.logger.warn(ex, "Failed to store consents config")
        }
    }
}
