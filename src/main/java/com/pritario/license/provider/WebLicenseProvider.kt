/*
 * Declares suspending web account steps, from login and auth page submission to session checks and
 * logout, each returning a LicenseResult.
 */
package com.pritario.license.provider

import com.pritario.license.provider.model.AuthPage
import com.pritario.license.provider.model.LicenseResult

interface WebLicenseProvider {
    suspend fun openLoginPage(): LicenseResult
    suspend fun submitAuthPage(authPage: AuthPage?): LicenseResult
    suspend fun openUrl(url: String): LicenseResult
    suspend fun createAccount(): LicenseResult
    suspend fun resetAccount(): LicenseResult
    suspend fun openWallet(): LicenseResult
    suspend fun checkSession(): LicenseResult
    suspend fun logout(): LicenseResult
}
