/*
 * Keeps a sorted list of system information rows for a screen to observe, covering device,
 * network, memory, storage, CPU and battery, plus an event stream for the Wi-Fi permission action.
 * Values come from a SystemInfoProvider that is created lazily in viewModelScope with two
 * callbacks: one replaces the rows of an updated info type and the other drops every row of a
 * type. load() must run first, because it fills the list and only then starts monitoring, and
 * updates or removals are ignored while the list is still null. periodicUpdate() then re-reads the
 * changing values once a second, and onCleared() stops monitoring. buildItems turns every info
 * object into rows, and every write to the list is sorted.
 */
package com.avast.android.cleaner.systeminfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.avast.android.cleaner.systeminfo.data.Ssid
import com.avast.android.cleaner.systeminfo.data.SystemInfo
import com.avast.android.cleaner.systeminfo.data.SystemInfoProvider
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.SingleEventLiveData
import com.avast.android.cleaner.util.UnitLocaleUtil
import com.avast.android.feed2.core.R as FeedR
import com.avast.android.ui.R as UiR

import dev.zacsweers.metro.Inject

import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class SystemInfoViewModel(
    private val systemInfoProviderFactory: SystemInfoProvider.Factory,
) : ViewModel() {

    /**
     * Backing list for items0. It stays null until load() sets it, and until then addInfos and
     * removeItemsOfType return without doing anything.
     */
    private val items = MutableLiveData<MutableList<SystemInfoItem>>()
    /**
     * Most recently built list, including one that was posted but not yet applied. Guarded by this.
     */
    private var latestItems: MutableList<SystemInfoItem>? = null
    /**
     * Carries the click from the SSID row's trailing action. The payload is Unit because only the
     * fact that a click happened matters.
     */
    private val events = SingleEventLiveData<Unit>()

    /**
     * Created on first access, either in load(), in the periodic loop or in onCleared(). The two
     * function references send provider pushes into addInfos and removeItemsOfType.
     */
    private val provider by lazy {
        systemInfoProviderFactory.create(viewModelScope, ::onInfoUpdated, ::onItemsRemoved)
    }

    /**
     * Read-only view of the row list. Observers receive the same MutableList instances that this
     * view model writes.
     */
    val items0: LiveData<MutableList<SystemInfoItem>>
        get() = this.items

    val events0: LiveData<Unit>
        get() = this.events

    /**
     * Builds the first full list in one pass. It adds a device header followed by Android version,
     * uptime and model, then a network header followed by Wi-Fi, Bluetooth, mobile data, memory,
     * internal storage, SD card and CPU sections. A provider value that is null adds no rows. Each
     * call launches a new coroutine and replaces the whole list.
     */
    fun load() {
        viewModelScope.launch {
            // Provider reads and row building run on the Default dispatcher instead of the calling
            // thread.
            withContext(Dispatchers.Default) {
                val basicInfoItems = buildList {
                    add(
                        SystemInfoItem.Header(
                            key = SystemInfoItemKey.DEVICE_HEADER,
                            titleResId = TranslationsR.string.system_info_device_header,
                            showDivider = false
                        )
                    )

                    addAll(
                        buildItemArray(
                            provider.getAndroidVersion(),
                            provider.getUptime(),
                            provider.getModel()
                        )
                    )

                    add(
                        SystemInfoItem.Header(
                            key = SystemInfoItemKey.NETWORK_HEADER,
                            titleResId = TranslationsR.string.system_info_network_header,
                            showDivider = true
                        )
                    )

                    addAll(
                        buildItemArray(
                            provider.getWifi(),
                            provider.getBluetooth(),
                            provider.getMobileData(),
                            provider.getMemoryUsage(),
                            provider.getInternalStorageUsage(),
                            provider.getSdCardUsage(),
                            provider.getCpuUsage()
                        )
                    )

                }

                // setItems sorts the rows, so the display order comes from SystemInfoItem's
                // natural ordering and not from the order in which they were added above.
                setItems(*basicInfoItems.toTypedArray())
            }

            // Monitoring starts only after the list exists. Any earlier provider callback would
            // hit the null check in addInfos or removeItemsOfType and be dropped.
            provider.startMonitoring()
        }
    }

    /**
     * Suspends until the caller's coroutine is cancelled, refreshing the uptime, network, memory,
     * storage and CPU rows every UPDATE_INTERVAL. Android version and model are left out of the
     * refresh list below, so they keep their loaded rows. The first refresh comes one interval
     * after the call, and each refresh changes nothing if load() has not yet set the list.
     */
    suspend fun periodicUpdate() {
        withContext(Dispatchers.Default) {
            // isActive belongs to the withContext scope, so cancelling the caller ends the loop.
            // delay also throws when the coroutine is cancelled.
            while (isActive) {
                delay(UPDATE_INTERVAL)

                // Each non-null value replaces every row whose key belongs to its info class. A
                // null value leaves that type's existing rows untouched.
                addInfos(
                    provider.getUptime(),
                    provider.getWifi(),
                    provider.getMobileData(),
                    provider.getBluetooth(),
                    provider.getMemoryUsage(),
                    provider.getInternalStorageUsage(),
                    provider.getSdCardUsage(),
                    provider.getCpuUsage()
                )
            }
        }
    }

    /**
     * Stops provider monitoring when the view model is discarded, which pairs with startMonitoring
     * in load().
     */
    override fun onCleared() {
        super.onCleared()
        provider.stopMonitoring()
    }

    /**
     * Maps one info snapshot to its rows. Simple facts become one text row. On/off network states
     * become a toggle row, and Wi-Fi adds optional SSID, IP and MAC rows. Usage types become a
     * header, a progress bar and legend rows. addInfos removes rows by their key's itemClass
     * before it adds this output, so the keys chosen here decide which rows a later update
     * replaces.
     */
    private fun buildItems(info: SystemInfo): List<SystemInfoItem> {
        return when (info) {
            is SystemInfo.AndroidVersion -> listOf(
                SystemInfoItem.PrimaryRow.SimpleText(
                    key = SystemInfoItemKey.ANDROID_VERSION,
                    iconResId = UiR.drawable.ic_profile_icon,
                    titleResId = TranslationsR.string.system_info_android_version,
                    value = info.version
                )
            )

            is SystemInfo.Uptime -> {
                // Uptime is shown as hours, minutes and seconds through formatDuration.
                listOf(
                    SystemInfoItem.PrimaryRow.SimpleText(
                        key = SystemInfoItemKey.UPTIME,
                        iconResId = UiR.drawable.ic_feed_vpn_leak_skull,
                        titleResId = TranslationsR.string.system_info_uptime,
                        value = formatDuration(info.uptimeMillis)
                    )
                )
            }

            is SystemInfo.Model -> listOf(
                SystemInfoItem.PrimaryRow.SimpleText(
                    key = SystemInfoItemKey.MODEL,
                    iconResId = UiR.drawable.ic_piechart_battery_bolt,
                    titleResId = TranslationsR.string.system_info_model,
                    value = info.name
                )
            )

            is SystemInfo.Network.Wifi -> listOfNotNull(
                SystemInfoItem.PrimaryRow.OnOff(
                    key = SystemInfoItemKey.WIFI_ACTIVE,
                    iconResId = UiR.drawable.ic_wifi_on,
                    titleResId = TranslationsR.string.wifi_name,
                    isOn = info.active,
                    withDivider = false
                ),
                info.ssid?.let {
                    // listOfNotNull drops any SSID, IP or MAC row whose value is null, so a Wi-Fi
                    // update can shrink the section. The SSID row gets a trailing action only when
                    // the SSID is Ssid.NoPermission; otherwise takeIf returns null and the row has
                    // no click.
                    SystemInfoItem.SecondaryRow(
                        key = SystemInfoItemKey.WIFI_SSID,
                        labelResId = TranslationsR.string.assistant_label_wi_fi,
                        value = it.ssid,
                        trailingClick = { onWifiPermissionClick() }.takeIf { _ ->
                            it is Ssid.NoPermission
                        }
                    )
                },
                info.ip?.let {
                    SystemInfoItem.SecondaryRow(
                        key = SystemInfoItemKey.WIFI_IP,
                        labelResId = TranslationsR.string.system_info_ip_address,
                        value = it
                    )
                },
                info.mac?.let {
                    SystemInfoItem.SecondaryRow(
                        key = SystemInfoItemKey.WIFI_MAC,
                        labelResId = TranslationsR.string.system_info_mac_address,
                        value = it
                    )
                }
            )

            is SystemInfo.Network.Bluetooth -> {
                // Bluetooth and mobile data each produce a single toggle row with a divider, while
                // the Wi-Fi toggle has none.
                listOf(
                    SystemInfoItem.PrimaryRow.OnOff(
                        key = SystemInfoItemKey.BLUETOOTH_ACTIVE,
                        iconResId = UiR.drawable.ic_device_bt,
                        titleResId = TranslationsR.string.system_info_bluetooth_on,
                        isOn = info.active,
                        withDivider = true
                    ),
                )
            }

            is SystemInfo.Network.MobileData -> {
                listOf(
                    SystemInfoItem.PrimaryRow.OnOff(
                        key = SystemInfoItemKey.MOBILE_DATA_ACTIVE,
                        iconResId = FeedR.drawable.ic_iqbattery_cellular_on,
                        titleResId = TranslationsR.string.deep_clean_charging_alert_on,
                        isOn = info.active,
                        withDivider = true
                    ),
                )
            }

            is SystemInfo.DataUsage.MemoryUsage -> {
                // Memory, internal storage and SD card all share one shape: a header, a
                // single-segment progress bar of usedFraction, then used and available legend rows
                // formatted as sizes.
                buildList {
                    add(
                        SystemInfoItem.Header(
                            key = SystemInfoItemKey.MEMORY_HEADER,
                            titleResId = TranslationsR.string.ram,
                            showDivider = true
                        )
                    )

                    add(
                        SystemInfoItem.UsageProgressRow(
                            key = SystemInfoItemKey.MEMORY_PROGRESS_BAR,
                            tintResId = UiR.drawable.ic_battery_bad_icon,
                            values = listOf(
                                SystemInfoItem.UsageProgressRow.Value(
                                    progress = info.usedFraction,
                                    progressTintAttr = UiR.attr.colorPrimary
                                )
                            )
                        )
                    )

                    addAll(
                        buildLegendRows(
                            dataUsage = info,
                            usedKey = SystemInfoItemKey.MEMORY_USED,
                            availableKey = SystemInfoItemKey.MEMORY_AVAILABLE
                        )
                    )
                }
            }

            is SystemInfo.DataUsage.InternalStorageUsage -> {
                buildList {
                    add(
                        SystemInfoItem.Header(
                            key = SystemInfoItemKey.INTERNAL_STORAGE_HEADER,
                            titleResId = TranslationsR.string.system_info_internal_storage,
                            showDivider = true
                        )
                    )

                    add(
                        SystemInfoItem.UsageProgressRow(
                            key = SystemInfoItemKey.INTERNAL_STORAGE_PROGRESS_BAR,
                            tintResId = UiR.drawable.ic_phone,
                            values = listOf(
                                SystemInfoItem.UsageProgressRow.Value(
                                    progress = info.usedFraction,
                                    progressTintAttr = UiR.attr.colorPrimary
                                )
                            )
                        )
                    )

                    addAll(
                        buildLegendRows(
                            dataUsage = info,
                            usedKey = SystemInfoItemKey.INTERNAL_STORAGE_USED,
                            availableKey = SystemInfoItemKey.INTERNAL_STORAGE_AVAILABLE
                        )
                    )
                }
            }

            is SystemInfo.DataUsage.SdCardUsage -> {
                buildList {
                    add(
                        SystemInfoItem.Header(
                            key = SystemInfoItemKey.SD_CARD_HEADER,
                            titleResId = TranslationsR.string.external_storage,
                            showDivider = true
                        )
                    )

                    add(
                        SystemInfoItem.UsageProgressRow(
                            key = SystemInfoItemKey.SD_CARD_PROGRESS_BAR,
                            tintResId = UiR.drawable.ic_sd_card,
                            values = listOf(
                                SystemInfoItem.UsageProgressRow.Value(
                                    progress = info.usedFraction,
                                    progressTintAttr = UiR.attr.colorPrimary
                                )
                            )
                        )
                    )

                    addAll(
                        buildLegendRows(
                            dataUsage = info,
                            usedKey = SystemInfoItemKey.SD_CARD_USED,
                            availableKey = SystemInfoItemKey.SD_CARD_AVAILABLE
                        )
                    )
                }
            }

            is SystemInfo.BatteryUsage -> {
                // The battery level is used both as the bar progress and as the percentage text,
                // so a level of 0.83 shows as 83%. Battery rows arrive only through onInfoUpdated,
                // because load() and periodicUpdate() never pass a BatteryUsage.
                buildList {
                    add(
                        SystemInfoItem.Header(
                            key = SystemInfoItemKey.BATTERY_HEADER,
                            titleResId = TranslationsR.string.assistant_activity_battery_card_title,
                            showDivider = true
                        )
                    )

                    add(
                        SystemInfoItem.UsageProgressRow(
                            key = SystemInfoItemKey.BATTERY_PROGRESS_BAR,
                            tintResId = UiR.drawable.ic_shuffle,
                            values = listOf(
                                SystemInfoItem.UsageProgressRow.Value(
                                    progress = info.level,
                                    progressTintAttr = UiR.attr.colorPrimary
                                )
                            )
                        )
                    )

                    add(
                        SystemInfoItem.LegendRow(
                            key = SystemInfoItemKey.BATTERY_LEVEL,
                            labelResId = TranslationsR.string.boost_selected_battery_level,
                            value = formatPercent(info.level),
                            color = null,
                            withBullet = true
                        )
                    )

                    // The temperature row is added only when the snapshot carries a temperature.
                    info.temperature?.let {
                        add(
                            SystemInfoItem.LegendRow(
                                key = SystemInfoItemKey.BATTERY_TEMPERATURE,
                                labelResId = TranslationsR.string.system_info_battery_temperature,
                                value = formatTemperature(it.toDouble()),
                                color = null,
                                withBullet = false
                            )
                        )
                    }
                }
            }

            is SystemInfo.CpuUsage -> {
                // The bar shows the used share, and the legend shows both used and idle as
                // percentages. Idle is read from the snapshot, not computed from used.
                buildList {
                    add(
                        SystemInfoItem.Header(
                            key = SystemInfoItemKey.CPU_HEADER,
                            titleResId = TranslationsR.string.system_info_cpu,
                            showDivider = true
                        )
                    )

                    add(
                        SystemInfoItem.UsageProgressRow(
                            key = SystemInfoItemKey.CPU_PROGRESS_BAR,
                            tintResId = UiR.drawable.ic_delete_freq_used,
                            values = listOf(
                                SystemInfoItem.UsageProgressRow.Value(
                                    progress = info.used,
                                    progressTintAttr = UiR.attr.colorPrimary
                                )
                            )
                        )
                    )

                    add(
                        SystemInfoItem.LegendRow(
                            key = SystemInfoItemKey.CPU_USED,
                            labelResId = TranslationsR.string.system_info_nodes_used,
                            value = formatPercent(info.used),
                            color = null,
                            withBullet = true
                        )
                    )

                    add(
                        SystemInfoItem.LegendRow(
                            key = SystemInfoItemKey.CPU_IDLE,
                            labelResId = TranslationsR.string.system_info_nodes_idle,
                            value = formatPercent(info.idle),
                            color = null,
                            withBullet = false
                        )
                    )
                }
            }
        }
    }

    /**
     * Expands a batch of possibly null infos into one flat row array. Null entries are skipped,
     * and the rest keep their argument order until the later sort.
     */
    private fun buildItemArray(vararg infos: SystemInfo?): Array<out SystemInfoItem> =
        infos.mapNotNull { info ->
            info?.let { buildItems(it) }
        }.flatten().toTypedArray()

    /**
     * Builds the two legend rows shared by the data usage sections. The used row has a bullet and
     * the available row has none, and formatSize formats both values.
     */
    private fun buildLegendRows(
        dataUsage: SystemInfo.DataUsage,
        usedKey: SystemInfoItemKey,
        availableKey: SystemInfoItemKey
    ): Array<out SystemInfoItem.LegendRow> {
        return arrayOf(
            SystemInfoItem.LegendRow(
                key = usedKey,
                labelResId = TranslationsR.string.system_info_nodes_used,
                value = formatSize(dataUsage.used),
                color = null,
                withBullet = true
            ),
            SystemInfoItem.LegendRow(
                key = availableKey,
                labelResId = TranslationsR.string.system_info_nodes_available,
                value = formatSize(dataUsage.available),
                color = null,
                withBullet = false
            )
        )
    }

    private fun setItems(vararg newItems: SystemInfoItem) {
        // Copies the varargs into a sorted MutableList, because SystemInfoItem's natural ordering
        // decides where rows appear.
        synchronized(this) {
            val sortedItems = newItems.toMutableList().sorted().toMutableList()
            latestItems = sortedItems
            items.postValue(sortedItems)
        }
    }

    /**
     * Rebuilds rows type by type on a copy of the list, then publishes the sorted copy, so
     * observers get a new list instance. Before load() has set the list, the call is ignored.
     */
    private fun addInfos(vararg infos: SystemInfo?) {
        synchronized(this) {
            val currentItems = latestItems?.toMutableList() ?: return

            // Rows of each given info type are replaced by freshly built ones
            val updatedItems = infos.fold(currentItems) { acc, info ->
                if (info != null) {
                    // Removing first makes stale rows disappear instead of sitting beside new ones.
                    // An example is an IP row left over from a Wi-Fi snapshot that now has no IP.
                    acc.removeAll { it.key.itemClass == info::class.java }
                    acc.addAll(buildItems(info))
                    acc
                } else {
                    acc
                }
            }.sorted().toMutableList()

            latestItems = updatedItems
            items.postValue(updatedItems)
        }
    }

    /**
     * Like addInfos, this edits a copy of the latest list and publishes it as a new instance.
     */
    private fun removeItemsOfType(type: Class<*>) {
        synchronized(this) {
            val current = latestItems?.toMutableList() ?: return
            current.removeAll { it.key.itemClass == type }
            current.sort()
            latestItems = current
            items.postValue(current)
        }
    }

    private fun formatSize(bytes: Long): String = ConvertUtils.formatSize(bytes)

    /**
     * Converts the value through ConvertUtils.toLocalTemperature, picks the unit symbol from the
     * unit locale, and rounds the result. A converted 36.6 prints as 37 followed by the symbol.
     */
    private fun formatTemperature(deviceTemperature: Double): String {
        val localTemperature = ConvertUtils.toLocalTemperature(deviceTemperature.toFloat())

        val units = if (UnitLocaleUtil.getCurrentUnitLocale() == UnitLocaleUtil.UnitLocale.IMPERIAL) {
            "℉"
        } else {
            "℃"
        }

        return "${localTemperature.roundToInt()} $units"
    }

    /**
     * Turns a fraction in the range 0 to 1 into a whole percentage. For example, 0.456 becomes
     * 45.6, which prints as 46%.
     */
    private fun formatPercent(value: Float) = "${"%.0f".format(value * 100)}%"

    /**
     * Splits millis into hours, minutes within the hour and seconds within the minute. For
     * example, 3,725,000 ms gives 1 hour, 62 minus 60 = 2 minutes and 3725 minus 3720 = 5 seconds,
     * which prints as 01:02:05. Hours are not wrapped, so 100 hours print as 100.
     */
    private fun formatDuration(millis: Long): String = String.format(
        "%02d:%02d:%02d",
        TimeUnit.MILLISECONDS.toHours(millis),
        TimeUnit.MILLISECONDS.toMinutes(millis) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
        TimeUnit.MILLISECONDS.toSeconds(millis) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
    )

    /**
     * Provider callback for a type that no longer has data. It drops all rows keyed to that class.
     */
    private fun onItemsRemoved(type: Class<*>) {
        removeItemsOfType(type)
    }

    /**
     * Provider callback for one fresh snapshot. It replaces only that type's rows and leaves the
     * rest of the list alone.
     */
    private fun onInfoUpdated(info: SystemInfo) {
        addInfos(info)
    }

    private fun onWifiPermissionClick() {
        events.sendEvent()
    }

    companion object {
        /**
         * Milliseconds that periodicUpdate waits before each refresh.
         */
        private const val UPDATE_INTERVAL = 1000L
    }
}
