/*
 * Tracker collects context data fluently and passes its own map by reference to the singleton
 * AdobeAnalyticsImpl, which queues the send and later rewrites that map's keys.
 */
package com.pritario.analytics.adobe

/**
 * This class is used to send event to Adobe
 */

class AdobeAnalytics {
    companion object {
        /**
         * Must be assigned before any Tracker call, or getSingleton throws.
         */
        lateinit var sSingleton: AdobeAnalyticsImpl
        fun getSingleton(): AdobeAnalyticsImpl {
            return sSingleton
        }
    }

    fun newTracker(): Tracker {
        return Tracker()
    }

    class Tracker {
        private val params: MutableMap<String, String?> = mutableMapOf()

        fun addParam(key: String, value: String?): Tracker {
            params[key] = value
            return this
        }

        fun trackAction(actionName: String) {
            AdobeAnalytics.getSingleton()
                .trackAction(actionName, params.toMutableMap())
        }

        fun trackState(stateName: String) {
            AdobeAnalytics.getSingleton()
                .trackScreen(stateName, params.toMutableMap())
        }
    }
}
