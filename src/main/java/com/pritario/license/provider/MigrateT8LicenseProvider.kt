/*
 * Takes over a license that an external (older) license source already holds.
 */
package com.pritario.license.provider

import com.pritario.license.provider.model.LicenseResult

interface MigrateT8LicenseProvider {
    suspend fun getExternalLicense(): LicenseResult
}
