/*
 * Collects battery-drain and per-app network data once a day as a WorkManager coroutine worker,
 * then schedules its own next run. Each run stamps one startTime and shares it across the steps:
 * purging records older than 28 days (only when the run was scheduled by the worker itself),
 * writing one data-usage row per uid and handing the same timestamp to the results manager. The
 * injected fields are filled by injectIntoApp at the top of doWork, so no other method may run
 * before it. All scheduling goes through one unique work name with REPLACE, so at most one pending
 * run exists.
 */
package com.avast.android.cleaner.batteryanalysis.worker

import android.app.usage.NetworkStatsManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.avast.android.cleaner.batteryanalysis.core.BatteryDrainService
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainDatabase
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainResultsManager
import com.avast.android.cleaner.batteryanalysis.db.DataUsagePerApp
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.BatteryDrainEntryPoint
import com.avast.android.cleaner.service.BatteryDrainNotificationHandler
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.util.BatteryAndDataUtils
import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleanercore.appusage.AppUsageUtil
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import java.util.concurrent.TimeUnit
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class BatteryDrainWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    private val context: Context

    /**
     * These lateinit properties stay unset until injectIntoApp runs in doWork, and reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var devicePackageManager: DevicePackageManager
    @Inject
    lateinit var networkStatsManager: NetworkStatsManager
    @Inject
    lateinit var notificationHandler: BatteryDrainNotificationHandler
    @Inject
    lateinit var database: BatteryDrainDatabase
    @Inject
    lateinit var resultsManager: BatteryDrainResultsManager

    /**
     * Holds 0 until doWork sets it, then serves as the timestamp of every row written in this run
     * and as the time passed to the usage query.
     */
    private var startTime: Long = 0

    init {
        this.context = context
    }

    override suspend fun doWork(): Result {
        AppComponent.injectIntoApp(this)

        DebugLog.debug("BatteryDrainWorker.doWork() - started")

        // The flag is read before the notification is shown, so the decision reflects the state at
        // entry.
        val isDrainServiceRunning = BatteryDrainService.isRunning()
        notificationHandler.showNotification()
        if (isDrainServiceRunning) {
            DebugLog.debug("BatteryDrainWorker.doWork() - aborting")
            // This return sits outside the try, so the finally never runs on this path, and the
            // pending work is cancelled without scheduling a next run.
            cancelWork()
            return Result.failure()
        }

        // retrieve start time in order to:
        // 1. purge old data
        // 2. record data usage per app
        // 3. retrieve the latest battery levels
        try {
            val workerStartTime = System.currentTimeMillis()

            // Holds "worker" when the run was queued by the finally block below, and null when
            // nothing was passed in.
            val scheduleSource = inputData.getString("drain_worker_schedule_source")

            startTime = TimeUtil.now()

            // if the worker was scheduled by the worker itself, purge the old data
            if (scheduleSource == "worker") {
                purgeOldData()
                markLastScheduled(startTime)
            }
            recordDataUsagePerApp()
            resultsManager.saveDrainResultsToDb(startTime)

            DebugLog.debug("BatteryDrainWorker.doWork() - finished, worker took ${System.currentTimeMillis() - workerStartTime} milliseconds")
            return Result.success()
        } finally {
            // always schedule the next run, also when anything fails
            scheduleWithDefaultDelay("worker")
        }
    }

    private fun purgeOldData() {
        // create a timestamp of the oldest record we want to have
        val oldestLog = TimeUtil.daysAgoMillis(28)

        // delete data usage per app records published before that timestamp
        database.dataUsagePerAppDao().deleteOlderThan(oldestLog)

        // delete app battery drain foreground usage records published before that timestamp
        val dropIntervals = database.batteryDropIntervalDao().getIntervalsFrom(oldestLog)
        // Drain rows are deleted by the ids of old intervals before those intervals are removed,
        // because after that removal the ids could no longer be looked up.
        for (dropInterval in dropIntervals) {
            database.batteryForegroundDrainPerAppDao().deleteByIntervalId(dropInterval.id)
        }

        // delete battery drop interval records published before that timestamp
        database.batteryDropIntervalDao().deleteBefore(oldestLog)
        database.batteryDrainFinalValuesDao().deleteBefore(oldestLog)
    }

    /**
     * Passes a time one day before now together with startTime, so the returned usage covers the
     * span between them.
     */
    private fun queryDataUsage(networkStatsManager: NetworkStatsManager, uid: Int): BatteryAndDataUtils.DataUsage {
        val currentTime = TimeUtil.daysAgoMillis(1)
        return BatteryAndDataUtils.queryDataUsage(networkStatsManager, uid, currentTime, startTime)
    }

    private fun recordDataUsagePerApp() {
        // When the newest stored day end already equals startTime, the loop is skipped, which
        // avoids a second set of rows for the same timestamp.
        if (database.dataUsagePerAppDao().getLatestDayEnd() != startTime) {
            // Apps sharing a uid are recorded only once, under the package name met first, because
            // network stats are counted per uid.
            val uids = HashSet<Int>()
            val installedApplications = devicePackageManager.getInstalledApplications()

            for (appInfo in installedApplications) {
                val uid = devicePackageManager.getUid(installedApplications.toHashSet(), appInfo.packageName)
                if (!uids.contains(uid)) {
                    uids.add(uid)

                    val usage = queryDataUsage(networkStatsManager, uid)
                    val wifiUsage = usage.wifiDrainInBytes
                    val cellularUsage = usage.cellularDrainInBytes

                    database.dataUsagePerAppDao().insert(
                        DataUsagePerApp(
                            id = null,
                            packageName = appInfo.packageName,
                            dayEnd = startTime,
                            wifiUsageInBytes = wifiUsage,
                            cellularUsageInBytes = cellularUsage,
                        )
                    )
                }
            }
        }
    }

    companion object {

        /**
         * True only when drainTrackingStartTime is exactly 0 and usage-stats permission is
         * granted.
         */
        private fun isDrainTrackingEnabled(): Boolean {
            val batteryDrainEntryPoint = EntryPoints[BatteryDrainEntryPoint::class]
            return (batteryDrainEntryPoint.getSettings().drainTrackingStartTime == 0L
                    && AppUsageUtil.isUsageStatsPermissionGranted())
        }

        /**
         * Stores the source under the same key doWork reads, so the next run knows who queued it.
         */
        private fun enqueueWork(delay: Long, source: String) {
            val dataBuilder = Data.Builder()
            dataBuilder.putString("drain_worker_schedule_source", source)

            WorkManager.getInstance(ProjectApp.instance)
                .enqueueUniqueWork(
                    "BatteryBackgroundDrainWorker",
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(BatteryDrainWorker::class.java)
                        .setInitialDelay((delay - System.currentTimeMillis()), TimeUnit.MILLISECONDS)
                        .setInputData(dataBuilder.build())
                        .build()
                )
        }

        /** Runs the worker now. */
        fun enqueue(source: String) = enqueueWork(System.currentTimeMillis(), source)

        /** Runs the worker at the drain results' ready time. */
        fun schedule(source: String) =
            enqueueWork(EntryPoints[BatteryDrainEntryPoint::class].getSettings().batteryDrainReadyTime, source)

        fun scheduleAt(time: Long, source: String) = enqueueWork(time, source)

        /** A battery drop seen by the receiver starts the tracked span anew. */
        fun resetStartTime(time: Long) {
            EntryPoints[BatteryDrainEntryPoint::class].getSettings().drainTrackingStartTime = time
        }

        fun cancelWork() {
            WorkManager.getInstance(ProjectApp.instance).cancelUniqueWork("BatteryBackgroundDrainWorker")
        }

        /**
         * Overwrites nextScheduleTime only when the stored value is already in the past.
         */
        fun markLastScheduled(scheduledTime: Long) {
            EntryPoints[BatteryDrainEntryPoint::class].getSettings().let {
                if (it.nextScheduleTime < TimeUtil.now()) {
                    it.nextScheduleTime = scheduledTime
                }
            }
        }

        /**
         * For example, this passes one day's worth of milliseconds plus 60,000 ms.
         */
        fun scheduleWithDefaultDelay(source: String) {
            // one extra minute on top of the day offset
            scheduleWithDelay(TimeUtil.now() + TimeUtil.daysToMillis(1) + 60000L, source)
        }

        /**
         * When tracking is enabled, the results manager's ready time is reset instead and no work
         * is queued; otherwise the worker is enqueued with this delay.
         */
        fun scheduleWithDelay(delay: Long, source: String) {
            if (isDrainTrackingEnabled()) {
                EntryPoints[BatteryDrainEntryPoint::class].getResultsManager().resetBatteryDrainReadyTime(source)
            } else {
                enqueueWork(delay, source)
            }
        }
    }

}
