/*
 * Watches battery-changed broadcasts and splits each observed battery drop between installed apps
 * by their foreground time, with the rest booked as background drain. onReceive reads the level
 * and plug state, and checkIntentAction compares them with the values saved in settings. On a
 * change it launches performIntentAction in a coroutine, which either records a drop or only
 * refreshes the per-app "today" usage snapshot. The settings values lastBatteryLevel,
 * lastChargingStatus and lastAppForegroundUsageDbUpdateTime form the shared baseline, and every
 * path ends by overwriting them. BatteryDrainWorker can also call performIntentAction directly, so
 * injection is repeated at that entry point.
 */
package com.avast.android.cleaner.batteryanalysis.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.avast.android.cleaner.batteryanalysis.db.AppForegroundUsageToday
import com.avast.android.cleaner.batteryanalysis.db.AppForegroundUsageTodayDao
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainDatabase
import com.avast.android.cleaner.batteryanalysis.db.BatteryDropInterval
import com.avast.android.cleaner.batteryanalysis.db.BatteryForegroundDrainPerApp
import com.avast.android.cleaner.batteryanalysis.db.BatteryForegroundDrainPerAppDao
import com.avast.android.cleaner.batteryanalysis.worker.BatteryDrainWorker
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleanercore.appusage.AppUsageService

import dev.zacsweers.metro.Inject

import eu.inmite.android.fw.DebugLog

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class BatteryDrainReceiver(private val context: Context) : BroadcastReceiver() {

    /**
     * Filled in by injectIfNeeded; the lazy DAOs below read it on first access, so that access
     * must come after injection.
     */
    @Inject
    lateinit var database: BatteryDrainDatabase
    private val usageTodayDao: AppForegroundUsageTodayDao
            by lazy { database.appForegroundUsageTodayDao() }
    private val drainPerAppDao: BatteryForegroundDrainPerAppDao
            by lazy { database.batteryForegroundDrainPerAppDao() }

    @Inject
    lateinit var settings: AppSettingsService

    @Inject
    lateinit var devicePackageManager: DevicePackageManager

    @Inject
    lateinit var appUsageService: AppUsageService

    /**
     * Keeps injection to once per instance; both onReceive and performIntentAction call
     * injectIfNeeded because either may run first.
     */
    private var injected = false

    /**
     * Makes register and unregister idempotent; unregistering a receiver that is not registered
     * throws IllegalArgumentException on Android.
     */
    private var registered = false

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so registering usually delivers the current
     * state right away.
     */
    private val intentFilter: IntentFilter = IntentFilter().apply {
        addAction(Intent.ACTION_BATTERY_CHANGED)
    }

    private fun injectIfNeeded() {
        if (!injected) {
            AppComponent.injectIntoApp(this)
            injected = true
        }
    }

    private fun checkIntentAction(charging: Boolean, auxLevel: Int) {
        DebugLog.verbose("BatteryDrainReceiver.checkIntentAction()")

        val lastBatteryLevel = settings.lastBatteryLevel
        val currentTime = System.currentTimeMillis()

        // -1 means no baseline is saved yet, so the first reading is only stored and no drop is
        // computed.
        if (lastBatteryLevel == -1) {
            // first time
            saveIntentState(auxLevel, charging, currentTime)
        } else {
            // Only a change in level or plug state triggers work: 80 followed by 80 with the same
            // plug state is skipped. The database and usage queries run in the app coroutine
            // scope, not on the broadcast thread.
            if (auxLevel != lastBatteryLevel || charging != settings.lastChargingStatus) {
                AppCoroutineScope.scope.launch {
                    performIntentAction(charging, auxLevel)
                }
            } else {
                DebugLog.debug("BatteryDrainReceiver.checkIntentAction() – battery conditions not changed")
            }
        }
    }

    private fun saveIntentState(auxLevel: Int, charging: Boolean, currentTime: Long) {
        settings.lastBatteryLevel = auxLevel
        settings.lastChargingStatus = charging
        settings.lastAppForegroundUsageDbUpdateTime = currentTime
    }

    /**
     * Gives milliseconds times percentage points, e.g. 120000 ms at a step of 2 gives 240000.
     */
    private fun calculateBatteryDrop(duration: Long, step: Int): Long = duration * step

    override fun onReceive(context: Context, intent: Intent) {
        injectIfNeeded()
        DebugLog.debug("BatteryDrainReceiver.onReceive() - Intent: $intent")


        // A nonzero "plugged" value means any power source is connected. Missing extras default to
        // 0, which reads as unplugged at level 0.
        val state = intent.getIntExtra("plugged", 0)
        val charging = state > 0
        val auxLevel = intent.getIntExtra("level", 0)
        checkIntentAction(charging, auxLevel)

    }

    /**
     * Returns the milliseconds since the previous baseline time. If the level fell from 50 to 47,
     * a drop with step 3 is recorded; an equal or higher level only refreshes the snapshot. The
     * baseline is then saved, so the next interval starts at currentTime.
     */
    @Synchronized
    fun performIntentAction(
        charging: Boolean,
        auxLevel: Int,
        updatedByWorker: Boolean = false
    ): Long {
        injectIfNeeded()

        DebugLog.verbose("BatteryDrainReceiver.performIntentAction()")

        val lastBatteryLevel = settings.lastBatteryLevel
        val lastAppForegroundUsageDbUpdateTime = settings.lastAppForegroundUsageDbUpdateTime
        val currentTime = System.currentTimeMillis()
        if (auxLevel < lastBatteryLevel) {
            DebugLog.debug("BatteryDrainReceiver.performIntentAction() – battery level decreased")
            recordBatteryDrop(
                currentTime,
                lastBatteryLevel - auxLevel,
                updatedByWorker,
                lastAppForegroundUsageDbUpdateTime
            )
        } else {
            DebugLog.debug("BatteryDrainReceiver.performIntentAction() – other intent")
            recordOtherIntent(currentTime)
        }

        saveIntentState(auxLevel, charging, currentTime)

        return currentTime - lastAppForegroundUsageDbUpdateTime
    }


    /**
     * The interval runs from the previous baseline time to now. The row id returned by insert
     * links the per-app rows and receives the background drain at the end.
     */
    private fun recordBatteryDrop(
        endTime: Long,
        step: Int,
        updatedByWorker: Boolean,
        startTime: Long
    ) {
        appUsageService.invalidateCache()
        // Only broadcast-driven drops pass endTime to BatteryDrainWorker.resetStartTime; calls
        // made with updatedByWorker set skip it.
        if (!updatedByWorker) {
            BatteryDrainWorker.resetStartTime(endTime)
        }

        val batteryDropInterval = BatteryDropInterval(
            id = 0L,
            timeRangeFrom = startTime,
            timeRangeTo = endTime,
            batteryChange = step,
            backgroundDrain = 0L
        ).let {
            database.batteryDropIntervalDao().insertInterval(it)
        }

        // The full wall-clock length of the interval in ms, used as the cap for any single app's
        // foreground time.
        val totalScreenTime = (endTime - startTime)

        val foregroundSum = devicePackageManager.getInstalledApplications().sumOf { packageInfo ->
            val foregroundTodayTotal = appUsageService.getTotalTimeInForeground(
                packageInfo.packageName,
                TimeUtil.startOfToday(),
                endTime
            )

            val foregroundUsageTodayPrevious =
                usageTodayDao.getForegroundTimeForPackage(packageInfo.packageName)

            // A today total below the stored snapshot means the count restarted, for example when
            // startOfToday moved past midnight. Stored 30 min and today 5 min then counts as 5
            // min.
            var foregroundTime = if (foregroundTodayTotal < foregroundUsageTodayPrevious) {
                // a reset happened somewhere
                foregroundTodayTotal
            } else {
                foregroundTodayTotal - foregroundUsageTodayPrevious
            }

            // Each app is capped on its own, e.g. a 15 min delta in a 10 min interval counts as 10
            // min.
            if (foregroundTime > totalScreenTime) {
                foregroundTime = totalScreenTime
            }

            // ignore less than a minute of usage
            if (foregroundTime > TimeUnit.MINUTES.toMillis(1)) {
                val batteryDrop = calculateBatteryDrop(foregroundTime, step)

                drainPerAppDao.insert(
                    BatteryForegroundDrainPerApp(
                        intervalId = batteryDropInterval,
                        timeOnForeground = foregroundTime,
                        packageName = packageInfo.packageName,
                        drainForInterval = batteryDrop,
                    )
                )

                usageTodayDao.insert(
                    AppForegroundUsageToday(
                        packageName = packageInfo.packageName,
                        todayForegroundUsageMs = foregroundTodayTotal
                    )
                )

                foregroundTime
            } else {
                0L
            }
        }

        // Background drain is the unclaimed time times the step: a 20 min interval with 12 min
        // foreground at step 2 gives 8 min × 2. When the capped sums exceed the interval, no
        // background value is written.
        if (totalScreenTime >= foregroundSum) {
            database
                .batteryDropIntervalDao()
                .deleteRange(batteryDropInterval, (totalScreenTime - foregroundSum) * step)
        }
    }

    /**
     * Stores every app's current today total, so a later drop counts only the usage that comes
     * after this moment.
     */
    private fun recordOtherIntent(currentTime: Long) {
        devicePackageManager.getInstalledApplications().forEach { packageInfo ->
            val todayForegroundTotal = appUsageService.getTotalTimeInForeground(
                packageInfo.packageName,
                TimeUtil.startOfToday(),
                currentTime
            )

            usageTodayDao.insert(
                AppForegroundUsageToday(
                    packageName = packageInfo.packageName,
                    todayForegroundUsageMs = todayForegroundTotal
                )
            )
        }
    }

    fun register() {
        if (!registered) {
            context.registerReceiver(this, intentFilter)
            registered = true
        }
    }

    fun unregister() {
        if (registered) {
            context.unregisterReceiver(this)
            registered = false
        }
    }

}
