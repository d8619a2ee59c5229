/*
 * Keeps string values (the cloud-connect key under "cckey") in a private SharedPreferences file:
 * getValue answers "" for a key never stored, remove drops the key.
 */
package com.pritario.feature.licensing

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class CcKeyStore(private val context: Context) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    fun getValue(key: String): String = preferences.getString(key, null) ?: ""

    fun remove(key: String) {
        preferences.edit { remove(key) }
    }

    companion object {
        private const val PREFERENCE_NAME = "licensing_cc_key"
    }
}
