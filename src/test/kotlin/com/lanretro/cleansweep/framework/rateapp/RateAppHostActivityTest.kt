/*
 * The rate prompt's host screen: it shows the two-step rate dialog at once; "yes" twice opens the
 * app's store page, and the screen closes with the dialog.
 */
package com.lanretro.cleansweep.framework.rateapp

import android.content.Intent
import android.os.Looper
import android.support.v4.app.DialogFragment
import com.lanretro.cleansweep.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateAppHostActivityTest {

    @Test
    fun yesTwiceOpensTheStorePageAndClosesTheScreen() {
        val activity = Robolectric.buildActivity(RateAppHostActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.content_holder)!!
        val dialog = (host.childFragmentManager.findFragmentByTag("RateAppDialog") as DialogFragment).dialog!!

        repeat(2) {
            dialog.findViewById<android.view.View>(R.id.rate_yes).performClick()
            shadowOf(Looper.getMainLooper()).idle() // ButterKnife takes clicks again only after a post
        }

        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=com.lanretro.cleansweep", opened.dataString)
        assertTrue(activity.isFinishing)
    }
}
