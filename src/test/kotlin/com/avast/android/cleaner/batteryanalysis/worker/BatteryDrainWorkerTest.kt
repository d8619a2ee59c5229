/*
 * Job 54: the daily battery/data worker as WorkManager builds it. A run that the worker scheduled
 * itself purges records older than four weeks, records one data-usage row per installed app for
 * this run, and queues the next run; a run while the drain service is collecting gives way to it
 * and cancels the pending work.
 */
package com.avast.android.cleaner.batteryanalysis.worker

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
import com.avast.android.cleaner.main.uniqueWorkStates
import com.avast.android.cleaner.util.TimeUtil
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
