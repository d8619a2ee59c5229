/*
 * Contract for loading, saving and clearing campaign definitions stored locally as raw strings.
 */
package com.avast.android.campaigns.config.persistence.definitions.source

internal interface CampaignsDefinitionsLocalDataSource {
    suspend fun getDefinitions(): String
    suspend fun clearDefinitions()
    suspend fun saveDefinitions(content: String, isTransient: Boolean): Boolean
}
