/*
 * Wraps a private SharedPreferences file so callers can read or delete single string entries by
 * key; nothing here writes values.
 */
package com.pritario.referrer

import android.content.Context
import android.content.SharedPreferences

internal class ReferrerParams(context: Context) {

    private val appContext: Context = context.applicationContext

    private val prefs: SharedPreferences =
        appContext.getSharedPreferences("referrer_store", Context.MODE_PRIVATE)


    infix fun removeValue(key: String) {
        // apply() updates the in-memory store at once and writes to disk later, so a following
        // readValue already sees the key as gone.
        prefs.edit().remove(key).apply()
    }

    infix fun readValue(key: String): String {
        return prefs.getString(key, "")!!
    }

    companion object {
        private val referrerKey = "referrer_ecef8053-1073-458a-9cc5-5d887856eda8"
    }
}
