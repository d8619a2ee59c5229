/*
 * Sealed reading types for device, network, usage, battery and CPU data, referenced by class from
 * SystemInfoItemKey.
 */
package com.avast.android.cleaner.systeminfo.data

sealed class SystemInfo {
    class Uptime(val uptimeMillis: Long) : SystemInfo()
    class AndroidVersion(val version: String) : SystemInfo()
    class Model(val name: String) : SystemInfo()
    sealed class Network(val active: Boolean) : SystemInfo() {
        class Wifi(
            active: Boolean,
            val ssid: Ssid?,
            val ip: String?,
            val mac: String?,
        ) : Network(active)
        class Bluetooth(active: Boolean) : Network(active)
        class MobileData(active: Boolean) : Network(active)
    }
    sealed class DataUsage(val used: Long, val available: Long) : SystemInfo() {
        /**
         * Example: used 3 and available 1 give 0.75; if both are zero, the float division yields
         * NaN.
         */
        val usedFraction = used.toFloat() / (used + available)

        class MemoryUsage(used: Long, available: Long) : DataUsage(used, available)
        class InternalStorageUsage(used: Long, available: Long) : DataUsage(used, available)
        class SdCardUsage(used: Long, available: Long) : DataUsage(used, available)
    }
    class BatteryUsage(val level: Float, val temperature: Double?) : SystemInfo()
    class CpuUsage(val idle: Float, val used: Float) : SystemInfo()

    /**
     * Equality and hash depend only on the runtime class, so two Wifi readings with different
     * SSIDs are equal, and a hash set holds at most one value per subclass.
     */
    override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
