/*
 * Declares the Room database, schema version 10, that stores media items, classifier thresholds
 * and duplicate sets. Converters handles the column types Room cannot store directly. Room
 * generates the implementations of the abstract DAO getters. Callers obtain those DAOs through the
 * database instance that the helper class builds.
 */
package com.avast.android.cleaner.photoCleanup.db

import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import com.avast.android.cleaner.photoCleanup.db.dao.ClassifierTresholdItemDao
import com.avast.android.cleaner.photoCleanup.db.dao.DuplicatesSetDao
import com.avast.android.cleaner.photoCleanup.db.dao.MediaDbItemDao
import com.avast.android.cleaner.photoCleanup.db.entity.ClassifierThresholdItem
import com.avast.android.cleaner.photoCleanup.db.entity.DuplicatesSet
import com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem

/**
 * Room database of the photo analyzer
 */
@Database(
    entities = [
        MediaDbItem::class,
        ClassifierThresholdItem::class,
        DuplicatesSet::class
    ], version = 10
)
@TypeConverters(Converters::class)
abstract class PhotoAnalyzerDatabase : RoomDatabase() {

    /**
     *
     * Creates Dao object to access Media table
     * @return MediaDbItem Dao object
     */
    abstract fun getMediaDbItemDao(): MediaDbItemDao

    abstract fun getClassifierTresholdItemDao(): ClassifierTresholdItemDao

    abstract fun getDuplicatesSetDao(): DuplicatesSetDao

    /**
     * Auto-migration spec that tells Room to drop the oldColumn column from the MediaDbItem table.
     */
    @DeleteColumn(tableName = "MediaDbItem", columnName = "oldColumn")
    class DeleteOldColumn : AutoMigrationSpec
}
