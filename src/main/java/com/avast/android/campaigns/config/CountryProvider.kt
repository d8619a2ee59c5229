/*
 * Supplies the country of the user for messaging requests; null when it is not known.
 */
package com.avast.android.campaigns.config

interface CountryProvider {
    suspend fun getCountry(): String?
}
