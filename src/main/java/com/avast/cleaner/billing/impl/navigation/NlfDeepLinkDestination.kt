/*
 * Builds internal licensing deep-link URLs for three purchase destinations, each pairing a fixed
 * base URL with shared Params and staying parcelable. toUrl first awaits the billing layer's
 * campaign load for the params' category, then picks a plans spec and appends the query parameters
 * in a fixed order.
 */
package com.avast.cleaner.billing.impl.navigation

import android.os.Parcelable
import com.avast.android.purchaseflow.tracking.data.OriginType
import com.avast.cleaner.billing.api.AclBilling
import com.avast.cleaner.billing.api.AclCampaignCategory
import eu.inmite.android.fw.DebugLog
import kotlinx.parcelize.Parcelize

interface NlfDeepLinkDestination : Parcelable {

    @Parcelize
    data class Onboarding(
        val params: Params,
    ) : NlfDeepLinkWithParams(baseDeepLinkUrl = "internal://licensing/onboard", params)

    @Parcelize
    data class PurchaseScreen(
        val params: Params,
    ) : NlfDeepLinkWithParams(baseDeepLinkUrl = "internal://licensing/direct_plans", params)

    @Parcelize
    data class UpsellPurchaseScreen(
        val params: Params,
    ) : NlfDeepLinkWithParams(baseDeepLinkUrl = "internal://licensing/upsell", params)

    @Parcelize
    open class NlfDeepLinkWithParams(
        private val baseDeepLinkUrl: String,
        private val params: Params,
    ) : NlfDeepLinkDestination {
        /**
         * Suspends because loadCampaign is awaited before any string is built, and its result
         * drives the spec choice.
         */
        open suspend fun toUrl(billing: AclBilling): String {
            val purchaseScreenReady = billing.loadCampaign(params.campaignCategory)

            // The native spec is chosen when forced or when the campaign did not load; e.g.
            // forceNative false with a false load result still gives PlansSpec1.
            val plansSpec = if (params.forceNative || purchaseScreenReady.not()) {
                DebugLog.debug("NlfDeepLinkWithParams - Launching native purchase screen - forceNative: ${params.forceNative}, purchaseScreenReady: $purchaseScreenReady")
                "PlansSpec1"
            } else {
                DebugLog.debug("NlfDeepLinkWithParams - Launching IPM purchase screen")
                "PlansSpec4"
            }

            return buildString {
                append(baseDeepLinkUrl)
                append("?return_url=internal://app/nlf_purchase_completed")
                append("&plans_spec=${plansSpec}")
                append("&campaign_category=${params.campaignCategory.categoryName}")
                // The origin type is sent as its enum ordinal, so reordering OriginType constants
                // changes the URL value.
                append("&campaign_origin_type=${params.purchaseOriginType.ordinal}")
                append("&campaign_origin=${params.purchaseOrigin}")
                // The analytics session id parameter is always sent with an empty value.
                append("&campaign_analytics_session_id=")
                append("&campaign_exit_overlay=${params.exitOverlay}")
            }
        }
    }

    /**
     * Holds every value toUrl reads; forceNative and exitOverlay default to false.
     */
    @Parcelize
    data class Params(
        val campaignCategory: AclCampaignCategory,
        val purchaseOriginType: OriginType,
        val purchaseOrigin: String,
        val forceNative: Boolean = false,
        val exitOverlay: Boolean = false,
    ) : Parcelable
}
