/*
 * Keeps the last filtering rules received with the remote config in private preferences, so
 * they apply from the next start before a new config arrives.
 */
package com.avast.android.tracking2.persistence

import android.content.Context

internal class ConfigPersistenceManager(context: Context) {

    private val prefs = context.getSharedPreferences("tracking2_config", Context.MODE_PRIVATE)

    fun loadFilteringRules(): List<String> =
        prefs.getString(KEY_RULES, null)?.split(SEPARATOR)?.filter { it.isNotEmpty() } ?: emptyList()

    fun saveFilteringRules(rules: List<String>) {
        prefs.edit().putString(KEY_RULES, rules.joinToString(SEPARATOR)).apply()
    }

    private companion object {
        const val KEY_RULES = "filteringRules"
        const val SEPARATOR = "\n"
    }
}
