/*
 * Stores the Context passed to this androidx.startup initializer in the shared applicationContext
 * variable. It declares no dependencies, so it does not wait for other initializers.
 */
package com.pritario.license.genrepo.android

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.startup.Initializer

internal class ApplicationContextInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initApplicationContext(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf()
    }

    @VisibleForTesting
    fun initApplicationContext(context: Context) {
        applicationContext = context
    }
}
