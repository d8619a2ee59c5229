/*
 * Stores booleans and ints for KeyValueStorage in a private SharedPreferences file chosen by name.
 * Reads and writes go through two generic helpers that pick the typed SharedPreferences call from
 * the value's type. Every write opens its own editor through the androidx edit extension.
 */
package com.avast.android.feed.data.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.avast.android.feed.domain.KeyValueStorage

internal class KeyValuePreferences(context: Context, name: String) : KeyValueStorage {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * A missing key yields the caller's default, because getValue passes it on to the typed
     * getter; for example getInt("x", 5) on an empty file returns 5.
     */
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getValue(key, defaultValue) ?: defaultValue

    override fun getInt(key: String, defaultValue: Int): Int = preferences.getValue(key, defaultValue) ?: defaultValue

    override fun putBoolean(key: String, value: Boolean) {
        preferences.putValue(key, value)
    }

    override fun putInt(key: String, value: Int) {
        preferences.putValue(key, value)
    }

    override fun clear() {
        // Skips opening an editor when nothing is stored.
        if (preferences.all.isNotEmpty()) {
            preferences.edit { clear() }
        }
    }


    /**
     * String ignores the default and returns null when the key is absent. Float and Long fall back
     * to -1 whatever default is given, and any other type throws.
     */
    private inline fun <reified T> SharedPreferences.getValue(key: String, defaultValue: T): T? {
        return with(this) {
            when (T::class) {
                String::class -> getString(key, null)
                Int::class -> getInt(key, defaultValue as? Int ?: -1)
                Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false)
                Float::class -> getFloat(key, -1f)
                Long::class -> getLong(key, -1)
                else -> throw UnsupportedOperationException("Not yet implemented")
            }
        } as? T
    }

    /**
     * The branch is chosen from the runtime type of value.
     */
    private fun SharedPreferences.putValue(key: String, value: Any) {
        when (value) {
            is String -> edit { putString(key, value) }
            is Int -> edit { putInt(key, value) }
            is Boolean -> edit { putBoolean(key, value) }
            is Float -> edit { putFloat(key, value) }
            is Long -> edit { putLong(key, value) }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }
}
