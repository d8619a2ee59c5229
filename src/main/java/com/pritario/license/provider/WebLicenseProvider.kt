/*
 * Declares suspending web account steps, from login and auth page submission to session checks and
 * logout, each returning Any.
 */
package com.pritario.license.provider

import com.pritario.license.provider.model.AuthPage

interface WebLicenseProvider {
    suspend fun openLoginPage(): Any
    suspend fun submitAuthPage(authPage: AuthPage): Any
    suspend fun openUrl(url: String): Any
    suspend fun createAccount(): Any
    suspend fun resetAccount(): Any
    suspend fun openWallet(): Any
    suspend fun checkSession(): Any
    suspend fun logout(): Any
}
