/*
 * Immutable parameters for one messaging request: campaign, category, messaging id and placement,
 * plus the shared analytics and element id.
 */
package com.avast.android.campaigns.internal.http

import com.avast.android.campaigns.tracking.Analytics

internal data class IpmRequestParams(
    override val analytics: Analytics,
    val campaign: String,
    val campaignCategory: String,
    val messagingId: String,
    val placement: String,
    override val elementId: Int
) : RequestParams
