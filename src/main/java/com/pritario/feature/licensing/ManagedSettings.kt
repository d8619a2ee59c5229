/*
 * Holds licensing settings that Gson reads from JSON, mapping each snake_case key onto a property
 * through @SerializedName. Every constructor parameter has a default, so Kotlin generates a
 * no-argument constructor, and a key missing from the JSON leaves its default in place. The only
 * derived value is the first notify day.
 */
package com.pritario.feature.licensing

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class ManagedSettings(
    @SerializedName("about_cobranding_logo")
    val aboutPartnerLogoUrl: String = "",

    @SerializedName("expiring_notify_days")
    val expiringNotifyDays: List<Int> = listOf(),

    @SerializedName("signin_visibility")
    val signinVisibility: Boolean = false,

    @SerializedName("contract_cancellation_refund_url")
    val contractCancellationRefundUrl: String = "",

    @SerializedName("how_to_cancel_renewal_url")
    val howToCancelRenewalUrl: String= "",

    @SerializedName("manage_renewal_url")
    val manageRenewalUrl: String= "",

    @SerializedName("portal_url")
    val portalUrl: String= "",

    @SerializedName("support_url")
    val supportUrl: String= "",
) {
    /**
     * Returns the first element of expiringNotifyDays, or Int.MIN_VALUE when the list is empty.
     * For example, [30, 7, 1] gives 30.
     */
    val firstExpiringNotifyDay
        get() = expiringNotifyDays.firstOrNull() ?: Int.MIN_VALUE

    companion object {
        /**
         * These are shared objects, each parsed once, whose "config" member is "enabled" (here) or
         * "hidden" (below).
         */
        internal val enabledConfig: JsonObject =
            JsonParser.parseString("""{ "config": "enabled" }""").asJsonObject
        internal val hiddenConfig: JsonObject =
            JsonParser.parseString("""{ "config": "hidden" }""").asJsonObject
    }
}
