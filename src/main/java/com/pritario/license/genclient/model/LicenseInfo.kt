/*
 * Holds one license record that kotlinx.serialization reads from and writes to JSON, with
 * issuedTime converted through InstantAsStringSerializer. The nullable fields default to null and
 * the lists default to empty, so input may omit them, while issuedTo, issuedTime, state, subState,
 * ttl and subscription must be present. getCallbackToken reads from the tokens list.
 */
package com.pritario.license.genclient.model

import com.pritario.license.genclient.http.InstantAsStringSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LicenseInfo(
    @SerialName("externalReferenceId") val externalReferenceId: String? = null,
    @SerialName("issuedTo") val issuedTo: IssuedTo,
    @SerialName("issuedTime") @Serializable(InstantAsStringSerializer::class) val issuedTime: Instant,
    @SerialName("productInstanceId") val productInstanceId: String? = null,
    @SerialName("state") val state: LicenseState,
    @SerialName("subState") val subState: LicenseSubState,
    @SerialName("ttl") val ttl: TimeToLive,
    @SerialName("userAccountId") val userAccountId: String? = null,
    @SerialName("isOwner") val isOwner: Boolean? = null,
    @SerialName("subscription") val subscription: Subscription,
    @SerialName("licenseAttributes") val licenseAttributes: List<LicenseAttributes> = emptyList(),
    @SerialName("tokens") val tokens: List<Token> = emptyList(),
    @SerialName("meterTotals") val meterTotals: List<LicenseTermsUsageMeter> = emptyList()
) {

    enum class LicenseAttributes(val value: String) {
        CC_AUTH_FAIL("CC_AUTH_FAIL"),
        REQUEST_REGISTRATION("REQUEST_REGISTRATION"),
        DISABLE_VPN("DISABLE_VPN"),
        HIDE_SUB_WARNINGS("HIDE_SUB_WARNINGS"),
        BILLING_UPDATE("BILLING_UPDATE"),
        CREDIT_CARD_ABOUT_TO_EXPIRE("CREDIT_CARD_ABOUT_TO_EXPIRE"),
        BETTER_PRODUCT_EXISTS("BETTER_PRODUCT_EXISTS"),
        UNKNOWN("UNKNOWN");
    }

    /**
     * The first token with type "CALLBACK_TOKEN" wins. An empty list or no match yields "".
     */
    fun getCallbackToken(): String {
        return tokens.firstOrNull { it.type == "CALLBACK_TOKEN" }?.token ?: ""
    }
}
