/*
 * Opens the app database (app_database.db) on first use and hands out its DAOs.
 */
package com.avast.android.cleaner.db

import android.content.Context
import androidx.room.Room
import com.avast.android.cleaner.db.dao.AppDataUsageItemDao
import com.avast.android.cleaner.db.dao.AppGrowingSizeItemDao
import com.avast.android.cleaner.db.dao.AppNotificationItemDao
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class AppDatabaseHelper(
    private val context: Context,
) {
    private val database: AppDatabase by lazy {
        Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "app_database.db").build()
    }

    val appNotificationItemDao: AppNotificationItemDao
        get() = database.appNotificationItemDao()

    val appGrowingSizeItemDao: AppGrowingSizeItemDao
        get() = database.appGrowingSizeItemDao()

    val appDataUsageItemDao: AppDataUsageItemDao
        get() = database.appDataUsageItemDao()
}
