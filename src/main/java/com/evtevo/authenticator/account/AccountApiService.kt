/*
 * Serves the current account and OIDC tokens over RpcService. The trusted keys it reports come
 * from AccountManagerConfig, and its only handler replies to getSSOAccount with both values
 * bundled.
 */
package com.evtevo.authenticator.account

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.evtevo.authenticator.LH
import com.evtevo.authenticator.oidctoken.OidcTokenInfo
import com.lanretro.rpc.RpcService

class AccountApiService : RpcService() {

    companion object {}

    override fun getTrustedKeys(): List<ByteArray> {
        // A new config is built on every call and it rereads preferences, so keys added through
        // addTrustedKeys show up here.
        return Provider.getInstance().createAccountManagerConfig(this).trustedKeys
    }

    override fun getApiProviders(): List<Any> {
        return listOf(ApiHandler())
    }

    class ApiHandler {

        @Api(name = "getSSOAccount")
        fun getSSOAccount(args: JsonArray, apiResponse: ApiResponse) {
            val accountManager = AccountManager.getInstance()

            // A missing token becomes an empty string rather than null.
            val oidcTokenInfo = OidcTokenInfo(
                idToken = accountManager.getCachedOidcToken() ?: "",
                refreshToken = accountManager.getOidcToken() ?: ""
            )

            val account = accountManager.accountStateFlow.value
            LH.accountManagerLog.debug("AccountApiService accountGuid:${account?.accountGuid}")
            // Plain Gson serializes by reflection here, not through AccountTypeAdapter, so the
            // account uses its SerializedName keys and Gson's default Date format. A null account
            // is omitted, because Gson drops null fields by default.
            apiResponse.onResponse(
                0,
                Gson().toJsonTree(AccountAndTokenBundle(account, oidcTokenInfo)),
                true
            )
        }


    }
}
