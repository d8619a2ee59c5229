/*
 * Rebuilds the app's shortcuts through ShortcutUtil on every broadcast it gets, without looking at
 * the intent's action or content.
 */
package com.avast.android.cleaner.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.avast.android.cleaner.util.ShortcutUtil
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class LocaleChangedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var shortcutUtil: ShortcutUtil

    override fun onReceive(context: Context, intent: Intent) {
        AppComponent.injectIntoApp(this)
        // update shortcuts
        updateShortcuts(context)
    }

    private fun updateShortcuts(context: Context) {
        try {
            // Only IllegalArgumentException is caught and logged, so that failure ends quietly
            // inside onReceive; any other exception propagates.
            shortcutUtil.createShortcuts(context)
        } catch (e: IllegalArgumentException) {
            DebugLog.warn("LocaleChangedReceiver.updateShortcuts() - Failed to update shortcuts: " + e.message)
        }
    }
}
