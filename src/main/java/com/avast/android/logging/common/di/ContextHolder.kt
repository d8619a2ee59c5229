/*
 * Process-wide holder for the Android Context. setContext must run before getContext, which
 * otherwise throws UninitializedPropertyAccessException with setup guidance. A later setContext
 * call replaces the stored value.
 */
package com.avast.android.logging.common.di

import android.content.Context

/**
 * Holds the application context set during Alf initialization.
 */
internal object ContextHolder {
    private lateinit var context: Context

    fun getContext(): Context {
        if (!::context.isInitialized) {
            throw UninitializedPropertyAccessException(
                "Alf is not initialized. In production, it should be initialized by" +
                    "[App Startup](https://developer.android.com/topic/libraries/app-startup) library." +
                    "If you need to initialize it manually, use" +
                    "AppInitializer.getInstance(context).initializeComponent(AlfInitializer::class.java)"
            )
        }
        return context
    }

    fun setContext(value: Context) {
        this.context = value
    }
}
