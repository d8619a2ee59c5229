/*
 * The pro-for-free video screen waits for a rewarded video; none ever loads (the ad SDK
 * stands in without fill), so after its timeout the screen says the video is not available and
 * closes without unlocking the feature; leaving early counts as interrupted.
 */
package com.avast.android.cleaner.p4f

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.translations.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProForFreeVideoAdActivityTest {

    private fun open(flow: ProForFreeVideoAdActivity.FlowType) = Robolectric.buildActivity(
        ProForFreeVideoAdActivity::class.java,
        Intent(testApp, ProForFreeVideoAdActivity::class.java).putExtra(ProForFreeVideoAdActivity.EXTRA_FLOW_TYPE, flow.ordinal),
    ).setup()

    @Test
    fun withoutAVideoTheScreenGivesUpAfterItsTimeout() = withEulaAccepted {
        val screen = open(ProForFreeVideoAdActivity.FlowType.CLEAN).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertFalse(screen.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertEquals(testApp.getString(R.string.pro_for_free_clean_premium_locked_success_video_not_available), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingBeforeTheVideoCountsAsInterrupted() = withEulaAccepted {
        val screen = open(ProForFreeVideoAdActivity.FlowType.SLEEP_MODE).get()
        @Suppress("DEPRECATION") screen.onBackPressed()
        assertTrue(screen.isFinishing)
        assertEquals(testApp.getString(R.string.gna_rewarded_video_user_interaction_error), ShadowToast.getTextOfLatestToast())
    }
}
