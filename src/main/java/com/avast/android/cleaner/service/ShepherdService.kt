/*
 * Wraps the Shepherd2 remote config in two ways. It offers typed lookups in the "default" section
 * that fall back to the caller's default. It also exposes a hot flow of download outcomes: true
 * for a new config, false for a failure. scheduleConfigFetch drives retries: it fetches directly
 * when online, and otherwise registers on the event bus so the next ConnectivityOnlineEvent tries
 * again. A config change resets the counter and stops listening. Subclasses supply AppInfo,
 * TrackingManager and NetworkUtil.
 */
package com.avast.android.cleaner.service

import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.busEvents.ConnectivityOnlineEvent
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.MeasureTimeEvent
import com.avast.android.cleaner.util.NetworkUtil
import com.avast.android.shepherd2.LogUtils
import com.avast.android.shepherd2.Shepherd2
import com.avast.android.shepherd2.Shepherd2Config

import eu.inmite.android.fw.DebugLog

import java.net.UnknownHostException
import java.text.DateFormat
import java.util.Date

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class ShepherdService() : Shepherd2Config.OnConfigChangedListener {

    /**
     * Wall-clock millis of the last onConfigChanged; it stays zero until then, and
     * lastConfigTimeString then formats the epoch.
     */
    private var lastConfigTime: Long = 0
    /**
     * Set through setPreviousConfigTime and used as the start point of the tracked download time.
     */
    private var previousConfigTime: Long = 0

    /**
     * Counts fetches started by scheduleConfigFetch; only onConfigChanged resets it to zero.
     */
    private var retryCount = 0

    /**
     * There is no replay, so collectors see only outcomes emitted after they subscribe. One extra
     * slot with DROP_OLDEST means emit never suspends, and a slow collector keeps only the newest
     * pending value.
     */
    private val configFlow = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private fun scheduleConfigFetch() {
        // With a limit of two, the first two online calls fetch, and the third stops listening for
        // connectivity.
        if (retryCount >= CONFIG_DOWNLOAD_RETRY_COUNT) {
            unregisterEventBus()
            return
        }

        if (networkUtil.isConnected()) {
            Shepherd2.fetchConfig()
            retryCount++
        } else {
            // Offline calls do not count towards the retry limit.
            registerEventBus()
        }
    }

    private fun registerEventBus() {
        // Prevents a second registration when several offline attempts happen before connectivity
        // returns.
        if (!EventBusService.isRegistered(this)) {
            EventBusService.register(this)
        }
    }

    private fun trackConfigDownloadTime(downloadTime: Long) {
        trackingManager.trackEvent(MeasureTimeEvent.ShepherdConfigDownloaded(downloadTime))
    }

    private fun unregisterEventBus() {
        EventBusService.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectivityOnline(event: ConnectivityOnlineEvent) {
        scheduleConfigFetch()
    }

    protected abstract val appInfo: AppInfo

    val configChanges: SharedFlow<Boolean>
        get() = configFlow

    val configVersion: Int
        get() = Shepherd2.getConfig().settingsValue

    val profileId: String
        get() = Shepherd2.getSettings().getString("intent.extra.common.PROFILE_ID")!!

    val activeTestVariants: String
        get() = Shepherd2.getConfig().activeTestVariantsAsString

    protected abstract val trackingManager: TrackingManager

    open fun getVariableInt(
        variableName: String,
        defaultValue: Int
    ): Int {
        // Any exception from the lookup is logged and replaced by defaultValue, so callers never
        // see it.
        return kotlin.runCatching {
            Shepherd2.getConfig().getInt("default", variableName, defaultValue)
        }.onFailure {
            DebugLog.wtf("ShepherdService.getVariable() failed", it)
        }.getOrDefault(defaultValue)
    }

    open fun getVariableLong(
        variableName: String,
        defaultValue: Long
    ): Long {
        return kotlin.runCatching {
            Shepherd2.getConfig().getLong("default", variableName, defaultValue)
        }.onFailure {
            DebugLog.wtf("ShepherdService.getVariable() failed", it)
        }.getOrDefault(defaultValue)
    }

    open fun getVariableString(
        variableName: String,
        defaultValue: String?
    ): String? {
        return kotlin.runCatching {
            Shepherd2.getConfig().getString("default", variableName, defaultValue)
        }.onFailure {
            DebugLog.wtf("ShepherdService.getVariable() failed", it)
        }.getOrDefault(defaultValue)
    }

    open fun getVariableBoolean(
        variableName: String,
        defaultValue: Boolean
    ): Boolean {
        return kotlin.runCatching {
            Shepherd2.getConfig().getBoolean("default", variableName, defaultValue)
        }.onFailure {
            DebugLog.wtf("ShepherdService.getVariable() failed", it)
        }.getOrDefault(defaultValue)
    }

    override fun onConfigError(
        e: Exception?,
        message: String?
    ) {
        DebugLog.debug("ShepherdService.onConfigError()")
        AppCoroutineScope.scope.launch { configFlow.emit(false) }

        // Another attempt is made only when the host could not be resolved and the current
        // config's settingsValue is zero; other failures do not schedule a fetch.
        if (e is UnknownHostException && Shepherd2.getConfig().settingsValue == 0) {
            scheduleConfigFetch()
        }
    }

    override fun onConfigChanged(shepherdConfig: Shepherd2Config) {
        DebugLog.debug("ShepherdService.onConfigChanged()")
        // A config has arrived, so waiting for connectivity stops.
        unregisterEventBus()

        retryCount = 0
        if (appInfo.isSystemApp()) {
            DebugLog.verbose("ShepherdService.onConfigChanged():" + LogUtils.configToString(shepherdConfig))
        }
        lastConfigTime = System.currentTimeMillis()
        // For example, a previous time of 1000 and a current time of 1800 track 800 ms. If
        // setPreviousConfigTime was never called, the tracked value equals the current millis.
        trackConfigDownloadTime(lastConfigTime - previousConfigTime)

        AppCoroutineScope.scope.launch { configFlow.emit(true) }
    }

    val lastConfigTimeString: String
        get() {
            return DateFormat.getDateTimeInstance().format(Date(lastConfigTime))
        }

    /**
     * The next onConfigChanged measures the download time from the value stored here.
     */
    fun setPreviousConfigTime(time: Long) {
        previousConfigTime = time
    }

    protected abstract val networkUtil: NetworkUtil

    companion object {

        private const val CONFIG_DOWNLOAD_RETRY_COUNT = 2
    }
}
