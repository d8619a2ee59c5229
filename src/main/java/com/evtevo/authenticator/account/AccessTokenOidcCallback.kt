/*
 * Adapts the OIDC token callback to the simpler access-token callback, logging each outcome and
 * forwarding it; expiry and failure pass straight through.
 */
package com.evtevo.authenticator.account

import com.evtevo.authenticator.LH
import com.evtevo.authenticator.oidctoken.OidcTokenInfo
import com.evtevo.authenticator.oidctoken.OidcTokens

internal class AccessTokenOidcCallback(private val callback: OidcTokens.AccessTokenCallback): OidcTokens.OidcCallback {
    /** @see OidcTokens.OidcCallback.onExpired */
    override fun onExpired() {
        LH.accountManagerLog.info("getAccessToken.onOidcTokensExpired: Oidc token is Expired")
        callback.onExpired()
    }

    /** @see OidcTokens.OidcCallback.onSuccess */
    override fun onSuccess(oidcTokenInfo: OidcTokenInfo) {
        LH.accountManagerLog.info("getAccessToken.onOidcTokensRefreshed")

        // Only the access token string is passed on; the rest of the token info is dropped.
        callback.onSuccess(oidcTokenInfo.accessToken)
    }

    /** @see OidcTokens.OidcCallback.onFailure */
    override fun onFailure() {
        LH.accountManagerLog.info("getAccessToken.onOidcTokensRequestFailed: Oidc token refresh request failed")
        callback.onFailure()
    }
}
