/*
 * Defaults for the cleaning progress screen hooks: every callback does nothing, each shouldHandle
 * check returns false, and no icon is created.
 */
package com.avast.android.cleaner.progress.config

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.navigation.NavController
import com.avast.android.cleanercore2.model.CleanerResult

/** Config for the cleaning progress screen. */
@net.torvador.easyAnvil.core.configs.DefaultConfig
interface CleaningProgressConfig {
    fun onLoadingStateChanged(isLoading: Boolean) {}

    fun shouldHandleNavigation(navController: NavController, destinationId: Int, result: CleanerResult?) = false

    fun shouldHandleNavigationFallback(navController: NavController, destinationId: Int, result: CleanerResult?) = false

    fun shouldHandleActivityResult(activity: Activity, resultOk: Boolean, result: CleanerResult?) = false

    /**
     * Null means no drawable is supplied for the progress icon.
     */
    fun createIcon(context: Context): Drawable? {
        return null
    }

    /**
     * The default ignores the new advice class.
     */
    fun onAdviceClassChanged(adviceClass: Class<*>?) {}
}
