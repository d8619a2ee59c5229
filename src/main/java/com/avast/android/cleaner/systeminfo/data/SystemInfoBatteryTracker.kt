/*
 * Listens for battery-changed broadcasts while started and converts each intent into a
 * BatteryUsage passed to the listener. startTracking and stopTracking wrap the receiver
 * registration, and the tracking flag turns repeated calls into no-ops. Because this broadcast is
 * sticky, registering delivers the current battery state right away.
 */
package com.avast.android.cleaner.systeminfo.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import eu.inmite.android.fw.DebugLog

internal class SystemInfoBatteryTracker(
    private val context: Context,
    private val onValueChangedListener: (SystemInfo.BatteryUsage) -> Unit,
) {

    private var tracking = false
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onValueChangedListener(parseBatteryUsage(intent))
        }
    }

    private fun parseBatteryUsage(batteryStatus: Intent): SystemInfo.BatteryUsage {
        // -10000 marks a missing extra; the raw value is in tenths of a degree, so 315 becomes
        // 31.5.
        val temperatureRaw = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -10000)
        val temperature = if (temperatureRaw != -10000) temperatureRaw * 0.1 else null

        val scale: Int? =
            batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -10000).takeIf { it != -10000 }
        val level: Int? =
            batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -10000).takeIf { it != -10000 }

        return SystemInfo.BatteryUsage(
            level = if (scale != null && level != null) {
                runCatching { level / scale.toFloat() }.getOrNull() ?: 1f
            } else {
                1f
            },
            temperature = temperature,
        )
    }

    fun startTracking() {
        if (!tracking) {
            DebugLog.debug("SystemInfoBatteryTracker.startTracking()")
            context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            tracking = true
        }
    }

    fun stopTracking() {
        if (tracking) {
            DebugLog.debug("SystemInfoBatteryTracker.stopTracking()")
            // Reached only after a registration, because unregistering a receiver that is not
            // registered throws.
            context.unregisterReceiver(receiver)
            tracking = false
        }
    }

    companion object
}
