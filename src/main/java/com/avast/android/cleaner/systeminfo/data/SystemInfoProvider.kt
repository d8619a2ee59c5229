/*
 * Builds on-demand snapshots of device facts as SystemInfo values: CPU usage, storage and memory
 * sizes, Android version, uptime, network radios and model. Monitoring is separate from these
 * snapshots. startMonitoring hooks up the battery tracker and a secondary-storage listener, and
 * stopMonitoring must undo both. When storage changes, both storage snapshots are recomputed off
 * the caller's thread and reported through the assisted callbacks. The SD card entry is removed
 * when no secondary storage reports a size.
 */
package com.avast.android.cleaner.systeminfo.data

import android.content.Context
import android.os.Build
import android.os.SystemClock
import com.avast.android.cleaner.storage.service.StorageService
import com.avast.android.cleaner.util.DeviceMemoryUtil
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AssistedInject
class SystemInfoProvider(
    private val context: Context,
    private val networkUtils: SystemInfoNetworkUtils,
    private val storageService: StorageService,
    @Assisted private val scope: CoroutineScope,
    @Assisted private val onSystemInfoChangedListener: (SystemInfo) -> Unit,
    @Assisted private val onSystemInfoRemovedListener: (Class<out SystemInfo>) -> Unit,
) {

    /**
     * Battery reports go straight to the caller's change callback, but only between
     * startMonitoring and stopMonitoring.
     */
    private val batteryTracker = SystemInfoBatteryTracker(context, onSystemInfoChangedListener)

    fun getCpuUsage(): SystemInfo.CpuUsage? {
        return CpuFrequencyReader.readCpuUsage()
    }

    fun getInternalStorageUsage(): SystemInfo.DataUsage.InternalStorageUsage {
        val storageSize = storageService.primaryStorage.internalSize
        return SystemInfo.DataUsage.InternalStorageUsage(storageSize.usedBytes, storageSize.freeBytes)
    }

    fun getMemoryUsage(): SystemInfo.DataUsage.MemoryUsage {
        val available = DeviceMemoryUtil.getAvailableMemory(context)
        return SystemInfo.DataUsage.MemoryUsage(
            DeviceMemoryUtil.getTotalMemory(context) - available,
            available
        )
    }

    fun getSdCardUsage(): SystemInfo.DataUsage.SdCardUsage? {
        // Storages without a storageSize are skipped. The remaining ones are summed, so cards with
        // 10 GB and 5 GB used report 15 GB used.
        val sizes = storageService.secondaryStorages.mapNotNull { it.storageSize }

        // Null rather than zero sizes, so callers can drop the SD card entry entirely.
        if (sizes.isEmpty()) {
            return null
        } else {
            val usedSpace = sizes.sumOf { it.usedBytes }
            val freeSpace = sizes.sumOf { it.freeBytes }
            return SystemInfo.DataUsage.SdCardUsage(usedSpace, freeSpace)
        }
    }

    fun getAndroidVersion(): SystemInfo.AndroidVersion {
        val fields = Build.VERSION_CODES::class.java.fields.filter { it.type == Int::class.javaPrimitiveType }
        var codeName = context.getString(com.avast.android.cleaner.translations.R.string.default_android_codename)
        // The name of the VERSION_CODES constant matching the running SDK level is used as the code name
        for (field in fields) {
            // The fields are static, so the receiver passed to getInt is ignored.
            val fieldValue = field.getInt(Build.VERSION_CODES::class)
            // The loop has no break, so the last matching field in the array wins. If none
            // matches, the default string stays.
            if (fieldValue == Build.VERSION.SDK_INT) {
                codeName = field.name
            }
        }

        return SystemInfo.AndroidVersion("${Build.VERSION.RELEASE} ($codeName)")
    }

    fun getUptime(): SystemInfo.Uptime {
        // Counts milliseconds since boot, including time spent in deep sleep.
        val uptimeMillis = SystemClock.elapsedRealtime()
        return SystemInfo.Uptime(uptimeMillis)
    }

    suspend fun getWifi(): SystemInfo.Network.Wifi {
        val wifiInfo = networkUtils.getWifiInfo()
        val isOn = networkUtils.isWifiEnabled()
        // SSID and MAC both come from the single wifiInfo read above, so they describe the same
        // connection.
        val name = networkUtils.getSsid(wifiInfo)
        val ip = networkUtils.getWifiLocalIpAddress()
        val mac = networkUtils.getWifiMacAddress(wifiInfo)

        return SystemInfo.Network.Wifi(isOn, name, ip, mac)
    }

    fun startMonitoring() {
        batteryTracker.startTracking()
        // storageChangedListener is declared further down but is initialised during construction,
        // so it is already set here. The same instance must be removed in stopMonitoring.
        storageService.addSecondaryStorageChangedListener(storageChangedListener)
    }

    fun stopMonitoring() {
        batteryTracker.stopTracking()
        storageService.removeSecondaryStorageChangedListener(storageChangedListener)
    }

    fun getMobileData(): SystemInfo.Network.MobileData {
        val isOn = networkUtils.isMobileDataOn()
        return SystemInfo.Network.MobileData(isOn)
    }

    fun getBluetooth(): SystemInfo.Network.Bluetooth? {
        // Returning null lets callers tell missing hardware apart from a radio that is switched
        // off.
        if (!networkUtils.isBluetoothAvailable()) return null

        val isOn = networkUtils.isBluetoothEnabled()
        return SystemInfo.Network.Bluetooth(
            active = isOn,
        )
    }

    fun getModel(): SystemInfo.Model {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return SystemInfo.Model("$manufacturer $model")
    }

    private val storageChangedListener = object : StorageService.SecondaryStorageChangedListener {
        override fun onSecondaryStorageChanged() {
            dispatchStorageChangedUpdate()
        }
    }

    private fun dispatchStorageChangedUpdate() {
        // The update runs in the caller-supplied scope, so cancelling that scope drops any pending
        // update.
        scope.launch {
            val (internalStorageUsage, sdCardStorageUsage) = withContext(Dispatchers.Default) {
                // Locking on the provider stops overlapping storage events from computing the pair
                // at the same time.
                synchronized(this@SystemInfoProvider) {
                    getInternalStorageUsage() to getSdCardUsage()
                }
            }
            // The callbacks run after control returns from Dispatchers.Default to the scope's own
            // dispatcher.
            onSystemInfoChangedListener(internalStorageUsage)
            if (sdCardStorageUsage != null) {
                onSystemInfoChangedListener(sdCardStorageUsage)
            } else {
                onSystemInfoRemovedListener(SystemInfo.DataUsage.SdCardUsage::class.java)
            }
        }
    }

    @AssistedFactory
    fun interface Factory {

        /**
         * Callers supply the scope and both callbacks; the graph injects the remaining
         * dependencies.
         */
        fun create(
            scope: CoroutineScope,
            onSystemInfoChangedListener: (SystemInfo) -> Unit,
            onSystemInfoRemovedListener: (Class<out SystemInfo>) -> Unit,
        ): SystemInfoProvider
    }
}
