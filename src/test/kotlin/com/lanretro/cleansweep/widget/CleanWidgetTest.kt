/*
 * The home-screen widget as the launcher drives it: an update broadcast reaches CleanWidget from the
 * manifest, which starts CleanWidgetService only once the EULA is agreed on the EULA page. The
 * service's worker then shows in the widget the junk the last scan selected.
 * While a scan runs the widget shows "Scanning" and spins its icon, each frame a partial update.
 * Robolectric's widget manager updates widgets by id only and drops partial updates; a test shadow
 * updates a provider's widgets and lays a partial update over the shown views, as the system does.
 */
package com.lanretro.cleansweep.widget

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import com.lanretro.cleansweep.R
import com.lanretro.cleansweep.app.EulaActivity
import com.lanretro.cleansweep.feature.devicecleaner.DeviceCleanerNotifier
import com.lanretro.devicecleaner.DeviceCleaner
import com.lanretro.devicecleaner.DeviceCleanerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CleanWidgetTest.ProviderUpdates::class])
class CleanWidgetTest {

    @Test
    fun widgetUpdateStartsTheServiceOnlyAfterTheEulaIsAgreed() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1))

        app.sendBroadcast(update)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)

        val eula = Robolectric.buildActivity(EulaActivity::class.java).setup().get()
        eula.findViewById<View>(R.id.eula_agreed_button).performClick()
        app.sendBroadcast(update)
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(CleanWidgetService::class.java.name, started.component!!.className)
        assertEquals("com.lanretro.cleansweep.widget.ACTION_UPDATE", started.action)
    }

    @Test
    fun serviceShowsTheJunkTheLastScanSelected() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.buildActivity(EulaActivity::class.java).setup().get()
            .findViewById<View>(R.id.eula_agreed_button).performClick()
        val cleanerService = Robolectric.buildService(DeviceCleanerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DeviceCleanerService::class.java), cleanerService.get().onBind(null))
        // a scan found an old APK
        File(Environment.getExternalStorageDirectory(), "Download/old.apk").apply { parentFile!!.mkdirs() }
            .writeBytes(ByteArray(4096))
        val cleaner = DeviceCleaner(app)
        cleaner.setNotification(DeviceCleanerNotifier(app).apply { createNotificationChannel() }.buildContentNotification())
        cleaner.startScan()
        cleanerService.withIntent(generateSequence { shadowOf(app).nextStartedService }
            .first { it.action == "device_cleaner.intent.action.ACTION_START_SCAN" }).startCommand(0, 1)
        var selected = 0
        await { cleaner.cleanTasks(DeviceCleaner.TaskState.SELECTED) { selected = it.size }; selected > 0 }

        // the launcher adds the widget: its first update starts the service
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widget = widgets.createWidget(CleanWidget::class.java, R.layout.clean_widget)
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == CleanWidgetService::class.java.name }
        val service = Robolectric.buildService(CleanWidgetService::class.java, start).create()
        shadowOf(Looper.getMainLooper()).idle() // the worker's cleaner connects
        service.startCommand(0, 1)
        val title = { widgets.getViewFor(widget).findViewById<TextView>(R.id.clean_widget_title).text.toString() }
        await { title().endsWith(" junk") }
        assertTrue(title(), title().endsWith(" junk") && title().contains("4"))
    }

    @Test
    fun anIconSpinFrameLeavesTheScanningTitle() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.buildActivity(EulaActivity::class.java).setup().get()
            .findViewById<View>(R.id.eula_agreed_button).performClick()
        val cleanerService = Robolectric.buildService(DeviceCleanerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DeviceCleanerService::class.java), cleanerService.get().onBind(null))
        val cleaner = DeviceCleaner(app)
        cleaner.setNotification(DeviceCleanerNotifier(app).apply { createNotificationChannel() }.buildContentNotification())

        // the widget shows what its last full update holds: each full update replaces the views
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
        val widget = widgets.createWidget(CleanWidget::class.java, R.layout.clean_widget)
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == CleanWidgetService::class.java.name }
        val service = Robolectric.buildService(CleanWidgetService::class.java, start).create()
        shadowOf(Looper.getMainLooper()).idle() // the worker's cleaner connects

        // a scan starts; the main looper is left alone from here, so the scan stays running
        cleaner.startScan()
        cleanerService.withIntent(generateSequence { shadowOf(app).nextStartedService }
            .first { it.action == "device_cleaner.intent.action.ACTION_START_SCAN" }).startCommand(0, 1)
        val view = { widgets.getViewFor(widget) }
        val title = { view().findViewById<TextView>(R.id.clean_widget_title).text.toString() }
        val scanning = app.getString(R.string.home_scanning)
        awaitWorker { title() == scanning }
        // the icon starts spinning half a second later: one frame
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        awaitWorker { view().findViewById<ImageView>(R.id.clean_widget_icon).drawable is BitmapDrawable }

        assertTrue(view().findViewById<ImageView>(R.id.clean_widget_icon).drawable is BitmapDrawable)
        assertEquals(scanning, title())
        service.destroy() // ends the worker's thread
    }

    /** Waits, leaving the main looper alone, until the widget worker's thread has made the condition hold. */
    private fun awaitWorker(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
    }

    /** Runs the main looper, moving the clock on, until the condition holds. */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Implements(AppWidgetManager::class)
    class ProviderUpdates : ShadowAppWidgetManager() {
        @Implementation
        fun updateAppWidget(provider: ComponentName, views: RemoteViews) = updateAppWidget(getAppWidgetIds(provider), views)

        /** A partial update changes only what its views set, over what the widget shows. */
        @Implementation
        fun partiallyUpdateAppWidget(appWidgetIds: IntArray, views: RemoteViews) =
            appWidgetIds.forEach { views.reapply(RuntimeEnvironment.getApplication(), getViewFor(it)) }
    }
}
