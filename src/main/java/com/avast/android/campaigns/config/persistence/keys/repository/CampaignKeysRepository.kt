/*
 * Exposes campaign keys by forwarding reads and writes unchanged to the local data source, which
 * owns the locking, file storage and recovery.
 */
package com.avast.android.campaigns.config.persistence.keys.repository

import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.config.persistence.keys.source.CampaignKeysLocalDataSource

internal class CampaignKeysRepository(
    private val localDataSource: CampaignKeysLocalDataSource
) {

    suspend fun getKeys(): Set<CampaignKey> {
        return localDataSource.getKeys()
    }

    suspend fun setKeys(keys: Set<CampaignKey>): Boolean {
        return localDataSource.setKeys(keys)
    }
}
