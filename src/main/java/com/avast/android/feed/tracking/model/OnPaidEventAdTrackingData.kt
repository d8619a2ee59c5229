/*
 * Tracking data for a paid ad event: the shared network, placement and mediator fields, plus a
 * reported network and an ad value, either of which may be null.
 */
package com.avast.android.feed.tracking.model

import com.avast.android.feed.tracking.CommonNativeAdTrackingData

data class OnPaidEventAdTrackingData(
    override val network: String,
    override val inAppPlacement: String,
    override val mediator: String,
    val reportedNetwork: String?,
    val value: AdValue?,
) : CommonNativeAdTrackingData
