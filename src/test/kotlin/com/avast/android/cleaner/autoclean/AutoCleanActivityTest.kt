/*
 * The automatic cleaning screen as its opener starts it. A subscriber sees the premium part
 * and the switch; switching it on stores the setting and queues the first automatic clean,
 * switching it off cancels it again.
 */
package com.avast.android.cleaner.autoclean

import android.os.Looper
import android.view.View
import androidx.work.WorkInfo
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.clearWork
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.uniqueWorkStates
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.view.MasterSwitchBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AutoCleanActivityTest {

    @Before
    fun noEarlierWork() = clearWork()

    private fun idleUntil(condition: () -> Boolean) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun theSwitchTurnsAutomaticCleaningOnAndOff() = withEulaAccepted {
        withPaidLicence {
            AutoCleanActivity.start(testApp)
            val activity = Robolectric.buildActivity(AutoCleanActivity::class.java, shadowOf(testApp).nextStartedActivity).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.autoCleanSecondFrame).visibility)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.autoCleanLayout).visibility)
            val switch = activity.findViewById<MasterSwitchBar>(R.id.masterSwitchBar)
            assertFalse(switch.isChecked)

            switch.performClick()
            idleUntil { uniqueWorkStates("AutoCleanWorker").isNotEmpty() }
            assertTrue(testApp.settings.isAutomaticSafeCleanEnabled)
            assertEquals(listOf(WorkInfo.State.ENQUEUED), uniqueWorkStates("AutoCleanWorker"))
            // The switched-on screen is not covered by a progress overlay.
            val progress = activity.findViewById<View>(R.id.progress_status_view)
            assertTrue(progress == null || progress.visibility != View.VISIBLE)

            switch.performClick()
            idleUntil { uniqueWorkStates("AutoCleanWorker").none { it == WorkInfo.State.ENQUEUED } }
            assertFalse(testApp.settings.isAutomaticSafeCleanEnabled)
            assertEquals(listOf(WorkInfo.State.CANCELLED), uniqueWorkStates("AutoCleanWorker"))
        }
    }
}
