/*
 * Keeps one process-wide SingularAnalyticsImpl in a companion field, and every facade instance
 * forwards device-id lookups and events to it. The companion initialize must run before any
 * SingularAnalytics is constructed, because the constructor reads the shared instance and throws
 * otherwise. Later initialize calls only log, so the context and file names from the first call
 * are the ones kept.
 */
package com.pritario.analytics.singular

import android.content.Context
import com.lanretro.symlog.SymLog
import kotlinx.coroutines.flow.SharedFlow

/**
 * Singular Analytics Facade
 * The wrapper for the SingularAnalyticsImpl as an internal implementation,
 * and provides a companion method to initialize the Singular MMP SDK
 */
class SingularAnalytics {
    /**
     * Sdk device id types
     */
    enum class DeviceIdType(val value: String) {
        /**
         * Each constant carries its own string value, and getDeviceIds returns a map keyed by
         * these constants that leaves out any whose id is null.
         */
        GAID("aifa"),
        ASID("asid"),
        AID("andi"),
        SDID("sdid"),
    }

    companion object {
        private const val TAG = "SingularAnalytics"

        /**
         * Declared lateinit so isInitialized can test it through the property reference; reading
         * it before initialize throws.
         */
        private lateinit var sInstance: SingularAnalyticsImpl

        private fun isInitialized(): Boolean {
            return ::sInstance.isInitialized
        }

        /**
         * Initialize the Singular Analytics, it is a helper method to initialize and set the impl once.
         */
        fun initialize(
                context: Context,
                configFileName: String,
                secondaryConfigFileName: String? = null
        ) {
            if (!isInitialized()) {
                SymLog.d(TAG, "initializing Singular analytics")
                sInstance = SingularAnalyticsImpl(
                        context = context,
                        configFileName = configFileName,
                        secondaryConfigFileName = secondaryConfigFileName,
                )
            } else {
                SymLog.d(TAG, "Singular analytics is already initialized")
            }
        }
    }

    private val deepLinkFlow: SharedFlow<String>

    init {
        if (!isInitialized()) {
            throw IllegalStateException("SingleAnalytics initialization is not called")
        }
        // The flow is captured once per facade, but every facade gets the same shared flow from
        // the single implementation.
        deepLinkFlow = sInstance.deepLinkFlow
    }

    suspend fun getDeviceIds() = sInstance.getDeviceIds()

    fun trackEvent(eventName: String, eventValues: Map<String?, Any?>) {
        sInstance.trackEvent(eventName, eventValues)
    }
}
