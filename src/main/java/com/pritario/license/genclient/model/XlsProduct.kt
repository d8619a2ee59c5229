/*
 * Models product records decoded with kotlinx.serialization, where nearly every field has a
 * default or is nullable so absent keys still decode. A product can nest its previous product's
 * details in the same shape. Merchandizing config holds legal documents and a client-directives
 * JSON string, which is decoded on demand into ClientDirectives and its pre-purchase steps.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * XLS product model.
 */
@Serializable
data class XlsProduct(
    val productId: String = "",
    val productName: String? = null,
    val purchaseType: String = "",
    val seatLimit: Int? = null,
    val sku: String = "",
    val supportedPlatforms: List<String>? = null,
    val hasActiveOrder: Boolean? = null,
    val merchandizingConfig: MerchandizingConfig? = null,
    val supportedAction: String? = null,
    val promotionalOfferCallbackParams: String? = null,
    val previousProductDetails: XlsProduct? = null,
) {

    /**
     * Apart from clientDirectivesString, these fields come straight from the nested JSON object.
     */
    @Serializable
    data class MerchandizingConfig(
        val bestValue: Boolean? = null,
        val includedFeatures: List<String>? = null,
        val excludedFeatures: List<String>? = null,
        val legalDocuments: List<LegalDocument>? = null,
        val isAccountRequired: Boolean? = null,
        val ipm: Boolean? = null,
        // Client directives arrive as a JSON string under "clientDirectives"
        @SerialName("clientDirectives")
        val clientDirectivesString: String? = null,
    ) {
        /**
         * Decoded on first access and then cached; as a delegated body property it is not
         * serialized and plays no part in equals, hashCode or copy.
         */
        val clientDirectives: ClientDirectives? by lazy { parseClientDirectives(this) }

        private fun parseClientDirectives(config: MerchandizingConfig): ClientDirectives? {
            return config.clientDirectivesString?.let {
                // The default Json instance requires a valid JSON object whose keys all match
                // ClientDirectives fields, otherwise it throws SerializationException at the first
                // access.
                Json.decodeFromString(ClientDirectives.serializer(),
                    it
                )
            }
        }

    }

    @Serializable
    data class LegalDocument(
        val documentAcceptance: String? = null,
        val document: Document? = null,
        val applicationIds: List<Int>? = null,
    )

    /**
     * Unlike the other models, documentId, type and version have no defaults, so a document
     * missing any of them fails to decode.
     */
    @Serializable
    data class Document(
        val documentId: String,
        val type: String,
        val version: String,
        val location: String? = null,
    )

    @Serializable
    data class ClientDirectives(
        val launchIdppm: Boolean = false,
        val prePurchaseSteps: PrePurchaseSteps? = null,
        val useSnapdeId: Boolean? = null,
    )

    /**
     * Each step's order defaults to 0 when the key is absent.
     */
    @Serializable
    data class PrePurchaseSteps(
        val instructions: Instructions? = null,
        val signIn: SignIn? = null,
        val idv: Idv? = null,
    )

    @Serializable
    data class Instructions(
        val order: Int = 0,
    )

    @Serializable
    data class SignIn(
        val order: Int = 0,
        val showCreateAccount: Boolean = false,
        val requiredProfile: Int? = null,
    )

    @Serializable
    data class Idv(
        val order: Int = 0,
        val deferred: Boolean = false,
    )
}
