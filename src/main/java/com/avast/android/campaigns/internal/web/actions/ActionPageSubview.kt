package com.avast.android.campaigns.internal.web.actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JS Bridge action spec to inform overlay about an active named 'subview'
 *
 * @param section String identifier of active subview.
 * @param sectionsCount Total number of subviews within the overlay.
 * @param visibleOffersSkuList List of offer SKUs that are visible within the page part (subview) described above.
 */
@Serializable
internal data class ActionPageSubview(
    val section: String?,
    val sectionsCount: Int?,
    @SerialName("offers") val visibleOffersSkuList: List<String>?
)
