/*
 * Declares account-based licensing: saving a registered license, social and email sign-up, wallet
 * key activation, and building the URLs named by Url.
 */
package com.pritario.license.provider

import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.RegisteredLicense
import com.pritario.license.provider.model.RegisteredLicenseResult
import com.pritario.license.provider.model.WalletKeyDetails

interface RegisteredLicenseProvider {
    suspend fun saveRegisteredLicense(registerLicense: RegisteredLicense): LicenseResult

    fun getSocialLoginTypes(): Set<SocialLoginType>

    enum class SocialLoginType {
        FACEBOOK, GOOGLE, APPLE
    }

    suspend fun loginWithSocial(socialLoginType: SocialLoginType): RegisteredLicenseResult

    suspend fun registerAccount(email: String, password: String): RegisteredLicenseResult

    enum class Url {
        WALLET_KEY_OVERUSED, WALLET_KEY_ACTIVATION, ACCOUNT_CREATE, ACCOUNT_RESET
    }

    suspend fun activateWalletKey(walletKey: String, walletKeyDetails: WalletKeyDetails?): RegisteredLicenseResult
    /**
     * Returns the address for one Url constant as a plain string.
     */
    fun buildUrl(buildUrl: Url): String
}
