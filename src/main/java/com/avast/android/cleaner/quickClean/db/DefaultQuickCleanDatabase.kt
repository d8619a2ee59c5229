/*
 * The quick clean module's own database of cleaned items, used when the app supplies none. One
 * instance per process.
 */
package com.avast.android.cleaner.quickClean.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [CleanedItem::class], version = 1)
abstract class DefaultQuickCleanDatabase : RoomDatabase(), CleanedItemsDatabaseContract {

    abstract override fun getCleanedItemsDao(): DefaultCleanedItemsDao

    companion object {
        @Volatile
        private var instance: DefaultQuickCleanDatabase? = null

        fun getInstance(context: Context): DefaultQuickCleanDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, DefaultQuickCleanDatabase::class.java, "quick_clean_cleaned_items.db")
                    .build()
                    .also { instance = it }
            }
    }
}
