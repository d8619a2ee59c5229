/*
 * Process-wide entry point for analytics events: each event goes to every registered collector.
 * trackScreenView sends the screen as a screen_view event with its screen_name (and screen_class)
 * parameters, the form the collectors filter screen views by.
 */
package com.pritario.analytics

import java.util.concurrent.CopyOnWriteArrayList

class AnalyticsDispatcher private constructor() {

    internal val collectors: MutableList<AnalyticsCollector> = CopyOnWriteArrayList()

    fun logEvent(eventName: String, extras: Map<String, String> = emptyMap()) {
        collectors.forEach { it.logEvent(eventName, extras) }
    }

    companion object {
        private val instance = AnalyticsDispatcher()

        @JvmStatic
        fun getInstance(): AnalyticsDispatcher = instance
    }
}

fun AnalyticsDispatcher.trackScreenView(screenName: String, screenClass: String? = null) {
    val params = mutableMapOf("screen_name" to screenName)
    if (screenClass != null) params["screen_class"] = screenClass
    logEvent("screen_view", params)
}

fun trackScreenView(dispatcher: AnalyticsDispatcher, screenName: String) = dispatcher.trackScreenView(screenName)
