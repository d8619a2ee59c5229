/*
 * Wraps a PurchaseFlow protobuf message as a Burger template event and renders it back as
 * JSON-like text for logging. The constructor encodes the message into the event's blob. toString
 * later decodes that blob with PurchaseFlow.ADAPTER and walks the nested messages through the
 * companion's private helpers. Each helper turns one sub-message into a brace-delimited string and
 * shares no state with the others, so only appendFlowBlob decides the order in which sections
 * appear.
 */
package com.avast.android.purchaseflow.tracking.burger

import com.avast.analytics.proto.blob.mobilepurchaseflow.Campaign
import com.avast.analytics.proto.blob.mobilepurchaseflow.Customer
import com.avast.analytics.proto.blob.mobilepurchaseflow.GoogleSubscriptionOfferDetails
import com.avast.analytics.proto.blob.mobilepurchaseflow.LimitedOfferBanner
import com.avast.analytics.proto.blob.mobilepurchaseflow.Messaging
import com.avast.analytics.proto.blob.mobilepurchaseflow.Origin
import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseFlow
import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseScreen
import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseScreenSection
import com.avast.analytics.proto.blob.mobilepurchaseflow.ScreenTheme
import com.avast.analytics.proto.blob.mobilepurchaseflow.Test
import com.avast.analytics.proto.blob.mobilepurchaseflow.ValueProposition
import com.avast.analytics.proto.blob.mobilepurchaseflow.Voucher
import com.avast.analytics.proto.blob.mobilepurchaseflow.WebActionExtra
import com.avast.android.burger.event.EventUtils
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.burger.util.LH
import okio.ByteString
import java.io.IOException

/**
 * The event type is always the three-element list 63, 1, eventCode, so only the last element
 * varies; for eventCode 5 it is [63, 1, 5]. The message is kept only in serialized form, so
 * toString has to decode it again.
 */
class PurchaseFlowBurgerEvent(
    eventCode: Int,
    data: PurchaseFlow
) : TemplateBurgerEvent(
    TemplateBurgerEvent.newBuilder()
        .setEventTypes(listOf(63, 1, eventCode))
        .setBlobType(1)
        .setBlob(data.encode())
) {
    /**
     * Source retention means the annotation is dropped at compile time. The empty companion object
     * gives extension declarations a receiver to attach to.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class BurgerEventId {
        companion object
    }

    override fun toString(): String {
        val builder = EventUtils.buildEventJson(event, false)
        // The inserted prefix opens two braces and the appended header opens the blob object,
        // which is why exactly three closing braces are appended afterwards.
        builder
            .insert(0, "{\"PurchaseFlowBurgerEvent\": {")
            .append(", \"blobType\":1,\"blob\": {")

        // When the blob is absent or fails to decode, nothing is appended here, so the output ends
        // in "blob": {}}} and the braces still balance.
        builder.appendFlowBlob(event.blob)

         builder.append("}}}")

        return builder.toString()
    }

    companion object {

        /**
         * A missing screen gives "{}". Nullable enum fields go through ?.value, and concatenating
         * a null prints the word null, so a screen with no type yields "type": null. Origin,
         * customer, test, theme and section each go through their own helper, which also returns
         * "{}" when absent. The web_action_extras list is joined with the default ", " separator
         * inside brackets: two extras give [{...}, {...}], and an empty list gives [].
         */
        private fun purchaseScreenJson(screen : PurchaseScreen?): String {
            if (screen == null) return "{}"

            val jsonString = "{\"screen_id\": \"" + screen.screen_id +
                    "\",\"type\": " + screen.type?.value +
                    ",\"reason\": " + screen.reason?.value +
                    ",\"sku\": \"" + screen.sku +
                    "\",\"origin\": " + originToJson(screen.origin) +
                    ",\"customer\": " + customerToJson(screen.customer) +
                    ",\"errorMessage\": \"" + screen.error +
                    "\",\"provider_order_id\": \"" + screen.provider_transaction_id +
                    "\",\"ipm_test\": " + testToJson(screen.ipm_test) +
                    ",\"screen_theme\": " + screenThemeToJson(screen.screen_theme) +
                    ",\"shown_sku\": " + screen.shown_sku +
                    ",\"web_action\": " + screen.web_action +
                    ",\"webview_version\": \"" + screen.webview_version +
                    "\",\"section\": \"" + sectionToJson(screen.section) +
                    "\",\"total_sections_count\": \"" + screen.total_sections_count +
                    "\",\"web_action_event_type\": \"" + screen.web_action_event_type +
                    "\",\"web_action_extras\": " + screen.web_action_extras.joinToString(
                prefix = "[",
                postfix = "]"
            ) { e -> webActionExtraToJson(e) } +
                    "}"

            return jsonString
        }

        /**
         * Takes a non-null proposition because the caller decides what to print when it is
         * missing. Numbers and booleans are emitted bare, and text fields are emitted in quotes.
         */
        private fun valuePropositionJson(proposition: ValueProposition): String {
            val jsonString = "{\"template\": \"" + proposition.template +
                    "\",\"native\": " + proposition.native_ +
                    ",\"total_number_slides\": " + proposition.total_number_slides +
                    ",\"current_slide_id\": \"" + proposition.current_slide_id +
                    "\",\"current_slide_index\": " + proposition.current_slide_index +
                    ",\"action_name\": \"" + proposition.action_name +
                    "\",\"action_info\": \"" + proposition.action_info +
                    "\",\"skipped\": " + proposition.skipped +
                    ",\"slide_duration\": " + proposition.slide_duration +
                    ",\"slide_measurement\": " + proposition.slide_measurement +
                    ",\"total_measurement\": " + proposition.total_measurement +
                    "}"

            return jsonString
        }

        /**
         * offer_tags are joined through their own toString without quoting, so the tags intro and
         * promo print as [intro, promo]. Pricing phases are rendered one by one through
         * pricingPhaseToJson.
         */
        private fun offerDetailsJson(details: GoogleSubscriptionOfferDetails?): String {
            if (details == null) return "{}"

            val jsonString = "{\"base_plan_id\": \"" + details.base_plan_id +
                    "\",\"offer_id\": \"" + details.offer_id +
                    "\",\"offer_tags\": " + details.offer_tags.joinToString(
                prefix = "[",
                postfix = "]"
            ) +
                ",\"pricing_phases\": " + details.pricing_phases.joinToString(
                prefix = "[",
                postfix = "]"
            ) { pricingPhaseToJson(it) } +
                    "}"

            return jsonString
        }

        /**
         * A phase with billing_cycle_count 1, billing_period P1M and price_amount_micros 4990000
         * prints those values as stored. The micros stay a bare integer and are not converted to a
         * decimal price.
         */
        private fun pricingPhaseToJson(phase: GoogleSubscriptionOfferDetails.PricingPhase): String{
            val jsonString = "{" +
                "\"billing_cycle_count\": " + phase.billing_cycle_count +
                ",\"billing_period\": \"" + phase.billing_period +
                "\",\"price_amount_micros\": " + phase.price_amount_micros +
                ",\"price_currency_code\": \"" + phase.price_currency_code +
                "\",\"recurrence_mode\": " + phase.recurrence_mode +
            "}"

            return jsonString
        }

        private fun limitedOfferBannerJson(banner: LimitedOfferBanner): String{
            val jsonString = "{\"remaining_time\": " + banner.remaining_time +
            ",\"total_time\": " + banner.total_time +
            ",}"

            return jsonString
        }

        /**
         * The messaging type prints as its enum value number. A messaging entry without a test
         * still prints "ipm_test": {} because testToJson handles the null.
         */
        private fun messagingToJson(messaging: Messaging?): String{
            if (messaging == null) return "{}"

            val jsonString = "{\"messaging_id\": \"" + messaging.messaging_id +
                    "\",\"messaging_type\": " + messaging.type?.value +
                    ",\"error\": \"" + messaging.error +
                    "\",\"ipm_test\": " + testToJson(messaging.ipm_test) +
                    "}"

            return jsonString
        }

        /**
         * The helpers from here down share one pattern: a null argument gives "{}", and otherwise
         * the fields are concatenated in a fixed key order.
         */
        private fun testToJson(test: Test?): String{
            if (test == null) return "{}"

            val jsonString = "{\"test_name\": \"" + test.test_name +
                    "\",\"test_variant\": " + test.test_variant +
                    "}"

            return jsonString
        }

        private fun originToJson(origin: Origin?): String{
            if (origin == null) return "{}"

            val jsonString = "{\"origin_id\": \"" + origin.origin_id +
                    "\",\"origin_type\": " + origin.type?.value +
                    "}"

            return jsonString
        }

        private fun customerToJson(customer: Customer?): String{
            if (customer == null) return "{}"

            val jsonString = "{\"customer_info\": \"" + customer.customer_info +
                    "\",\"product_option\": " + customer.product_option +
                    "}"

            return jsonString
        }

        private fun screenThemeToJson(theme: ScreenTheme?): String{
            if (theme == null) return "{}"

            val jsonString = "{\"configuration_source\": \"" + theme.configuration_source +
                    "\",\"requested_theme_configuration\": \"" + theme.requested_theme_configuration +
                    "\",\"shown_theme_configuration\": \"" + theme.shown_theme_configuration +
                    "\"}"

            return jsonString
        }

        private fun sectionToJson(theme: PurchaseScreenSection?): String{
            if (theme == null) return "{}"

            val jsonString = "{\"section_name\": \"" + theme.section_name +
                    "\"}"

            return jsonString
        }

        private fun voucherToJson(voucher: Voucher?): String{
            if (voucher == null) return "{}"

            val jsonString = "{\"code\": \"" + voucher.code +
                    "\"}"

            return jsonString
        }

        private fun webActionExtraToJson(extra: WebActionExtra?): String{
            if (extra == null) return "{}"

            val jsonString = "{\"key\": \"" + extra.key +
                    "\",\"value\": \"" + extra.value +
                    "\"}"

            return jsonString
        }

        private fun campaignToJson(campaign: Campaign?): String{
            if (campaign == null) return "{}"

            val jsonString = "{\"campaign_id\":\"" + campaign.campaign_id +
                    "\",\"category\":\"" + campaign.category + "\"}"

            return jsonString
        }
    }

    /**
     * An extension on the builder, so the flow fields land directly after the blob header. It
     * reads only the blob it is given and the companion helpers.
     */
    private fun StringBuilder.appendFlowBlob(blob: ByteString?) {
        if (blob == null) return
        try {
            // Decoding runs before any append, so a decode that throws IOException leaves the
            // builder untouched.
            val purchaseFlow = PurchaseFlow.ADAPTER.decode(blob)
            append("\"session\": \"" + purchaseFlow.session_id + "\"")
            append(",\"campaign\": " + campaignToJson(purchaseFlow.campaign))

            // The two licensing schema ids and the two OLP SKU fields are optional. Each key is
            // written only when its value is neither null nor blank, so an empty string drops the
            // key entirely. Their values are appended without quotes.
            if (!purchaseFlow.cur_licensing_schema_id.isNullOrBlank()) {
                append(",\"cur_licensing_schema_id\": " + purchaseFlow.cur_licensing_schema_id)
            }
            if (!purchaseFlow.new_licensing_schema_id.isNullOrBlank()) {
                append(",\"new_licensing_schema_id\": " + purchaseFlow.new_licensing_schema_id)
            }

            if (!purchaseFlow.cur_olp_skup.isNullOrBlank()) {
                append(",\"cur_olp_skup\": " + purchaseFlow.cur_olp_skup)
            }
            if (!purchaseFlow.new_olp_skup.isNullOrBlank()) {
                append(",\"new_olp_skup\": " + purchaseFlow.new_olp_skup)
            }

            append(",\"purchase screen\": " + purchaseScreenJson(purchaseFlow.purchase_screen))
            append(",\"messaging\": " + messagingToJson(purchaseFlow.messaging))
            append(",\"price\": " + purchaseFlow.price)
            append(",\"currency\": " + purchaseFlow.currency)
            append(",\"voucher\": " + voucherToJson(purchaseFlow.voucher))
            append(",\"google_sod\": " + offerDetailsJson(purchaseFlow.google_sod))
            val limitedOfferBanner = purchaseFlow.limited_offer_banner
            // A missing banner prints as the bare word null rather than "{}", because
            // concatenating the null branch of the if yields the text null. The value proposition
            // below behaves the same way.
            append(",\"limited_offer_banner\": " + if(limitedOfferBanner != null) limitedOfferBannerJson(limitedOfferBanner) else null)
            val valueProposition = purchaseFlow.value_proposition
            append(",\"value_proposition\": " + if(valueProposition != null) valuePropositionJson(valueProposition) else null)
        } catch (e: IOException) {
            // The exception is logged and swallowed, so toString still returns a string for an
            // undecodable blob.
            LH.burgerLogger.error(e, "Unable to parse own blob")
        }
    }
}
