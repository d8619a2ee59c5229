/*
 * Serializable auto-billing settings; both renewal flags may be absent (null), and provider falls
 * back to UNKNOWN when missing.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AutoBilling(
    val autoRenew: Boolean? = null,

    @SerialName("isPassive")
    val isPassive: Boolean? = null,

    val provider: Provider = Provider.UNKNOWN
) {
    enum class Provider {
        ESTORE_SERVICE, SBT,
        PLAY_STORE, APP_STORE, MS_STORE,
        RECURLY,
        AMAZON_STORE, BITPAY,

        /**
         * Default value of provider when the field is absent.
         */
        UNKNOWN
    }
}
