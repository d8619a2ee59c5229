/*
 * Gives the app graph the Room-backed DashboardCardDatabase of the personal home cards, opened
 * once from a fixed file name; DashboardCardDataManager reads and writes the cards through it.
 */
package com.avast.android.cleaner.dashboard.personalhome.db

import android.content.Context
import androidx.room.Room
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
