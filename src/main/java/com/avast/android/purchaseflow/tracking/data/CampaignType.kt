/*
 * Enumerates campaign kinds, each paired with a lowercase string that is used for lookup.
 */
package com.avast.android.purchaseflow.tracking.data

enum class CampaignType(private val stringValue: String) {
    SEASONAL("seasonal"),
    RECURRING("recurring"),
    UNKNOWN("unknown");

    companion object {
        @JvmStatic
        fun fromString(stringValue: String?): CampaignType? {
            return values().find { it.stringValue == stringValue }
        }
    }
}
