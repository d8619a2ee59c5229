/*
 * Creates the Room database file "campaigns_room.db" with the migrations from
 * RoomDbMigrationHelper. The open helper factory moves existing database files into the no-backup
 * directory before the first open.
 */
package com.avast.android.campaigns.db

import android.content.Context
import androidx.room.Room
import com.avast.android.campaigns.config.persistence.Settings

/**
 * Builds the campaigns Room database.
 */
internal object CampaignsDatabaseFactory {
    fun buildDatabase(context: Context, settings: Settings): CampaignsDatabase {
        return Room.databaseBuilder(context, CampaignsDatabase::class.java, "campaigns_room.db")
            .addCallback(RoomDbMigrationHelper(context, settings))
            .openHelperFactory(SQLiteNoBackupDbMigrationOpenHelperFactory())
            .build()
    }
}
