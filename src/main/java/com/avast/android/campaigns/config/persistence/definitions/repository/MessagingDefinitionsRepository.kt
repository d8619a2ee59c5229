/*
 * Gives messaging definitions the same load, clear and save surface that the campaign repository
 * has, delegating each suspending call to its local data source.
 */
package com.avast.android.campaigns.config.persistence.definitions.repository

import com.avast.android.campaigns.config.persistence.definitions.source.MessagingDefinitionsLocalDataSource
import javax.inject.Singleton

@Singleton
internal class MessagingDefinitionsRepository(
    private val localDataSource: MessagingDefinitionsLocalDataSource
) {
    suspend fun load() = localDataSource.getDefinitions()

    suspend fun clear() {
        localDataSource.clearDefinitions()
    }

    /**
     * The flag defaults to true and is handed over under the data source's own parameter name,
     * isTransient.
     */
    suspend fun save(
        definitions: String,
        shouldReturnKeySetOnly: Boolean = true
    ) = localDataSource.saveDefinitions(
        content = definitions,
        isTransient = shouldReturnKeySetOnly
    )
}
