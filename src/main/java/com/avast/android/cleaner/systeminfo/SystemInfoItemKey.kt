/*
 * Fixes the set and order of item keys and ties each key to the SystemInfo subclass whose data it
 * shows. Because SystemInfoItem compares by this enum, the declaration order here is also the sort
 * order of items. Several keys share one class, such as the four Wifi keys. The memory, storage,
 * SD card, battery and CPU headers carry their section's class, while DEVICE_HEADER and
 * NETWORK_HEADER carry null.
 */
package com.avast.android.cleaner.systeminfo

import com.avast.android.cleaner.systeminfo.data.SystemInfo

enum class SystemInfoItemKey(val itemClass: Class<out SystemInfo>?) {
    /**
     * Entries are grouped by section with the header first, so moving an entry changes where its
     * item sorts.
     */
    DEVICE_HEADER(null),
    ANDROID_VERSION(SystemInfo.AndroidVersion::class.java),
    UPTIME(SystemInfo.Uptime::class.java),
    MODEL(SystemInfo.Model::class.java),
    NETWORK_HEADER(null),
    WIFI_ACTIVE(SystemInfo.Network.Wifi::class.java),
    WIFI_SSID(SystemInfo.Network.Wifi::class.java),
    WIFI_IP(SystemInfo.Network.Wifi::class.java),
    WIFI_MAC(SystemInfo.Network.Wifi::class.java),
    BLUETOOTH_ACTIVE(SystemInfo.Network.Bluetooth::class.java),
    MOBILE_DATA_ACTIVE(SystemInfo.Network.MobileData::class.java),
    MOBILE_DATA_NETWORK_TYPE(SystemInfo.Network.MobileData::class.java),
    MEMORY_HEADER(SystemInfo.DataUsage.MemoryUsage::class.java),
    /**
     * Each progress-bar key sits between its header and its detail rows, so the bar sorts directly
     * below the header.
     */
    MEMORY_PROGRESS_BAR(SystemInfo.DataUsage.MemoryUsage::class.java),
    MEMORY_USED(SystemInfo.DataUsage.MemoryUsage::class.java),
    MEMORY_AVAILABLE(SystemInfo.DataUsage.MemoryUsage::class.java),
    INTERNAL_STORAGE_HEADER(SystemInfo.DataUsage.InternalStorageUsage::class.java),
    INTERNAL_STORAGE_PROGRESS_BAR(SystemInfo.DataUsage.InternalStorageUsage::class.java),
    INTERNAL_STORAGE_USED(SystemInfo.DataUsage.InternalStorageUsage::class.java),
    INTERNAL_STORAGE_AVAILABLE(SystemInfo.DataUsage.InternalStorageUsage::class.java),
    SD_CARD_HEADER(SystemInfo.DataUsage.SdCardUsage::class.java),
    SD_CARD_PROGRESS_BAR(SystemInfo.DataUsage.SdCardUsage::class.java),
    SD_CARD_USED(SystemInfo.DataUsage.SdCardUsage::class.java),
    SD_CARD_AVAILABLE(SystemInfo.DataUsage.SdCardUsage::class.java),
    BATTERY_HEADER(SystemInfo.BatteryUsage::class.java),
    BATTERY_PROGRESS_BAR(SystemInfo.BatteryUsage::class.java),
    BATTERY_LEVEL(SystemInfo.BatteryUsage::class.java),
    BATTERY_TEMPERATURE(SystemInfo.BatteryUsage::class.java),
    CPU_HEADER(SystemInfo.CpuUsage::class.java),
    CPU_PROGRESS_BAR(SystemInfo.CpuUsage::class.java),
    CPU_USED(SystemInfo.CpuUsage::class.java),
    CPU_IDLE(SystemInfo.CpuUsage::class.java),
}
