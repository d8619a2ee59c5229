/*
 * Follows the same flow as the Firebase collector but for Singular: it cleans the name, drops the
 * event when matchesAllFilters rejects it, applies any replacement from findReplacement, then
 * truncates the name and sends it through trackEvent. Parameters are neither cleaned nor
 * truncated.
 */
package com.pritario.analytics

import com.pritario.analytics.singular.SingularAnalytics
import com.lanretro.symlog.SymLog

internal class SingularAnalyticsCollector : AnalyticsCollector {

    private lateinit var singularAnalytics: SingularAnalytics

    private lateinit var filters: List<CompiledFilterPatterns>

    companion object {
        private const val TAG = "SingularAnalyticsCollector"
        private const val EVENT_NAME_MAX_LENGTH = 32
        // Dots survive while everything else outside letters and digits becomes an underscore, so
        // "app.open-now" becomes "app.open_now".
        private const val EVENT_NAME_INVALID_CHARS = "[^A-Za-z0-9.]"
    }

    private fun sanitizeEventName(eventName: String): String {
        return eventName.replace(EVENT_NAME_INVALID_CHARS.toRegex(), "_")
    }

    override fun logEvent(
        eventName: String,
        params: Map<String, String>
    ) {
        val sanitizedEventName = sanitizeEventName(eventName)
        // block filters
        if (!matchesAllFilters(filters, sanitizedEventName)) {
            SymLog.d(TAG,
                "Event($sanitizedEventName) is " +
                    "blocked by ${TAG}'s event filters, not sending."
            )
            return
        }

        val replacedFilter = findReplacement(filters, sanitizedEventName)
        val finalEventName = replacedFilter?.eventName ?: sanitizedEventName
        // Merge params from replace filter
        val finalParams = if (replacedFilter?.eventParameters != null) {
            // Replacement values override caller values that share a key.
            params + replacedFilter.eventParameters
        } else {
            params
        }

        // Truncation follows replacement, so a long replacement name is cut to 32 characters too.
        val truncatedEventName = finalEventName.take(EVENT_NAME_MAX_LENGTH)
        singularAnalytics.trackEvent(truncatedEventName, HashMap<String?, Any?>(finalParams))
    }
}
