/*
 * Holds a serializable filter configuration with optional allowed, blocked and replacement pattern
 * sets for three analytics collectors, each keyed by its collector name when encoded.
 */
package com.pritario.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent collector key decodes to null, which differs from a present but empty FilterPatterns
 * object.
 */
@Serializable
data class EventFilter(
    @SerialName("AdobeAnalyticsCollector")
    val adobeFilter: FilterPatterns? = null,
    @SerialName("FirebaseAnalyticsCollector")
    val firebaseFilter: FilterPatterns? = null,
    @SerialName("SingularAnalyticsCollector")
    val singularFilter: FilterPatterns? = null
) {
    @Suppress("unused")
    @Serializable
    data class FilterPatterns(
        val allowedPatterns: List<String> = emptyList(),
        val blockedPatterns: List<String> = emptyList(),
        val replacementPatterns: List<ReplacementPattern> = emptyList()
    )

    /**
     * Only pattern is required when decoding; the other fields default to empty values.
     */
    @Suppress("unused")
    @Serializable
    data class ReplacementPattern(
        val pattern: String,
        val nameGroup: String = "",
        val namePattern: String = "",
        val groupToKeyMap: Map<String, String> = emptyMap()
    )
}
