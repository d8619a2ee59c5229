/*
 * Reads a debug flag from a private SharedPreferences file named after the persistence id. The
 * read happens once, at construction, and isEnabled then returns that cached value.
 */
package com.avast.android.logging.debug_flag

import android.content.Context

import com.avast.android.logging.common.di.ContextHolder
import com.avast.android.logging.debug_flag.persistent.PersistentDebugFlag

internal class SharedPrefsDebugFlag(
    private val persistenceId: String,
) : PersistentDebugFlag {

    private val context = ContextHolder.getContext()

    /**
     * For persistenceId "file_alf_logger" this gives "file_alf_logger_debug_flag.prefs".
     */
    private val prefsFileName = "${persistenceId}_debug_flag.prefs"

    /**
     * Runs during construction, so context and prefsFileName must be declared above it; later
     * preference changes are not picked up.
     */
    private var debugFlagEnabled: Boolean = loadPersistedValue()
    private fun loadPersistedValue(): Boolean {
        return context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE)
            .getBoolean(DEBUG_FLAG_ENABLED, false)
    }

    override val isEnabled: Boolean
        get() = debugFlagEnabled

    companion object {
        /**
         * A missing key reads as false, so the flag starts disabled.
         */
        private const val DEBUG_FLAG_ENABLED = "debug_flag_enabled"
    }
}
