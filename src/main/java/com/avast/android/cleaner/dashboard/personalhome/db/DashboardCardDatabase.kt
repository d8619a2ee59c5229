/*
 * Room database of the personal dashboard cards (one table, personal_home_card); the card data
 * manager reads and writes the cards through its DAO.
 */
package com.avast.android.cleaner.dashboard.personalhome.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData

@Database(entities = [DashboardCardData::class], version = 1)
@TypeConverters(DashboardCardDataRoomConverter::class)
abstract class DashboardCardDatabase : RoomDatabase() {
    abstract fun cardDataDao(): DashboardCardDataDao
}
