/*
 * The report cards as a user reaches them: agree on the EULA page, open the home screen, tap the
 * report card handle; the bottom sheet shows the share, clean streak and clean summary cards, one
 * under another, and the week's trophies.
 */
package com.lanretro.cleansweep.reportcard

import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanretro.cleansweep.R
import com.lanretro.cleansweep.app.EulaActivity
import com.lanretro.cleansweep.home.HomeActivity
import com.lanretro.devicecleaner.DeviceCleanerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class ReportCardSheetTest {

    @Test
    fun handleOnTheHomeScreenOpensTheReportCards() {
        // The home screen asks whether it may manage the shared storage, which needs one to exist.
        ShadowEnvironment.addExternalDir(Files.createTempDirectory("sdcard").toString())
        // The home screen binds the cleaner service; Robolectric hands out the one built here.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DeviceCleanerService::class.java),
            Robolectric.buildService(DeviceCleanerService::class.java).create().get().onBind(null))
        val eula = Robolectric.buildActivity(EulaActivity::class.java).setup().get()
        eula.findViewById<View>(R.id.eula_agreed_button).performClick()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(eula).nextStartedActivity).setup().get()

        home.findViewById<View>(R.id.report_card_handle).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = ShadowDialog.getLatestDialog()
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
    }
}
