/*
 * Keeps the resolved country code in a private preferences file that is opened lazily on first
 * access.
 */
package com.pritario.regionlocator

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class Preferences(private val context: Context) {

    private val prefsLazy = lazy { context.getSharedPreferences("RegionLocator", Context.MODE_PRIVATE) }
    private val prefs: SharedPreferences by prefsLazy

    /**
     * Yields the default when nothing is stored, and writes go through the KTX edit helper, which
     * applies asynchronously.
     */
    var country: String
        get() = prefs.getString("Country", "")!!
        set(value) {
            prefs.edit { putString("Country", value) }
        }

    companion object
}
