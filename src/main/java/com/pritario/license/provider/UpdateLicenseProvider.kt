/*
 * Brings the held license up to date with the license service, or drops it.
 */
package com.pritario.license.provider

import com.pritario.license.provider.model.LicenseResult

interface UpdateLicenseProvider {
    suspend fun update(): LicenseResult
    suspend fun clearLicense(): LicenseResult.Success
}
