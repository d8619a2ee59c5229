/*
 * Switching scheduled notifications on plans the tips, weekly report and
 * new-installs workers in WorkManager once onboarding is finished (none before); switching them
 * off cancels all three. A user whose onboarding the app completed gets them: the tips worker
 * posts a tip about the user's apps and files.
 */
package com.avast.android.cleaner.notifications.scheduler

import android.app.NotificationManager
import android.os.Environment
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.main.clearWork
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.launchFromStart
import com.avast.android.cleaner.main.runWorker
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.main.withSettingsRestored
import com.avast.android.cleaner.notifications.notification.scheduled.ScheduledNotificationCategory
import com.avast.android.cleaner.util.DebugPrefUtil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class ScheduledNotificationUtilTest {

    private val app = RuntimeEnvironment.getApplication() as ProjectApp
    private val tags = listOf("PerformanceTipsCheckJob", "WeeklyReportCheckJob", "NewInstallsCheckJob")

    private fun states() = tags.map { tag ->
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(tag).get().singleOrNull()?.state
    }

    @Before
    fun noEarlierWork() = clearWork()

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

    @Test
    fun aUserWhoFinishedTheOnboardingGetsATipAboutTheirAppsAndFiles() = withSettingsRestored {
        withEulaAccepted { withPaidLicence {
            app.settings.setOnboardingFinished(false)
            // The test host's data partition reads as full: the user has the low-storage warning off,
            // so the tip comes from the scan of the user's apps and files.
            app.settings.setLowStorageNotification(false)
            // The user has seen the installed version's news, which would otherwise come first.
            app.settings.setLastShownWhatsNewNotificationVersion(app.packageManager.getPackageInfo(app.packageName, 0).versionName)
            grantAllFilesAccess()
            installTestPackage("com.example.maps", "Maps")
            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
            (1..5).forEach { File(downloads, "archive$it.zip").writeBytes(ByteArray(200_000)) }

            // The app's start leads a subscriber through the onboarding to its end.
            launchFromStart()
            // The end of the onboarding shows a spinner with no end: frames run only when asked.
            ShadowChoreographer.setPaused(true)
            assertTrue(app.settings.isOnboardingFinished())
            app.scheduledNotificationUtil.setEnabled(true)
            assertEquals(WorkInfo.State.ENQUEUED, states().first())

            val tipChannels = ScheduledNotificationCategory.getAll().map { it.channelModel.channelId }
            val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
            val tips = { manager.allNotifications.filter { it.channelId in tipChannels } }
            assertEquals(ListenableWorker.Result.success(), runWorker(PerformanceTipsNotificationWorker::class.java))
            assertTrue(idleUntil { tips().size == 1 })
        } }
    }
}
