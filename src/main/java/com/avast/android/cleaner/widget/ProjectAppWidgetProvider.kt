/*
 * The home-screen widget. An update redraws every placed widget with the current state; a tap
 * (the click broadcast set by WidgetHelper) is handed to WidgetService, which scans and cleans in
 * the foreground.
 */
package com.avast.android.cleaner.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.avast.android.cleaner.core.WidgetHelper
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class ProjectAppWidgetProvider : AppWidgetProvider() {

    @Inject
    lateinit var widgetHelper: WidgetHelper

    override fun onReceive(context: Context, intent: Intent) {
        AppComponent.injectIntoApp(this)
        if (intent.action == "com.avast.android.cleaner.widget.AppWidgetProvider.CLICK") {
            ContextCompat.startForegroundService(
                context,
                Intent(context, WidgetService::class.java).setAction(intent.action)
            )
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        widgetHelper.updateWidgets()
    }
}
