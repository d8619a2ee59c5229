/*
 * Foreground service that keeps a BatteryDrainReceiver registered for as long as it lives.
 * onCreate registers the receiver, onStartCommand promotes the service to foreground with a
 * special-use type, and onDestroy unregisters the receiver and shows a notification. The companion
 * holds a process-wide running flag. startIfPossible uses it to start the service only while
 * battery analysis is enabled, and to enqueue BatteryDrainWorker after a successful start. When
 * analysis is disabled, startIfPossible and stopServiceIfNeeded stop the service instead.
 */
package com.avast.android.cleaner.batteryanalysis.core

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder

import androidx.core.app.ServiceCompat

import com.avast.android.cleaner.R
import com.avast.android.cleaner.batteryanalysis.state.BatteryAnalysisState
import com.avast.android.cleaner.batteryanalysis.worker.BatteryDrainWorker
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.BatteryDrainEntryPoint
import com.avast.android.cleaner.service.BatteryDrainNotificationHandler
import com.avast.android.cleaner.util.ServiceUtil

import eu.inmite.android.fw.DebugLog

import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class BatteryDrainService : Service() {

    /**
     * The service itself is the receiver's Context, so registration follows the service lifecycle.
     */
    private val receiver = BatteryDrainReceiver(this)

    /**
     * Resolved through the entry point on first use; throws IllegalStateException if no component
     * provides BatteryDrainEntryPoint.
     */
    private val notificationHandler: BatteryDrainNotificationHandler by lazy {
        val entryPointClass = BatteryDrainEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(entryPointClass)
            ?: throw IllegalStateException(
                "Component for ${entryPointClass.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?"
            )
        (component.injectionMap[entryPointClass] as BatteryDrainEntryPoint).getNotificationHandler()
    }

    /**
     * A system timeout stops only this start id; the two-argument overload below does the same.
     */
    override fun onTimeout(startId: Int) {
        DebugLog.debug("BatteryDrainService.onTimeout(startId=$startId) - stopping due to system timeout")
        stopSelf(startId)
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        DebugLog.debug("BatteryDrainService.onTimeout(startId=$startId, fgsType=$fgsType) - stopping due to system timeout")
        stopSelf(startId)
    }
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        DebugLog.debug("BatteryDrainService.onCreate()")
        receiver.register()
    }

    override fun onDestroy() {
        super.onDestroy()
        DebugLog.debug("BatteryDrainService.onDestroy()")
        receiver.unregister()
        // Cleared here too, so a destroy not started by stop() still resets the flag.
        running = false
        notificationHandler.showNotification()
    }

    /**
     * startForeground must follow startForegroundService promptly or the system ends the service.
     * START_STICKY lets the system recreate it with a null intent, which this method accepts.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ServiceCompat.startForeground(
            this,
            R.id.battery_drain_notification,
            notificationHandler.createNotification(),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
        )

        DebugLog.debug("BatteryDrainService.onStartCommand() - startForeground() was called")
        return START_STICKY
    }

    companion object {
        /**
         * In-memory only, so it starts false in every new process whether or not a service
         * instance exists.
         */
        private var running = false

        fun setRunning(isRunning: Boolean) {
            running = isRunning
        }

        fun isRunning() = running

        /**
         * Returns true when already running or when the foreground start succeeds; the worker is
         * enqueued and the flag set only after a successful start.
         */
        fun startIfPossible(): Boolean {
            if (BatteryAnalysisState.getState().isEnabled) {
                if (isRunning()) {
                    DebugLog.debug("BatteryDrainService.startIfPossible() - was already running")
                    return true
                }

                DebugLog.debug("BatteryDrainService.startIfPossible() - started")

                val context = ProjectApp.instance.applicationContext
                return try {
                    ServiceUtil.startForegroundServiceSafely(
                        context,
                        Intent(
                            context,
                            BatteryDrainService::class.java
                        )
                    )
                        .also {
                            if (it) {
                                BatteryDrainWorker.enqueue("service")
                                setRunning(true)
                            }
                        }
                } catch (ex: IllegalStateException) {
                    false
                }
            }

            // Analysis is disabled here, so a running service is stopped and false is returned
            // either way.
            if (isRunning()) {
                DebugLog.debug("BatteryDrainService.startIfPossible() - requirement not met, we will stop instead")
                stop()
            } else {
                DebugLog.debug("BatteryDrainService.startIfPossible() - requirement not met and wasn't running")
            }

            return false
        }

        fun stop() {
            DebugLog.debug("BatteryDrainService.stop() - isRunning: ${isRunning()}")
            val context = ProjectApp.instance.applicationContext
            context.stopService(Intent(context, BatteryDrainService::class.java))
            // Cleared unconditionally, even if no service instance was running.
            setRunning(false)
        }

        /**
         * Returns true only when it stopped the service because analysis is disabled.
         */
        fun stopServiceIfNeeded(): Boolean {
            if (!BatteryAnalysisState.getState().isEnabled) {
                DebugLog.debug("BatteryDrainService.stopServiceIfNeeded() - STOPPED!")
                stop()
                return true
            }

            return false
        }
    }

}
