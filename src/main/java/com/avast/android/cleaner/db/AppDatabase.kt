/*
 * The Room database of the adviser's per-app records: notifications seen, sizes on earlier scans
 * and cached data usage, one DAO per table.
 */
package com.avast.android.cleaner.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.avast.android.cleaner.db.dao.AppDataUsageItemDao
import com.avast.android.cleaner.db.dao.AppGrowingSizeItemDao
import com.avast.android.cleaner.db.dao.AppNotificationItemDao
import com.avast.android.cleaner.db.entity.AppDataUsageItem
import com.avast.android.cleaner.db.entity.AppGrowingSizeItem
import com.avast.android.cleaner.db.entity.AppNotificationItem

@Database(entities = [AppNotificationItem::class, AppGrowingSizeItem::class, AppDataUsageItem::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun appNotificationItemDao(): AppNotificationItemDao

    abstract fun appGrowingSizeItemDao(): AppGrowingSizeItemDao

    abstract fun appDataUsageItemDao(): AppDataUsageItemDao
}
