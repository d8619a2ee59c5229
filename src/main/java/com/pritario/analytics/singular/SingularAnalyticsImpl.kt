/*
 * Runs event tracking on one background executor and turns deep-link callbacks into a hot
 * SharedFlow of link strings. trackEvent queues work on the executor, where sendEvent builds a
 * JSONObject from the event map and passes it to Singular only while enabled is true. Device ids
 * are read through a DeviceIdProvider, and ids passed to the sdid handler are stored through a new
 * provider on that same executor.
 */
package com.pritario.analytics.singular

import android.content.Context
import com.singular.sdk.DeferredDeepLinkHandler
import com.singular.sdk.SDIDAccessorHandler
import com.singular.sdk.Singular
import com.singular.sdk.SingularLinkHandler
import com.singular.sdk.SingularLinkParams
import com.lanretro.symlog.SymLog
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.Executor

/**
 * The Singular Analytics Implementation for wrapper internal SDK implementation
 */
internal class SingularAnalyticsImpl(
        private val context: Context,
        private val configFileName: String,
        private val secondaryConfigFileName: String?,
) {
    companion object {
        private const val TAG = "SingularAnalyticsImpl"
    }

    private var enabled = false
    /**
     * Lazy, so the single-thread executor is created on first use; trackEvent and the sdid handler
     * share it, so their tasks run in submission order.
     */
    private val executorLazy: Lazy<Executor> = lazy { SingularProvider.createExecutor() }
    private val deepLinkEventsFlow: SharedFlow<String>

    /**
     * Replay is zero, so a link emitted while nothing collects is never delivered later; with
     * collectors present, one extra slot plus DROP_OLDEST means tryEmit never fails and a slow
     * collector gets only the newest link.
     */
    private val deepLinkEvents: MutableSharedFlow<String> = MutableSharedFlow(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val singularLinkHandler = SingularLinkHandler { singularLinkParams: SingularLinkParams -> onSingularDeepLink(singularLinkParams) }
    private val deferredDeepLinkHandler = DeferredDeepLinkHandler { deepLink: String -> onDeferredDeepLink(deepLink) }
    private val sdidAccessorHandler = object : SDIDAccessorHandler {
        // Stores the received sdid on the executor thread
        private fun setSdid(sdid: String?) {
            getExecutor().execute {
                SymLog.d(TAG, "sdidAccessorHandler: setting sdid [$sdid")
                // runBlocking lets the executor thread wait on the suspending setter, which also
                // holds back any trackEvent work queued behind it.
                runBlocking {
                    SingularProvider.createDeviceIdProvider(context).setSingularDeviceId(sdid)
                }
            }
        }

        override fun didSetSdid(sdid: String?) {
            SymLog.d(TAG, "sdidAccessorHandler: didSetSdid [$sdid]")
            setSdid(sdid)
        }

        override fun sdidReceived(sdid: String?) {
            SymLog.d(TAG, "sdidAccessorHandler: sdidReceived [$sdid]")
            setSdid(sdid)
        }
    }

    private val pendingEvents = mutableListOf<Any>()

    init {
        deepLinkEventsFlow = deepLinkEvents.asSharedFlow()
    }

    val deepLinkFlow: SharedFlow<String> get() = deepLinkEventsFlow

    private fun getExecutor(): Executor {
        return executorLazy.value
    }

    private fun onDeferredDeepLink(deepLink: String) {
        SymLog.d(TAG, "received deferred deep link, deepLink=$deepLink")
        deepLinkEvents.tryEmit(deepLink)
    }

    private fun onSingularDeepLink(params: SingularLinkParams) {
        SymLog.d(TAG, "received singular deep link, deepLink=${params.deeplink}")
        deepLinkEvents.tryEmit(params.deeplink)
    }

    private fun sendEvent(map: Map<String?, Any?>, eventName: String) {
        if (enabled) {
            // An empty map is sent as null rather than as an empty JSON object.
            val json: JSONObject? = if (map.isNotEmpty()) {
                JSONObject().apply {
                    for ((key, value) in map) {
                        // An entry that put rejects, such as a NaN or infinite number, is logged
                        // and skipped, so the remaining entries are still sent.
                        try {
                            this.put(key, value)
                        } catch (e: JSONException) {
                            SymLog.e(TAG, "failed to input data with key=$key", e)
                        }
                    }
                }
            } else {
                null
            }

            val ret = Singular.eventJSON(eventName, json)
            // A false result is only logged, and the event is not retried.
            if (!ret) {
                SymLog.d(TAG, "failed to send event, eventName=$eventName")
            }
        }
    }

    fun trackEvent(eventName: String, eventValues: Map<String?, Any?>) {
        getExecutor().execute {
            sendEvent(eventValues, eventName)
        }
    }

    suspend fun getDeviceIds(): Map<SingularAnalytics.DeviceIdType, String> {
        val deviceIdProvider = SingularProvider.createDeviceIdProvider(context)

        // mapNotNull drops every type whose provider returns null, so the map can hold fewer than
        // four entries, for example only GAID and AID.
        return SingularAnalytics.DeviceIdType.entries.mapNotNull {
            val value = when (it) {
                SingularAnalytics.DeviceIdType.GAID -> deviceIdProvider.getGoogleAdvertisingId()
                SingularAnalytics.DeviceIdType.ASID -> deviceIdProvider.getAppSetId()
                SingularAnalytics.DeviceIdType.AID -> deviceIdProvider.getAndroidId()
                SingularAnalytics.DeviceIdType.SDID -> deviceIdProvider.getSingularDeviceId()
            }
            if (value != null) {
                it to value
            } else {
                null
            }
        }.toMap()
    }
}
