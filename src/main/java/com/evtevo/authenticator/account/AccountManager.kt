/*
 * Holds the signed-in account as one shared instance, storing it as JSON in a secure preference
 * file and mirroring it in a state flow. Construction loads the stored account in the background,
 * with the state marked not loaded until that finishes. Saving or clearing writes or wipes that
 * file, adds or removes the OIDC token under one fixed key, and then publishes the new state.
 */
package com.evtevo.authenticator.account

import android.content.Context
import android.text.TextUtils
import com.google.gson.JsonSyntaxException
import com.evtevo.authenticator.LH
import com.evtevo.authenticator.oidctoken.OidcTokenInfo
import com.evtevo.authenticator.oidctoken.OidcTokens
import com.lanretro.propertymanager.PropertyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class AccountManager(private val mContext: Context) {

    companion object {
        /**
         * Set only by init; reading it through getInstance before init throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sInstance: AccountManager

        fun init(context: Context) {
            // Later calls are ignored, so the first Context passed is the one kept.
            if (!::sInstance.isInitialized) {
                sInstance = AccountManager(context)
            }
        }

        /**
         * Get a instance of the account manager object.
         *
         * *Please make sure [init] has been run before calling any functions here.*
         */
        @JvmStatic
        fun getInstance(): AccountManager {
            return sInstance
        }
    }

    /**
     * Starts with loaded false so accountFlow stays silent until the stored account has been read.
     */
    private val state = MutableStateFlow<Data>(Data(null, false))
    private val config: AccountManagerConfig

    data class Data(
            val account: Account?,
            val loaded: Boolean = true)

    private val propertyManager: PropertyManager
    private val scope: CoroutineScope

    val accountStateFlow: StateFlow<Account?>

    /**
     * The flow of the account object.
     */
    val accountFlow: Flow<Account?>

    init {
        // Provider must already be set up, since the config and property manager are taken from it
        // during construction.
        config = Provider.getInstance().createAccountManagerConfig(mContext)
        propertyManager = Provider.getInstance().propertyManager
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        // Started eagerly with null, so readers see null both before loading ends and when no
        // account is stored.
        accountStateFlow = state
                .map { it.account }
                .stateIn(scope, SharingStarted.Eagerly, null)

        // Skips the initial unloaded state, so the first value a collector gets is the loaded
        // account or null.
        accountFlow = state
                .filter { it.loaded }
                .map { it.account }

        scope.launch(Dispatchers.Default) {
            // If reading throws anything other than a JSON syntax error, this launch ends and the
            // state stays not loaded.
            state.value = Data(readAccount())
        }
    }

    private suspend fun readAccount(): Account? {
        return withContext(Dispatchers.IO) {
            val preference = Provider.getInstance().createSecureSharedPreference(mContext, "com.lanretro.crossappsso.AccountManager")
            // A missing key quietly means no account; an empty value or unparsable JSON is logged
            // and also gives null.
            if (preference.contains("Account")) {
                val s = preference.getString("Account", null) ?: ""
                if (!TextUtils.isEmpty(s)) {
                    try {
                        Account.fromJson(s)
                    } catch (e: JsonSyntaxException) {
                        LH.accountManagerLog.error("Failed to convert the account.")
                        null
                    }
                } else {
                    LH.accountManagerLog.error("Failed to get the account.")
                    null
                }
            } else null
        }
    }

    /**
     * Same as queryAccessToken with ignoreCache false; scope here is the token scope, not the
     * coroutine scope field.
     */
    open fun getAccessToken(scope: String?, callback: OidcTokens.AccessTokenCallback) {
        queryAccessToken(scope, false, callback)
    }

    open fun queryAccessToken(scope: String?, ignoreCache: Boolean, callback: OidcTokens.AccessTokenCallback) {
        LH.accountManagerLog.info("getAccessToken, scope: $scope, ignoreCache: $ignoreCache")
        Provider.getInstance().getOidcTokens(mContext).getAccessToken("com.lanretro.crossappsso.AccountManager.oidcToken", scope, ignoreCache,
                callback)
    }

    /** @see OidcTokens.getValidAccessToken */
    fun getOidcToken(): String? {
        return Provider.getInstance().getOidcTokens(mContext).getValidAccessToken("com.lanretro.crossappsso.AccountManager.oidcToken")
    }

    /** @see OidcTokens.hasValidToken */
    fun hasOidcToken(): Boolean {
        return Provider.getInstance().getOidcTokens(mContext).isValidToken("com.lanretro.crossappsso.AccountManager.oidcToken")
    }

    /** @see OidcTokens.getTokenInfoValue */
    fun getCachedOidcToken(): String? {
        return Provider.getInstance().getOidcTokens(mContext).getTokenInfoValue("com.lanretro.crossappsso.AccountManager.oidcToken")
    }

    suspend fun saveAccount(account: Account, oidcTokenInfo: OidcTokenInfo): Boolean {

        LH.accountManagerLog.info("Save account.")

        // The account is written before the token is added, and the state is published whatever
        // addOidcToken returns.
        withContext(Dispatchers.IO) {
            Provider.getInstance()
                    .createSecureSharedPreference(mContext, "com.lanretro.crossappsso.AccountManager")
                    .putString("Account", account.toJson())
                    .applyEdits()
        }

        // 21 days in milliseconds unless the token info uses the legacy mode
        val defaultTimeoutInSecond = if (oidcTokenInfo.useLegacy) Long.MAX_VALUE / 2 else 1814400000L

        // Token refreshes go to the tokens path on the configured SSO host, with the configured
        // machine id and user agent.
        val result = Provider.getInstance().getOidcTokens(mContext).addOidcToken("com.lanretro.crossappsso.AccountManager.oidcToken",
                oidcTokenInfo,
                defaultTimeoutInSecond,
                config.ssoHostName + "/sso/oidc1/tokens",
                config.machineId,
                config.userAgent)

        state.value = Data(account)

        return result
    }

    suspend fun clearAccount() {
        LH.accountManagerLog.info("clearing account.")

        // The token is removed before the preference file is cleared; clear wipes every entry in
        // that file, not only the account.
        Provider.getInstance().getOidcTokens(mContext).removeOidcInfo("com.lanretro.crossappsso.AccountManager.oidcToken")

        withContext(Dispatchers.IO) {
            Provider.getInstance().createSecureSharedPreference(mContext, "com.lanretro.crossappsso.AccountManager")
                    .clear()
                    .applyEdits()
        }

        // Published as loaded with no account, so accountFlow emits null to its collectors.
        state.value = Data(null)
    }
}
