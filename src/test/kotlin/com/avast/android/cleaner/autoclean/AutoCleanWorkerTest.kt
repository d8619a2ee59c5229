/*
 * Automatic cleaning as the app schedules and runs it. Scheduling needs the EULA, an active
 * subscription and the setting: unpaid, nothing is queued; paid, the "AutoCleanWorker" work is
 * queued and its time stored. The worker then scans, deletes the downloads older than the chosen
 * age (a fresh one stays) and queues the next run. The run's notification opens its result screen,
 * whose result holds the deleted files; with notifications since turned off, that screen's sheet
 * asks for them with a worded button.
 */
package com.avast.android.cleaner.autoclean

import android.app.NotificationManager
import android.os.Environment
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import com.avast.android.cleaner.R
import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsAgeItem
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.runWorker
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.main.clearWork
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.drawnScreen
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.uniqueWorkStates
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.notifications.routing.NotificationRoutingActivity
import com.avast.android.cleaner.result.resultScreen.ResultScreenFragment
import com.avast.android.cleaner.result.resultScreen.ResultScreenViewModel
import com.avast.android.cleaner.resultScreen.bottomsheet.NotificationsDisabledBottomSheet
import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleanercore.scanner.FileType
import com.avast.android.notifications.internal.TrackingNotificationActivity
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    @Test
    fun theNotificationOpensTheRunsResultWithTheDeletedFiles() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            testApp.settings.setAutomaticSafeCleanEnabled(true)
            testApp.settings.setAutoCleanDownloads(setOf(FileType.VIDEO.key, FileType.ARCHIVE.key))
            testApp.settings.setAutoCleanDownloadsAge(AutoCleanSettingsAgeItem.ONE_WEEK.key)
            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
            val old = listOf("holiday.mp4" to 75_000_000L, "backup.zip" to 35_000_000L).map { (name, size) ->
                File(downloads, name).apply { RandomAccessFile(this, "rw").use { it.setLength(size) }; setLastModified(TimeUtil.daysAgoMillis(20)) }
            }
            val fresh = File(downloads, "today.mp4").apply { writeBytes(ByteArray(2048)) }

            assertEquals(ListenableWorker.Result.success(), runWorker(AutoCleanWorker::class.java))
            assertTrue(old.none { it.exists() } && fresh.exists())

            val notifications = shadowOf(testApp.getSystemService(NotificationManager::class.java))
            assertTrue(idleUntil { notifications.allNotifications.isNotEmpty() })
            // The user has turned notifications off since, then taps the notice.
            notifications.setNotificationsEnabled(false)
            // The tap goes through the notifications library's tracking screen and the app's routing screen.
            var opened = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
            listOf(TrackingNotificationActivity::class.java, NotificationRoutingActivity::class.java).forEach { hop ->
                assertEquals(hop.name, opened.component!!.className)
                Robolectric.buildActivity(hop, opened).create()
                assertTrue(idleUntil { shadowOf(testApp).peekNextStartedActivity() != null })
                opened = shadowOf(testApp).nextStartedActivity
            }
            val main = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
            val result = { (currentScreen(main) as? ResultScreenFragment)?.let { ViewModelProvider(it)[ResultScreenViewModel::class.java].getUiState().value.result } }
            assertTrue(idleUntil { result() != null })
            assertEquals(old.map { it.name }.toSet(), result()!!.items.map { it.name }.toSet())
            assertEquals(110_000_000L, result()!!.cleanedSpace)
            // past the figures' count-ups (Compose lays the cards out as it draws)
            main.drawnScreen()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            drawScreen(main, "auto-clean-result.png")

            val sheet = { main.supportFragmentManager.fragments.filterIsInstance<NotificationsDisabledBottomSheet>().firstOrNull() }
            assertTrue(idleUntil { sheet()?.view != null })
            val button = sheet()!!.requireView().findViewById<Button>(R.id.bottom_sheet_button)
            assertEquals(testApp.getString(R.string.scheduled_notifications_permission_title), button.text.toString())
            assertTrue(sheet()!!.requireView().findViewById<ImageView>(R.id.bottom_sheet_image_view1).drawable != null)
            drawScreen(sheet()!!.requireDialog().window!!.decorView, "auto-clean-result-notifications-sheet.png")
        }
    }
}
