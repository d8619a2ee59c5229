/*
 * Gson reads these from JSON. The account query defaults to on and account creation defaults to
 * off.
 */
package com.pritario.feature.licensing

import com.google.gson.annotations.SerializedName

data class OnboardWithSignInOptions(
    @SerializedName("query_account")
    val queryAccount: Boolean = true,

    @SerializedName("allow_create_account")
    val allowCreateAccount: Boolean = false,
)
