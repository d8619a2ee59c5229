/*
 * Describes one screen a feature can be opened at. It is decoded from serialized configuration
 * under snake_case keys and passed between Android components as a Parcelable. Priority is a var,
 * so callers may reorder entry points after decoding.
 */
package com.pritario.appsdk

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@Parcelize
data class EntryPoint(
    @SerialName("fragment_name")
    val fragmentName: String,

    @SerialName("fragment_tag")
    val fragmentTag: String,

    @SerialName("purpose")
    val purpose: String,

    @SerialName("spec")
    val spec: String,

    // Number to indicate priority between entry points;
    // entry points compare by this value, lower values first
    @SerialName("priority")
    var priority: Int = 0
) : Parcelable, Comparable<EntryPoint> {

    /**
     * The result is the priority difference, for example priorities 1 and 5 give -4, so sorting
     * places priority 1 first.
     */
    override fun compareTo(other: EntryPoint): Int {
        return priority - other.priority
    }

    companion object {
        /**
         * Builds the extras for launching an entry point. Optional arguments left null are still
         * stored under their keys as null values rather than being omitted.
         */
        fun createBundle(
            campaignCategory: String,
            campaignOrigin: String? = null,
            campaignOriginType: Int? = null,
            campaignExitOverlay: Boolean? = null,
            campaignAnalyticsSessionId: String? = null
        ): Bundle = bundleOf(
            "entry_point_campaign_category" to campaignCategory,
            "entry_point_campaign_origin" to campaignOrigin,
            "entry_point_campaign_origin_type" to campaignOriginType,
            "entry_point_campaign_exit_overlay" to campaignExitOverlay,
            "entry_point_campaign_analytics_session_id" to campaignAnalyticsSessionId
        )
    }
}
