/*
 * Passes messaging key reads and writes straight through to the local data source, so every
 * result, including the Boolean save outcome, comes back from it unchanged.
 */
package com.avast.android.campaigns.config.persistence.keys.repository

import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.config.persistence.keys.source.MessagingKeysLocalDataSource

internal class MessagingKeysRepository(
    private val localDataSource: MessagingKeysLocalDataSource
) {

    suspend fun getKeys(): Set<MessagingKey> {
        return localDataSource.getKeys()
    }

    suspend fun setKeys(keys: Set<MessagingKey>): Boolean {
        return localDataSource.setKeys(keys)
    }
}
