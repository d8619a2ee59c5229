/*
 * Contract for moving legacy definitions and key sets into new storage: each method passes the
 * legacy data to migrationEffect and returns it.
 */
package com.avast.android.campaigns.config.persistence.definitions.source.migration

internal interface DefinitionsSettingsToFileMigration {

    suspend fun migrateDefinitions(
        isCampaignsDefinitions: Boolean,
        migrationEffect: suspend (String) -> Boolean
    ): String

    suspend fun migrateCampaignKeys(migrationEffect: suspend (Set<String>) -> Boolean): Set<String>

    suspend fun migrateMessagingKeys(migrationEffect: suspend (Set<String>) -> Boolean): Set<String>
}
