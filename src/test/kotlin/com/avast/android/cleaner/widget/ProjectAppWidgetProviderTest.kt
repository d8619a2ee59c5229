/*
 * A placed home-screen widget shows the idle state, and its tap, delivered to the
 * manifest's ProjectAppWidgetProvider, starts WidgetService in the foreground. Before the EULA is
 * accepted the service only opens the app's start; after it, the service scans, cleans the junk
 * and leaves the widget offering to clean more.
 */
package com.avast.android.cleaner.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.StartActivity
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleanercore.scanner.StorageFixture
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    @Test
    fun aTapOpensTheStartBeforeTheEulaAndAfterItCleansTheJunk() {
        val app = RuntimeEnvironment.getApplication()
        StorageFixture.grantAllFilesAccess()
        val junk = File(StorageFixture.root, "Documents/old").apply { mkdirs() }
        StorageFixture.write("Download/ticket.pdf", 10)
        val tap = {
            val intent = Intent(app, WidgetService::class.java).setAction("com.avast.android.cleaner.widget.AppWidgetProvider.CLICK")
            Robolectric.buildService(WidgetService::class.java, intent).create().startCommand(0, 1).get()
        }

        val gated = tap()
        StorageFixture.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(StartActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        Thread.sleep(1000)
        assertEquals(WidgetState.STATE_IDLE, gated.widgetHelper.state)
        assertTrue(junk.exists())

        withEulaAccepted {
            val service = tap()
            StorageFixture.waitFor({ service.widgetHelper.state }) {
                service.widgetHelper.state == WidgetState.STATE_CLEAN_MORE && shadowOf(service).isStoppedBySelf
            }
            assertFalse(junk.exists())
        }
    }
}
