/*
 * Gives the app graph the Room database of the personal dashboard cards, which the card data
 * manager reads and writes.
 */
package com.avast.android.cleaner.di

import android.content.Context
import androidx.room.Room
import com.avast.android.cleaner.dashboard.personalhome.db.DashboardCardDatabase
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

@ContributesTo(AppScope::class)
interface DashboardCardDatabaseModule {

    @Provides
    @SingleIn(AppScope::class)
    private fun provideDashboardCardDatabase(context: Context): DashboardCardDatabase =
        Room.databaseBuilder(context, DashboardCardDatabase::class.java, "dashboard_cards.db").build()
}
