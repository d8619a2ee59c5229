/*
 * Wraps the campaign definitions local data source for loading, clearing and saving the
 * definitions string. Each call suspends and delegates straight through.
 */
package com.avast.android.campaigns.config.persistence.definitions.repository

import com.avast.android.campaigns.config.persistence.definitions.source.CampaignsDefinitionsLocalDataSource
import javax.inject.Singleton

@Singleton
internal class CampaignsDefinitionsRepository(
    private val localDataSource: CampaignsDefinitionsLocalDataSource
) {
    suspend fun load() = localDataSource.getDefinitions()

    suspend fun clear() {
        localDataSource.clearDefinitions()
    }

    /**
     * shouldReturnKeySetOnly is passed on unchanged, with true as its default.
     */
    suspend fun save(
        definitions: String,
        shouldReturnKeySetOnly: Boolean = true
    ) = localDataSource.saveDefinitions(definitions, shouldReturnKeySetOnly)

}
