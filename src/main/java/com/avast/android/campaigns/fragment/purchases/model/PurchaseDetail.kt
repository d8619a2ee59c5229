/*
 * Bundles an analytics object and a campaign key into one value-compared record.
 */
package com.avast.android.campaigns.fragment.purchases.model

import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.tracking.Analytics

data class PurchaseDetail(val analytics: Analytics, val campaign: CampaignKey)
