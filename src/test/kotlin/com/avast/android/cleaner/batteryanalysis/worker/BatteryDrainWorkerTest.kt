/*
 * The daily battery/data worker as WorkManager builds it. A run that the worker scheduled
 * itself purges records older than four weeks, records one data-usage row per installed app for
 * this run, and queues the next run; a run while the drain service is collecting gives way to it
 * and cancels the pending work. A run after the drain service recorded a drop saves the day's
 * results, split between the apps by their foreground time.
 */
package com.avast.android.cleaner.batteryanalysis.worker

import android.app.AppOpsManager
import android.app.usage.UsageEvents.Event
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.os.BatteryManager
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.workDataOf
import com.avast.android.cleaner.batteryanalysis.core.BatteryDrainService
import com.avast.android.cleaner.batteryanalysis.db.DataUsagePerApp
import com.avast.android.cleaner.di.entryPoints.BatteryDrainEntryPoint
import com.avast.android.cleaner.main.clearWork
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.offMainThread
import com.avast.android.cleaner.main.provideNetworkStatsService
import com.avast.android.cleaner.main.runWorker
import com.avast.android.cleaner.main.setUsageAccess
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.uniqueWorkStates
import com.avast.android.cleaner.util.TimeUtil
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryDrainWorkerTest {

    private val dataUsage get() = EntryPoints.get<BatteryDrainEntryPoint>().getDatabase().dataUsagePerAppDao()

    @Before
    fun setUp() {
        clearWork()
        provideNetworkStatsService()
    }

    @Test
    fun aScheduledRunPurgesOldRecordsRecordsThisDayAndQueuesTheNext() {
        offMainThread { dataUsage.insert(DataUsagePerApp(null, "com.example.old", TimeUtil.daysAgoMillis(40), 5000, 700)) }
        installTestPackage("com.example.video", "Video")

        val before = TimeUtil.now()
        val result = runWorker(BatteryDrainWorker::class.java, workDataOf("drain_worker_schedule_source" to "worker"))

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(0L, offMainThread { dataUsage.sumWifiUsageBetween(0, before) })
        assertTrue(offMainThread { dataUsage.getLatestDayEnd() } >= before)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), uniqueWorkStates("BatteryBackgroundDrainWorker"))
    }

    @Test
    fun aRunWhileTheDrainServiceCollectsGivesWay() {
        BatteryDrainWorker.scheduleAt(TimeUtil.now() + 3_600_000, "backup")
        BatteryDrainService.setRunning(true)
        try {
            val result = runWorker(BatteryDrainWorker::class.java)
            assertEquals(ListenableWorker.Result.failure(), result)
            assertTrue(uniqueWorkStates("BatteryBackgroundDrainWorker").none { it == WorkInfo.State.ENQUEUED })
            assertEquals(0L, offMainThread { dataUsage.getLatestDayEnd() })
        } finally {
            BatteryDrainService.setRunning(false)
        }
    }

    @Test
    fun aRunAfterARecordedDropSavesTheDaysResults() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED)
        installTestPackage("com.example.maps", "Maps")
        installTestPackage("com.example.radio", "Radio")
        // The app counts today's foreground time only: the five minutes below stay within today.
        Thread.sleep((TimeUtil.midnightToday() + 360_000 - TimeUtil.now()).coerceAtLeast(0))
        // In the last five minutes Maps was in the foreground for two and a half minutes, Radio
        // for one and a half.
        val now = TimeUtil.now()
        val usage = shadowOf(testApp.getSystemService(UsageStatsManager::class.java))
        listOf("com.example.maps" to 150_000L, "com.example.radio" to 90_000L).forEachIndexed { i, (app, time) ->
            usage.addEvent(app, now - 280_000 + i * 160_000, Event.ACTIVITY_RESUMED)
            usage.addEvent(app, now - 280_000 + i * 160_000 + time, Event.ACTIVITY_PAUSED)
        }
        val battery = EntryPoints.get<BatteryDrainEntryPoint>()
        val settings = battery.getSettings()
        settings.lastBatteryLevel = 80
        settings.lastAppForegroundUsageDbUpdateTime = now - 300_000
        Robolectric.buildService(BatteryDrainService::class.java).create().startCommand(0, 1)
        testApp.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 74))
        offMainThread { while (settings.lastBatteryLevel != 74) Thread.sleep(20) }

        assertEquals(ListenableWorker.Result.success(), runWorker(BatteryDrainWorker::class.java))

        assertTrue(settings.batteryDrainResultUpdateTime > 0)
        val (maps, radio) = listOf("com.example.maps", "com.example.radio")
            .map { offMainThread { battery.getResultsManager().loadDrainResult(TimeUtil.midnightToday(), it)!!.totalDrain } }
        assertTrue("maps $maps, radio $radio", maps > radio && radio > 0)
    }
}
