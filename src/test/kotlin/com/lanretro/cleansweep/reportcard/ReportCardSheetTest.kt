/*
 * The report cards as a user reaches them: agree on the EULA page, open the home screen, tap the
 * report card handle; the bottom sheet shows the share, clean streak and clean summary cards, one
 * under another, and the week's trophies, and leaving the home screen closes it; after a clean, the summary's total, title and legend,
 * scrolled into view (drawn to target/screens/cleansweep-report-card-summary.png).
 */
package com.lanretro.cleansweep.reportcard

import android.app.Dialog
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanretro.cleansweep.R
import com.lanretro.cleansweep.app.EulaActivity
import com.lanretro.cleansweep.feature.devicecleaner.junk.CleanActivityWriter
import com.lanretro.cleansweep.home.HomeActivity
import com.lanretro.devicecleaner.DeviceCleanerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportCardSheetTest {

    @Test
    fun handleOnTheHomeScreenOpensTheReportCards() {
        val sheet = openSheet()
        assertTrue(sheet.isShowing)
        val cards = sheet.findViewById<ViewGroup>(R.id.report_card_container)
        assertTrue(cards.childCount >= 3)
        (1 until cards.childCount).forEach { assertTrue(cards.getChildAt(it).top >= cards.getChildAt(it - 1).bottom) }
        // the week's trophies come from a loader, after the sheet's first layout
        val trophies = sheet.findViewById<ViewGroup>(R.id.clean_streak_current_week_trophies)
        val deadline = System.currentTimeMillis() + 10_000
        while (trophies.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull((trophies.getChildAt(0) as ImageView).drawable)
        assertEquals("Share", sheet.findViewById<TextView>(R.id.share_app_link).text.toString())

        home.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isShowing)
    }

    @Test
    fun summaryShowsTheCleansTotalAndScrollsIntoView() {
        CleanActivityWriter(RuntimeEnvironment.getApplication()).writeRecords(listOf(CleanActivityWriter.Record().setComponentId(1).setFreedSpace(5_242_880))).join()
        val sheet = openSheet()
        val total = sheet.findViewById<TextView>(R.id.clean_summary_total_value)
        val deadline = System.currentTimeMillis() + 10_000
        while (total.text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the count-up and the legend's fade-in
        assertEquals("5.0 MB", total.text.toString() + " " + sheet.findViewById<TextView>(R.id.clean_summary_total_unit).text)
        val legend = sheet.findViewById<TextView>(R.id.clean_summary_legend_name)
        assertEquals("Cache", legend.text.toString())
        assertTrue(sheet.findViewById<View>(R.id.clean_summary_pie_canvas_view).height > 0)

        // a swipe up the sheet expands it, then scrolls the cards up to the summary's end
        val window = sheet.window!!.decorView
        (0..10).forEach { window.dispatchTouchEvent(MotionEvent.obtain(0, it * 16L,
            if (it == 0) MotionEvent.ACTION_DOWN else if (it == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE, 160f, 400f - it * 35, 0)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val screen = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(screen))
        val dir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
        File(dir, "cleansweep-report-card-summary.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val shown = Rect()
        assertTrue(legend.getGlobalVisibleRect(shown) && shown.height() == legend.height)
    }

    private lateinit var home: ActivityController<HomeActivity>

    private fun openSheet(): Dialog {
        // The home screen asks whether it may manage the shared storage, which needs one to exist.
        ShadowEnvironment.addExternalDir(Files.createTempDirectory("sdcard").toString())
        // The home screen binds the cleaner service; Robolectric hands out the one built here.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DeviceCleanerService::class.java),
            Robolectric.buildService(DeviceCleanerService::class.java).create().get().onBind(null))
        val eula = Robolectric.buildActivity(EulaActivity::class.java).setup().get()
        eula.findViewById<View>(R.id.eula_agreed_button).performClick()
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(eula).nextStartedActivity).setup()

        home.get().findViewById<View>(R.id.report_card_handle).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        return ShadowDialog.getLatestDialog()
    }
}
