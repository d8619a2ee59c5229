/*
 * Contract for loading, saving and clearing locally stored messaging definitions, where the
 * content may be null.
 */
package com.avast.android.campaigns.config.persistence.definitions.source

internal interface MessagingDefinitionsLocalDataSource {
    suspend fun getDefinitions(): String?
    suspend fun clearDefinitions()
    suspend fun saveDefinitions(content: String?, isTransient: Boolean): Boolean
}
