/*
 * Contract for moving legacy definitions and key sets into new storage: each method passes the
 * legacy data to migrationEffect and returns it.
 */
package com.avast.android.campaigns.config.persistence.definitions.source.migration

import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.MessagingKey

internal interface DefinitionsSettingsToFileMigration {

    suspend fun migrateDefinitions(
        isCampaignsDefinitions: Boolean,
        migrationEffect: suspend (String) -> Boolean
    ): String

    suspend fun migrateCampaignKeys(migrationEffect: suspend (Set<CampaignKey>) -> Boolean): Set<CampaignKey>

    suspend fun migrateMessagingKeys(migrationEffect: suspend (Set<MessagingKey>) -> Boolean): Set<MessagingKey>
}
