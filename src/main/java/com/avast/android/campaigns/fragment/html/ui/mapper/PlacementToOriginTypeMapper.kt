package com.avast.android.campaigns.fragment.html.ui.mapper

import com.avast.android.purchaseflow.tracking.data.OriginType

/**
 * Maps a campaign placement to the tracking-layer [OriginType].
 */
fun String?.mapPlacementToOriginType(): OriginType = when(this) {
    "overlay" -> OriginType.OVERLAY
    "post_update_message" -> OriginType.OTHER
    "overlay_exit" -> OriginType.OVERLAY
    "post_purchase_message" -> OriginType.OVERLAY
    else -> OriginType.OTHER
}
