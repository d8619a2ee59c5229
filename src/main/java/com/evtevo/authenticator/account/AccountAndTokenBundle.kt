/*
 * Pairs an optional account with its token info as one JSON payload; either side may be null.
 */
package com.evtevo.authenticator.account

import com.google.gson.annotations.SerializedName
import com.evtevo.authenticator.oidctoken.OidcTokenInfo

data class AccountAndTokenBundle(
    @SerializedName("account") val account: Account?,
    @SerializedName("oidc_token_info") val oidcTokenInfo: OidcTokenInfo?
)
