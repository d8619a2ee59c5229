/*
 * Returns a context with a forced locale on debug builds where DebugUtil supplies one, and the
 * base context unchanged otherwise.
 */
package com.avast.android.cleaner.util

import android.content.Context
import eu.inmite.android.fw.utils.DebugUtil
import java.util.Locale

object LocaleHelper {
    fun wrapContext(base: Context): Context {
        val debugUtil = DebugUtil
        return if (debugUtil.isDebugLazy()) {
            createLocalizedContext(base, debugUtil.locale)
        } else {
            base
        }
    }

    private fun createLocalizedContext(context: Context, locale: Locale): Context {
        // Also changes the process-wide default Locale, and sets the layout direction so
        // right-to-left locales mirror.
        Locale.setDefault(locale)
        val res = context.getResources()
        val config = res.getConfiguration()

        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return context.createConfigurationContext(config)
    }
}
