/*
 * Describes a licensing navigation target: a base uri string plus an optional return link, plans
 * layout, campaign data, analytics session id, policy type and auth page. The companion factories
 * build instances from an Android Bundle; fromEntryPointBundle renames entry-point keys and then
 * delegates to fromBundle. The screen kind is resolved lazily by testing the base string against
 * the Type enum. buildUri turns an instance back into a Uri that carries only some of its fields
 * as query parameters.
 */
package com.pritario.feature.licensing

import android.net.Uri
import android.os.Bundle
import com.avast.android.purchaseflow.tracking.data.OriginType
import com.pritario.license.provider.model.AuthPage

/**
 * uri stays private, so callers reach it only through getType, buildUri, equals and toString.
 */
class DeepLink(
    private val uri: String,
    val returnUrl: Uri?,
    val plansLayout: PlansLayout?,
    val campaign: Campaign?,
    val campaignAnalyticsSessionId: String?,
    val policyType: PolicyType?,
    val authPage: AuthPage?,
) {

    /**
     * Computed on the first getType call and then cached. resolveType reads only the immutable
     * uri, so the cached value cannot go stale.
     */
    private val resolvedType: Type? by lazy { resolveType() }

    val type: Type?
        get() = resolvedType

    /**
     * Checks the Type entries in this fixed order and returns the first one whose uri the
     * startsWith test accepts, or null when none does. Reordering the branches can change the
     * result for an input that more than one entry accepts.
     */
    private fun resolveType(): Type? {
        val uri = this.uri
        return when {
            uri.startsWith(Type.ABOUT_SPEC1.uri) -> Type.ABOUT_SPEC1
            uri.startsWith(Type.ABOUT_SPEC2.uri) -> Type.ABOUT_SPEC2
            uri.startsWith(Type.PLANS.uri) -> Type.PLANS
            uri.startsWith(Type.DIRECT_PLANS.uri) -> Type.DIRECT_PLANS
            uri.startsWith(Type.PRODUCT_KEY.uri) -> Type.PRODUCT_KEY
            uri.startsWith(Type.PARTNER_CODE.uri) -> Type.PARTNER_CODE
            uri.startsWith(Type.UPSELL.uri) -> Type.UPSELL
            uri.startsWith(Type.CROSS_SELL.uri) -> Type.CROSS_SELL
            uri.startsWith(Type.ONBOARD.uri) -> Type.ONBOARD
            uri.startsWith(Type.POLICY.uri) -> Type.POLICY
            uri.startsWith(Type.REGISTER_LICENSE.uri) -> Type.REGISTER_LICENSE
            uri.startsWith(Type.LOGIN.uri) -> Type.LOGIN
            uri.startsWith(Type.ADD_DEVICE.uri) -> Type.ADD_DEVICE
            else -> null
        }
    }

    /**
     * Starts from the parsed base uri, keeping any query it already has, and appends parameters
     * under the keys fromBundle reads. policyType and authPage are never written.
     */
    @Suppress("CognitiveComplexMethod")
    fun buildUri(): Uri {
        val uriBuilder = Uri.parse(uri).buildUpon()
        if (returnUrl != null) {
            uriBuilder.appendQueryParameter(RETURN_URL, returnUrl.toString())
        }
        if (plansLayout != null) {
            uriBuilder.appendQueryParameter(PLANS_SPEC, PlansSpec.PLANS_SPEC4.value)
        }
        // The three campaign parameters are always appended together. originType goes in as its
        // toString form.
        if (campaign != null) {
            uriBuilder.appendQueryParameter(CAMPAIGN_ORIGIN, campaign.origin)
            uriBuilder.appendQueryParameter(CAMPAIGN_CATEGORY, campaign.category)
            uriBuilder.appendQueryParameter(CAMPAIGN_ORIGIN_TYPE, campaign.originType.toString())
        }
        if (campaignAnalyticsSessionId != null) {
            uriBuilder.appendQueryParameter(
                CAMPAIGN_ANALYTICS_SESSION_ID,
                campaignAnalyticsSessionId,
            )
        }
        return uriBuilder.build()
    }

    /**
     * Compares all seven constructor values, including the private uri. It must stay in step with
     * hashCode, which mixes the same fields.
     */
    @Suppress("CognitiveComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLink) return false

        if (uri != other.uri) return false
        if (returnUrl != other.returnUrl) return false
        if (plansLayout != other.plansLayout) return false
        if (campaign != other.campaign) return false
        if (campaignAnalyticsSessionId != other.campaignAnalyticsSessionId) return false
        if (policyType !== other.policyType) return false
        if (authPage != other.authPage) return false

        return true
    }

    /**
     * Folds the same seven fields that equals compares, multiplying by 31 at each step, and a null
     * field contributes 0. This way, equal links always hash equally.
     */
    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + (returnUrl?.hashCode() ?: 0)
        result = 31 * result + (plansLayout?.hashCode() ?: 0)
        result = 31 * result + (campaign?.hashCode() ?: 0)
        result = 31 * result + (campaignAnalyticsSessionId?.hashCode() ?: 0)
        result = 31 * result + (policyType?.hashCode() ?: 0)
        result = 31 * result + (authPage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeepLink(uri=$uri, returnUrl=$returnUrl, plansLayout=$plansLayout, campaign=$campaign" +
            ", campaignAnalyticsSessionId=$campaignAnalyticsSessionId, policyType=$policyType, authPage=$authPage)"
    }

    @Suppress("LongMethod")
    companion object {
        /**
         * Reads every field from the bundle by key. A null bundle leaves returnUrl, campaign, the
         * session id, policyType and authPage null.
         */
        fun fromBundle(uri: String, bundle: Bundle?): DeepLink {
            val returnUrl = bundle?.getString(RETURN_URL)?.let { Uri.parse(it) }
            val plansSpec = PlansSpec.fromValue(bundle?.getString(PLANS_SPEC) ?: "")
            // plansLayout is built only when PlansSpec.fromValue returns a spec, and then from
            // that spec's value.
            val plansLayout = plansSpec?.let { PlansLayout(plansSpec.value) }
            val category = bundle?.getString(CAMPAIGN_CATEGORY)
            // A campaign needs a non-empty category, so a missing category key gives null even
            // when an origin is present. A missing origin-type key reads as 0 through getInt
            // before it reaches OriginType.findById.
            val campaign = if (bundle != null && category != null && category.isNotEmpty()) {
                Campaign(
                    category = category,
                    origin = bundle.getString(CAMPAIGN_ORIGIN),
                    originType = OriginType.fromId(bundle.getInt(CAMPAIGN_ORIGIN_TYPE)),
                    messagingId = bundle.getString(CAMPAIGN_MESSAGING_ID),
                )
            } else {
                null
            }
            val campaignAnalyticsSessionId = bundle?.getString(CAMPAIGN_ANALYTICS_SESSION_ID)
            val policyType = bundle?.getString(POLICY_TYPE)?.let { PolicyType.fromType(it) }
            // Bundle.getBoolean returns false for a missing key. These values are therefore null
            // only when the bundle itself is null, and any non-null bundle produces an AuthPage.
            val startSignIn = bundle?.getBoolean(START_SIGN_IN)
            val signUp = bundle?.getBoolean(SIGN_UP)
            val authPage = if (bundle != null && startSignIn != null && signUp != null) {
                // Plain let, not ?.let, so the AuthPage is still built when required_profile is
                // absent, with requiredProfile left null.
                bundle.getString(REQUIRED_PROFILE)?.let { parseRequiredProfile(it) }.let { requiredProfile ->
                    AuthPage {
                        this.startSignIn = startSignIn
                        this.signUp = signUp
                        this.requiredProfile = requiredProfile
                    }
                }
            } else {
                null
            }
            return DeepLink(
                uri = uri,
                returnUrl = returnUrl,
                plansLayout = plansLayout,
                campaign = campaign,
                campaignAnalyticsSessionId = campaignAnalyticsSessionId,
                policyType = policyType,
                authPage = authPage,
            )
        }

        /**
         * Copies the four entry-point campaign keys into a new Bundle under the keys fromBundle
         * expects, then delegates to it. Because that Bundle is never null, even a null input
         * yields a DeepLink with an AuthPage whose two flags are false.
         */
        fun fromEntryPointBundle(uri: String, bundle: Bundle?): DeepLink {
            val deeplinkBundle = Bundle().apply {
                if (bundle != null) {
                    putString(
                        CAMPAIGN_ORIGIN,
                        bundle.getString(ENTRY_POINT_CAMPAIGN_ORIGIN),
                    )
                    putString(
                        CAMPAIGN_CATEGORY,
                        bundle.getString(ENTRY_POINT_CAMPAIGN_CATEGORY),
                    )
                    // When the origin type is absent, OriginType.UNDEFINED.id is written
                    // explicitly instead of leaving fromBundle's getInt default.
                    putInt(
                        CAMPAIGN_ORIGIN_TYPE,
                        bundle.getInt(
                            ENTRY_POINT_CAMPAIGN_ORIGIN_TYPE,
                            OriginType.UNDEFINED.id,
                        ),
                    )
                    putString(
                        CAMPAIGN_ANALYTICS_SESSION_ID,
                        bundle.getString(ENTRY_POINT_CAMPAIGN_ANALYTICS_SESSION_ID),
                    )
                }
            }
            return fromBundle(uri, deeplinkBundle)
        }

        private const val RETURN_URL = "return_url"
        private const val PLANS_SPEC = "plans_spec"
        private const val CAMPAIGN_ORIGIN = "campaign_origin"
        private const val CAMPAIGN_CATEGORY = "campaign_category"
        private const val CAMPAIGN_ORIGIN_TYPE = "campaign_origin_type"
        private const val CAMPAIGN_ANALYTICS_SESSION_ID = "campaign_analytics_session_id"
        private const val POLICY_TYPE = "policy_type"
        private const val START_SIGN_IN = "start_sign_in"
        private const val SIGN_UP = "sign_up"
        private const val REQUIRED_PROFILE = "required_profile"
        private const val ENTRY_POINT_CAMPAIGN_ORIGIN = "entry_point_campaign_origin"
        private const val ENTRY_POINT_CAMPAIGN_CATEGORY = "entry_point_campaign_category"
        private const val ENTRY_POINT_CAMPAIGN_ORIGIN_TYPE = "entry_point_campaign_origin_type"
        private const val ENTRY_POINT_CAMPAIGN_ANALYTICS_SESSION_ID = "entry_point_campaign_analytics_session_id"
        private const val CAMPAIGN_MESSAGING_ID = "campaign_messaging_id"
    }
    /**
     * Each entry's uri is the pattern resolveType tests against. ABOUT_SPEC1 and ABOUT_SPEC2 share
     * a path and differ only in the spec query value.
     */
    enum class Type(val uri: String) {
        ABOUT_SPEC1("internal://licensing/about?spec=AboutSpec1"),
        ABOUT_SPEC2("internal://licensing/about?spec=AboutSpec2"),
        PLANS("internal://licensing/plans"),
        DIRECT_PLANS("internal://licensing/direct_plans"),
        PRODUCT_KEY("internal://licensing/productkey"),
        PARTNER_CODE("internal://licensing/partnercode"),
        UPSELL("internal://licensing/upsell"),
        CROSS_SELL("internal://licensing/cross_sell"),
        ONBOARD("internal://licensing/onboard"),
        POLICY("internal://licensing/policy"),
        REGISTER_LICENSE("internal://licensing/register_license"),
        LOGIN("internal://licensing/login"),
        ADD_DEVICE("internal://licensing/add_device"),
        ;

        /**
         * Parses the stored string on every call, and no Uri is cached.
         */
        fun toUri(): Uri {
            return Uri.parse(uri)
        }
    }
}
