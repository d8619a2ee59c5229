/*
 * Provides the Room DirectoryDatabase stored as directory-scanner.db, with
 * fallbackToDestructiveMigration applied to the builder and a callback that removes the former
 * database file when the new one is created.
 */
package com.avast.android.cleanercore.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.avast.android.cleanercore.internal.directorydb.DirectoryDatabase
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
interface DirectoryDatabaseModule {

    companion object

    @Provides
    private fun provideDirectoryDatabase(context: Context): DirectoryDatabase {
        return Room.databaseBuilder(
            context,
            DirectoryDatabase::class.java,
            "directory-scanner.db",
        ).fallbackToDestructiveMigration().addCallback(object : RoomDatabase.Callback() {
            // This override runs the superclass behaviour first, then deletes directorydb.db from
            // the app's database directory. A missing file is skipped, and the result of the
            // delete is ignored.
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                // remove the database file of the former directory database
                val oldDb = context.getDatabasePath("directorydb.db")
                if (oldDb.exists()) {
                    oldDb.delete()
                }
            }
        }).build()
    }
}
