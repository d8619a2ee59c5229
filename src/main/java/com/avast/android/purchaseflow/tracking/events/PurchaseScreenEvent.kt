/*
 * Describes one step of a purchase-screen flow as an immutable tracking value: the session, the
 * stage reached, the campaign and messaging it belongs to, and optional screen, product, price,
 * order, license and web-action details. The session id is handed to BasePurchaseFlowEvent, and
 * eventSuffix is read from the chosen EventType, so the enum constant alone selects the event
 * name. equals, hashCode and toString are written by hand over every constructor field in one
 * fixed order, giving value semantics. Two events built from equal arguments therefore compare and
 * hash alike.
 */
package com.avast.android.purchaseflow.tracking.events

import com.avast.android.purchaseflow.tracking.data.CampaignType
import com.avast.android.purchaseflow.tracking.data.GoogleReplacementMode
import com.avast.android.purchaseflow.tracking.data.GoogleSubscriptionOfferDetails
import com.avast.android.purchaseflow.tracking.data.LicenseInformation
import com.avast.android.purchaseflow.tracking.data.OriginType
import com.avast.android.purchaseflow.tracking.data.PurchaseScreenReason
import com.avast.android.purchaseflow.tracking.data.PurchaseScreenType
import com.avast.android.purchaseflow.tracking.data.ScreenTheme
import com.avast.android.purchaseflow.tracking.data.Section
import com.avast.android.purchaseflow.tracking.data.WebAction

/**
 * Only sessionId, eventType, messagingId, campaignId and campaignCategory are required.
 * campaignType defaults to SEASONAL, and screenType, reason and originType default to UNDEFINED
 * instead of null, so those four are never null. Every other optional field defaults to null.
 * visibleOffersSkuList and webActionExtras are star-projected, so their element types are not
 * checked, and comparing them relies on each element's own equals.
 */
public class PurchaseScreenEvent public constructor(
    val sessionId: String,
    public val eventType: EventType,
    public val messagingId: String,
    public val campaignId: String,
    public val campaignCategory: String,
    public val campaignType: CampaignType = CampaignType.SEASONAL,
    public val screenId: String? = null,
    public val screenType: PurchaseScreenType = PurchaseScreenType.UNDEFINED,
    public val reason: PurchaseScreenReason = PurchaseScreenReason.UNDEFINED,
    public val sku: String? = null,
    public val originId: String? = null,
    public val originType: OriginType = OriginType.UNDEFINED,
    public val productOption: String? = null,
    public val customerInfo: String? = null,
    public val error: String? = null,
    public val visibleOffersSkuList: List<*>? = null,
    public val price: Float? = null,
    public val currency: String? = null,
    public val ipmTest: String? = null,
    public val orderId: String? = null,
    public val licenseInfo: LicenseInformation? = null,
    public val screenTheme: ScreenTheme? = null,
    public val webAction: WebAction? = null,
    public val webViewVersion: String? = null,
    public val googleSubscriptionOfferDetails: GoogleSubscriptionOfferDetails? = null,
    public val section: Section? = null,
    public val totalSectionCount: Int? = null,
    public val webActionEventType: String? = null,
    public val webActionExtras: Map<*, *>? = null,
    public val googleReplacementMode: GoogleReplacementMode? = null
) : BasePurchaseFlowEvent(sessionId = sessionId) {

    // Computed once at construction from eventType. For example, EventType.COMPLETE yields
    // "purchase_complete".
    override val eventSuffix: String = eventType.eventName

    // Each constant carries the wire name used as the event suffix. Renaming a constant leaves
    // that string unchanged, but editing the string changes what is emitted.
    public enum class EventType(public val eventName: String) {
        STARTED("purchase_start"),
        IMPRESSION("purchase_impression"),
        UPGRADE("purchase_upgrade"),
        COMPLETE("purchase_complete"),
        FAILED("purchase_failed"),
        EXIT("purchase_exit"),
        PAGE_ERROR("purchase_page_error"),
        /**
         * This is the only name without the "purchase_" prefix.
         */
        WEB_ACTION("web_action"),
        OPEN("purchase_open"),
        CLOSE("purchase_close"),
        CONTENT_LOADED("purchase_content_loaded"),
        PURCHASE_SCREEN_SUBVIEW("purchase_screen_subview")
    }

    // Short-circuits on identity, rejects anything that is not a PurchaseScreenEvent, then
    // compares fields in declaration order and stops at the first mismatch. Kotlin's == is
    // null-safe, so two null optionals count as equal. A newly added constructor field must also
    // be added here, in hashCode and in toString.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseScreenEvent) return false

        if (sessionId != other.sessionId) return false
        if (eventType != other.eventType) return false
        if (messagingId != other.messagingId) return false
        if (campaignId != other.campaignId) return false
        if (campaignCategory != other.campaignCategory) return false
        if (campaignType != other.campaignType) return false
        if (screenId != other.screenId) return false
        if (screenType != other.screenType) return false
        if (reason != other.reason) return false
        if (sku != other.sku) return false
        if (originId != other.originId) return false
        if (originType != other.originType) return false
        if (productOption != other.productOption) return false
        if (customerInfo != other.customerInfo) return false
        if (error != other.error) return false
        // Lists compare element by element in order, so the same SKUs in a different order are
        // unequal.
        if (visibleOffersSkuList != other.visibleOffersSkuList) return false
        if (price != other.price) return false
        if (currency != other.currency) return false
        if (ipmTest != other.ipmTest) return false
        if (orderId != other.orderId) return false
        if (licenseInfo != other.licenseInfo) return false
        if (screenTheme != other.screenTheme) return false
        if (webAction != other.webAction) return false
        if (webViewVersion != other.webViewVersion) return false
        if (googleSubscriptionOfferDetails != other.googleSubscriptionOfferDetails) return false
        if (section != other.section) return false
        if (totalSectionCount != other.totalSectionCount) return false
        if (webActionEventType != other.webActionEventType) return false
        // Maps compare by their entries, not by insertion order.
        if (webActionExtras != other.webActionExtras) return false
        // The last field's comparison is returned directly instead of ending with a separate
        // return true.
        return googleReplacementMode == other.googleReplacementMode
    }

    // Builds a polynomial hash with multiplier 31 over the same fields, in the same order as
    // equals. Int overflow simply wraps. For example, with sessionId hash h and eventType hash e,
    // the running value after two steps is 31*h + e.
    override fun hashCode(): Int {
        // sessionId is non-null, so it seeds the hash without a null check.
        var result = sessionId.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + messagingId.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + campaignCategory.hashCode()
        // campaignType is non-null because of its default, so its hash is taken directly, like
        // screenType, reason and originType below.
        result = 31 * result + campaignType.hashCode()
        // A null optional contributes 0. A value that happens to hash to 0 collides only in the
        // hash, because equals still tells the two apart.
        result = 31 * result + (screenId?.hashCode() ?: 0)
        result = 31 * result + screenType.hashCode()
        result = 31 * result + reason.hashCode()
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + (originId?.hashCode() ?: 0)
        result = 31 * result + originType.hashCode()
        result = 31 * result + (productOption?.hashCode() ?: 0)
        result = 31 * result + (customerInfo?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        // List hashing depends on element order and content, matching the ordered comparison in
        // equals.
        result = 31 * result + (visibleOffersSkuList?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (ipmTest?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (licenseInfo?.hashCode() ?: 0)
        result = 31 * result + (screenTheme?.hashCode() ?: 0)
        result = 31 * result + (webAction?.hashCode() ?: 0)
        result = 31 * result + (webViewVersion?.hashCode() ?: 0)
        result = 31 * result + (googleSubscriptionOfferDetails?.hashCode() ?: 0)
        result = 31 * result + (section?.hashCode() ?: 0)
        result = 31 * result + (totalSectionCount?.hashCode() ?: 0)
        result = 31 * result + (webActionEventType?.hashCode() ?: 0)
        result = 31 * result + (webActionExtras?.hashCode() ?: 0)
        result = 31 * result + (googleReplacementMode?.hashCode() ?: 0)
        return result
    }

    // Renders every field as name=value in declaration order. Null fields print as "null", and
    // nested objects use their own toString.
    override fun toString(): String {
        // Each segment ends with ", " except the last, which closes the parenthesis. Keep that
        // pattern when adding fields.
        return "PurchaseScreenEvent(" +
                "sessionId=$sessionId, " +
                "eventType=$eventType, " +
                "messagingId=$messagingId, " +
                "campaignId=$campaignId, " +
                "campaignCategory=$campaignCategory, " +
                "campaignType=$campaignType, " +
                "screenId=$screenId, " +
                "screenType=$screenType, " +
                "reason=$reason, " +
                "sku=$sku, " +
                "originId=$originId, " +
                "originType=$originType, " +
                "productOption=$productOption, " +
                "customerInfo=$customerInfo, " +
                "error=$error, " +
                "visibleOffersSkuList=$visibleOffersSkuList, " +
                "price=$price, " +
                "currency=$currency, " +
                "ipmTest=$ipmTest, " +
                "orderId=$orderId, " +
                "licenseInfo=$licenseInfo, " +
                "screenTheme=$screenTheme, " +
                "webAction=$webAction, " +
                "webViewVersion=$webViewVersion, " +
                "googleSubscriptionOfferDetails=$googleSubscriptionOfferDetails, " +
                "section=$section, " +
                "totalSectionCount=$totalSectionCount, " +
                "webActionEventType=$webActionEventType, " +
                "webActionExtras=$webActionExtras, " +
                "googleReplacementMode=$googleReplacementMode)"
    }

}
