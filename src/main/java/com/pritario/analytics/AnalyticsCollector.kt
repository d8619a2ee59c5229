/*
 * One analytics back end (Firebase, Singular, ...) that receives every event the dispatcher sends.
 */
package com.pritario.analytics

internal interface AnalyticsCollector {
    fun logEvent(eventName: String, eventParams: Map<String, String>)
}
