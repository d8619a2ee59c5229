/*
 * Reports the held license by its product serial number for support: a dump of the license and
 * support links carrying the license details.
 */
package com.pritario.license.provider

interface PsnLicenseProvider {
    suspend fun dumpLicense(): String
    suspend fun dumpLicenseForSupport(): String
    suspend fun getSupportUrl(url: String): String
}
