/*
 * Registers with AndroidX App Startup so that the application context lands in ContextHolder at
 * startup, with no prerequisite initializers.
 */
package com.avast.android.logging.initializer

import android.content.Context
import androidx.startup.Initializer
import com.avast.android.logging.common.di.ContextHolder

/**
 * Initializer for the AndroidX App Startup library that stores the application context in [ContextHolder].
 */
class AlfInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initializeHolder(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    fun initializeHolder(context: Context) {
        // Keeps the application context rather than the caller's, which may be a shorter-lived
        // component.
        ContextHolder.setContext(context.applicationContext)
    }
}
