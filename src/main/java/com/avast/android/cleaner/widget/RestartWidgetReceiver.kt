/*
 * Fired by the alarm WidgetService sets after a clean: puts the widget back to idle.
 */
package com.avast.android.cleaner.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.avast.android.cleaner.core.WidgetHelper
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class RestartWidgetReceiver : BroadcastReceiver() {

    @Inject
    lateinit var widgetHelper: WidgetHelper

    override fun onReceive(context: Context, intent: Intent) {
        AppComponent.injectIntoApp(this)
        widgetHelper.restartWidget()
    }
}
