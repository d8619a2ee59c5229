/*
 * Declares the Room database for directory records: five entity tables, schema version 10, and
 * DirectoryConverters for DataType columns. Callers reach each table only through the abstract DAO
 * accessors, which DirectoryDatabase_Impl fills in.
 */
package com.avast.android.cleanercore.internal.directorydb

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.avast.android.cleanercore.internal.directorydb.dao.AloneDirDao
import com.avast.android.cleanercore.internal.directorydb.dao.AppLeftOverDao
import com.avast.android.cleanercore.internal.directorydb.dao.ExcludedDirDao
import com.avast.android.cleanercore.internal.directorydb.dao.JunkDirDao
import com.avast.android.cleanercore.internal.directorydb.dao.UsefulCacheDirDao
import com.avast.android.cleanercore.internal.directorydb.entity.AloneDir
import com.avast.android.cleanercore.internal.directorydb.entity.AppLeftOver
import com.avast.android.cleanercore.internal.directorydb.entity.ExcludedDir
import com.avast.android.cleanercore.internal.directorydb.entity.JunkDir
import com.avast.android.cleanercore.internal.directorydb.entity.UsefulCacheDir

/**
 * The version here must equal the one DirectoryDatabase_Impl passes to RoomOpenDelegate. Adding or
 * changing an entity changes the schema that onValidateSchema expects.
 */
@Database(
    entities = [
        AppLeftOver::class,
        AloneDir::class,
        ExcludedDir::class,
        JunkDir::class,
        UsefulCacheDir::class
    ],
    version = 10
)
/**
 * Registering the converters at database level makes the DataType mapping available to every
 * entity and DAO listed here.
 */
@TypeConverters(DirectoryConverters::class)
abstract class DirectoryDatabase : RoomDatabase() {
    /**
     * In DirectoryDatabase_Impl each accessor returns one lazily created DAO that all callers
     * share.
     */
    abstract fun appLeftOverDao(): AppLeftOverDao
    abstract fun aloneDirDao(): AloneDirDao
    abstract fun excludedDirDao(): ExcludedDirDao
    abstract fun junkDirDao(): JunkDirDao
    abstract fun usefulCacheDirDao(): UsefulCacheDirDao
}
