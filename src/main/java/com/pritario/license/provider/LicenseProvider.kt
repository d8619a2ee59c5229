/*
 * Defines the license provider contract and keeps one process-wide instance, which must be set
 * before any getInstance call.
 */
package com.pritario.license.provider

import com.pritario.license.provider.model.License
import com.pritario.license.provider.model.LicenseResult
import kotlinx.coroutines.flow.Flow

interface LicenseProvider {
    fun observeLicenses(): Flow<License?>

    // Refresh
    fun refresh()
    suspend fun getLicenseForKey(productKey: String): LicenseResult

    fun registerCallback(callback: Callback): Boolean
    fun unregisterCallback(callback: Callback): Boolean

    companion object {
        private var instance: LicenseProvider? = null

        fun getInstance(): LicenseProvider {
            return instance
                ?: throw IllegalStateException("LicenseProvider instance is not set.")
        }

        fun setInstance(licenseProvider: LicenseProvider) {
            // A second setInstance call throws, so the first provider set stays in place for the
            // rest of the process.
            if (instance != null) {
                throw IllegalStateException("LicenseProvider instance is already set.")
            }
            instance = licenseProvider
        }
    }
}
