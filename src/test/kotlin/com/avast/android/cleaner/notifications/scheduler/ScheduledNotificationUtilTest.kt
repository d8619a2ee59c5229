/*
 * Jobs 58, 59 and 60: switching scheduled notifications on plans the tips, weekly report and
 * new-installs workers in WorkManager once onboarding is finished (none before); switching them
 * off cancels all three.
 */
package com.avast.android.cleaner.notifications.scheduler

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.util.DebugPrefUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScheduledNotificationUtilTest {

    private val app = RuntimeEnvironment.getApplication() as ProjectApp
    private val tags = listOf("PerformanceTipsCheckJob", "WeeklyReportCheckJob", "NewInstallsCheckJob")

    private fun states() = tags.map { tag ->
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(tag).get().singleOrNull()?.state
    }

    @Test
    fun theWorkersArePlannedOnlyAfterOnboardingAndCancelledWhenSwitchedOff() {
        app.scheduledNotificationUtil.setEnabled(true)
        assertEquals(listOf(null, null, null), states())

        app.settings.setOnboardingFinished(true)
        DebugPrefUtil.setBooleanForKey(app.getString(R.string.debug_pref_completed_first_run), true)
        app.scheduledNotificationUtil.setEnabled(true)
        assertEquals(List(3) { WorkInfo.State.ENQUEUED }, states())

        app.scheduledNotificationUtil.setEnabled(false)
        assertEquals(List(3) { WorkInfo.State.CANCELLED }, states())
    }
}
