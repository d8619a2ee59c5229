/*
 * Holds Boolean flags that Gson reads from JSON, one for each onboarding route.
 */
package com.pritario.feature.licensing

import com.google.gson.annotations.SerializedName

data class OnboardOptions(
    @SerializedName("purchase")
    val purchase: Boolean = false,

    @SerializedName("product_key")
    val productKey: Boolean = false,

    @SerializedName("wallet_key")
    val walletKey: Boolean = false,

    @SerializedName("partner_code")
    val partnerCode: Boolean = false,

    @SerializedName("service_provider")
    val serviceProvider: Boolean = false,

    @SerializedName("sign_in")
    val existingUser: Boolean = true,

    @SerializedName("free")
    val free: Boolean = false,
)
