/*
 * Room database of the consent records: one ConsentEntity table, schema version 1.
 */
package com.pritario.consent

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [ConsentEntity::class], version = 1, exportSchema = false)
abstract class ConsentDB : RoomDatabase() {
    abstract fun consentDao(): ConsentEntityDao
}
