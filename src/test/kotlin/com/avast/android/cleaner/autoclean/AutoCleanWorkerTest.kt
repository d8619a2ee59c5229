/*
 * Job 50: automatic cleaning as the app schedules and runs it. Scheduling needs the EULA, an active
 * subscription and the setting: unpaid, nothing is queued; paid, the "AutoCleanWorker" work is
 * queued and its time stored. The worker then scans, deletes the downloads older than the chosen
 * age (a fresh one stays) and queues the next run.
 */
package com.avast.android.cleaner.autoclean

import android.os.Environment
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsAgeItem
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.runWorker
import com.avast.android.cleaner.main.clearWork
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.uniqueWorkStates
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleanercore.scanner.FileType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoCleanWorkerTest {

    @Before
    fun noEarlierWork() = clearWork()

    private fun awaitScheduled(): List<WorkInfo.State> {
        repeat(50) {
            val states = uniqueWorkStates("AutoCleanWorker")
            if (states.isNotEmpty()) return states
            Thread.sleep(100)
        }
        return uniqueWorkStates("AutoCleanWorker")
    }

    @Test
    fun theNextRunIsScheduledOnlyForAPaidUserWithTheSettingOn() = withEulaAccepted {
        testApp.settings.setAutomaticSafeCleanEnabled(true)
        testApp.autoCleanUtil.scheduleNextRun(true)
        Thread.sleep(1000)
        assertTrue(uniqueWorkStates("AutoCleanWorker").isEmpty())

        withPaidLicence {
            testApp.autoCleanUtil.scheduleNextRun(true)
            assertEquals(listOf(WorkInfo.State.ENQUEUED), awaitScheduled())
            assertTrue(testApp.settings.autoCleanNextScheduleTime > System.currentTimeMillis())
        }
    }

    @Test
    fun aRunDeletesOldDownloadsAndQueuesTheNext() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            installTestPackage("com.example.browser", "Browser")
            testApp.settings.setAutomaticSafeCleanEnabled(true)
            testApp.settings.setAutoCleanDownloads(setOf(FileType.IMAGE.key))
            testApp.settings.setAutoCleanDownloadsAge(AutoCleanSettingsAgeItem.ONE_WEEK.key)
            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
            val old = File(downloads, "old.jpg").apply { writeBytes(ByteArray(2048)); setLastModified(TimeUtil.daysAgoMillis(20)) }
            val fresh = File(downloads, "fresh.jpg").apply { writeBytes(ByteArray(2048)) }

            assertEquals(ListenableWorker.Result.success(), runWorker(AutoCleanWorker::class.java))

            assertFalse(old.exists())
            assertTrue(fresh.exists())
            assertEquals(listOf(WorkInfo.State.ENQUEUED), awaitScheduled())
        }
    }
}
