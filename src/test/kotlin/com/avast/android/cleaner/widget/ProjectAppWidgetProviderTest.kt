/*
 * Job 65: a placed home-screen widget shows the idle state, and its tap, delivered to the
 * manifest's ProjectAppWidgetProvider, starts WidgetService in the foreground.
 */
package com.avast.android.cleaner.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.avast.android.cleaner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProjectAppWidgetProviderTest {

    @Test
    fun theWidgetShowsItsStateAndATapStartsTheWidgetService() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(ProjectAppWidgetProvider::class.java, R.layout.widget_layout)
        shadowOf(Looper.getMainLooper()).idle()
        val status = widgets.getViewFor(id).findViewById<TextView>(R.id.w_status)
        assertTrue(status.text.isNotBlank())

        app.sendBroadcast(Intent(app, ProjectAppWidgetProvider::class.java)
            .setAction("com.avast.android.cleaner.widget.AppWidgetProvider.CLICK"))
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(WidgetService::class.java.name, started.component!!.className)
    }
}
