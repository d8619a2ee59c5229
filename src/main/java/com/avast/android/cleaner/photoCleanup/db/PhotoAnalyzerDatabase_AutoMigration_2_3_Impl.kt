/*
 * The automatic migration of the photo analyzer database from version 2 to 3, in the form Room
 * generates: it adds the invalid flag to the media table, unset for the rows already there.
 */
package com.avast.android.cleaner.photoCleanup.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class PhotoAnalyzerDatabase_AutoMigration_2_3_Impl : Migration(2, 3) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `MediaDbItem` ADD COLUMN `invalid` INTEGER NOT NULL DEFAULT 0")
  }
}
