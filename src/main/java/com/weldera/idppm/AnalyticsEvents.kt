/*
 * Sends the IDPPM flow's analytics events through the shared analytics dispatcher.
 */
package com.weldera.idppm

import com.pritario.analytics.AnalyticsDispatcher

internal object AnalyticsEvents {
    fun trackEvent(eventName: String) = AnalyticsDispatcher.getInstance().logEvent(eventName)

    fun trackEventWithParams(eventName: String, params: Map<String, String>) =
        AnalyticsDispatcher.getInstance().logEvent(eventName, params)
}
