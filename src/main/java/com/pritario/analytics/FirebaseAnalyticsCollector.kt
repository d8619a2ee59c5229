/*
 * Cleans an event name and its string parameter values down to word characters, drops the event
 * when matchesAllFilters rejects it, may swap the name and add parameters from the filter that
 * findReplacement returns, then hands the result to Firebase as a Bundle. Screen views are
 * filtered by their screen_name value rather than by their name, and the name is cut to 40
 * characters only after any replacement.
 */
package com.pritario.analytics

import android.os.Bundle
import com.pritario.analytics.firebaseanalytics.FirebaseAnalytics
import com.lanretro.symlog.SymLog

internal class FirebaseAnalyticsCollector : AnalyticsCollector {

    /**
     * Both lateinit fields must be assigned before logEvent runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var filters: List<CompiledFilterPatterns>

    companion object {
        private const val TAG = "FirebaseAnalyticsCollector"
        // \w keeps only letters, digits and underscore, so "Purchase Complete!" becomes
        // "Purchase_Complete_".
        private const val EVENT_NAME_INVALID_CHARS = "[^\\w]"
        private const val PARAMETER_VALUE_INVALID_CHARS = "[^\\w]"
        private const val PARAMETER_SCREEN_NAME_INVALID_CHARS = "[^\\w]"
        private const val EVENT_NAME_MAX_LENGTH = 40
        private const val PARAMETER_VALUE_MAX_LENGTH = 40
    }

    private fun sanitizeEventName(eventName: String): String {
        return eventName.replace(EVENT_NAME_INVALID_CHARS.toRegex(), "_")
    }

    private fun sanitizeParams(eventParams: Map<String, String>): Map<String, String> {
        // Only values are cleaned and cut to 40 characters; keys pass through unchanged.
        return eventParams.mapValues {
            it.value.replace(PARAMETER_VALUE_INVALID_CHARS.toRegex(), "_")
                .take(PARAMETER_VALUE_MAX_LENGTH)
        }
    }

    private fun sanitizeScreenName(value: String): String {
        return value.replace(PARAMETER_SCREEN_NAME_INVALID_CHARS.toRegex(), "_")
    }

    override fun logEvent(
        eventName: String,
        eventParams: Map<String, String>
    ) {
        val sanitizedEventName = sanitizeEventName(eventName)
        val sanitizedEventParams = sanitizeParams(eventParams)

        // match block filters against `screen_name` for screen_view events
        // and the event name otherwise.
        val candidateName = if (eventName == "screen_view") {
            sanitizedEventParams["screen_name"] ?: ""
        } else {
            sanitizedEventName
        }

        // block filters
        if (!matchesAllFilters(filters, candidateName)) {
            SymLog.d(TAG,
                "Event($candidateName) is " +
                    "blocked by ${TAG}'s event filters, not sending."
            )
            return
        }

        // The lookup uses the sanitized event name even for screen views, not candidateName.
        val replacedFilter = findReplacement(filters, sanitizedEventName)
        val finalEventName = replacedFilter?.eventName ?: sanitizedEventName
        // Merge params from replace filter
        val finalEventParams = if (replacedFilter?.eventParameters != null) {
            // On a duplicate key the replacement filter's value wins, because the right-hand map
            // of plus overrides the left.
            sanitizedEventParams + sanitizeParams(replacedFilter.eventParameters)
        } else {
            sanitizedEventParams
        }

        val firebaseEventParams = Bundle().apply {
            finalEventParams.forEach { (key, value) ->
                if (key == "screen_name") {
                    putString(key, sanitizeScreenName(value))
                } else {
                    putString(key, value)
                }
            }
        }
        val truncatedEventName = finalEventName.take(EVENT_NAME_MAX_LENGTH)

        firebaseAnalytics.logEvent(truncatedEventName, firebaseEventParams)
    }
}
