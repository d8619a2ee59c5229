/*
 * Declares the Room database at schema version 15, with five entity tables, and exposes one DAO
 * per table. The cleaned-item DAO is reached through CleanedItemsDatabaseContract.
 */
package com.avast.android.cleanercore.internal

import androidx.room.Database
import androidx.room.RoomDatabase
import com.avast.android.cleaner.quickClean.db.CleanedItem
import com.avast.android.cleaner.quickClean.db.CleanedItemsDaoContract
import com.avast.android.cleaner.quickClean.db.CleanedItemsDatabaseContract
import com.avast.android.cleaner.quickclean.config.AclCleanedItemsDao
import com.avast.android.cleanercore.internal.dao.CachedAppDao
import com.avast.android.cleanercore.internal.dao.CloudItemDao
import com.avast.android.cleanercore.internal.dao.IgnoredItemDao
import com.avast.android.cleanercore.internal.dao.TransferredItemDao
import com.avast.android.cleanercore.internal.entity.CachedApp
import com.avast.android.cleanercore.internal.entity.CloudItem
import com.avast.android.cleanercore.internal.entity.IgnoredItem
import com.avast.android.cleanercore.internal.entity.TransferredItem

/**
 * Changing any listed entity means raising version. When the schema is checked, the live tables
 * are compared with these entities, and any difference fails.
 */
@Database(
    entities = [TransferredItem::class, IgnoredItem::class, CachedApp::class, CloudItem::class, CleanedItem::class],
    version = 15,
)
abstract class CleanerDatabase : RoomDatabase(), CleanedItemsDatabaseContract {
    abstract val transferredItemDao: TransferredItemDao
    abstract val ignoredItemDao: IgnoredItemDao
    abstract val cachedAppDao: CachedAppDao
    abstract val cloudItemDao: CloudItemDao

    abstract fun getAclCleanedItemsDao(): AclCleanedItemsDao

    override fun getCleanedItemsDao(): CleanedItemsDaoContract = getAclCleanedItemsDao()
}
