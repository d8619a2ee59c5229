/*
 * Holds a single app-scoped Room database, stored in the file PhotoAnalyzerDb.db. The database is
 * built lazily on the first read of the database property or of any DAO property. The DAO
 * properties are computed getters, so each read goes through that one lazily built instance and
 * never creates a second database.
 */
package com.avast.android.cleaner.photoCleanup.db

import android.content.Context
import androidx.room.Room
import com.avast.android.cleaner.photoCleanup.db.dao.ClassifierTresholdItemDao
import com.avast.android.cleaner.photoCleanup.db.dao.DuplicatesSetDao
import com.avast.android.cleaner.photoCleanup.db.dao.MediaDbItemDao
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class PhotoAnalyzerDatabaseHelper internal constructor(private val context: Context) {

    /**
     * PhotoAnalyzer database
     */
    val database: PhotoAnalyzerDatabase by lazy {
        // allowMainThreadQueries turns off Room's main-thread check, so DAO calls made on the UI
        // thread do not throw.
        Room.databaseBuilder(context, PhotoAnalyzerDatabase::class.java, "PhotoAnalyzerDb.db")
            .allowMainThreadQueries()
            .build()
    }

    /**
     * MediaDb Dao object
     */
    val mediaDbItemDao: MediaDbItemDao
        get() = database.getMediaDbItemDao()

    /**
     * Like the other DAO properties, this getter first triggers the lazy database build if nothing
     * has accessed the database yet.
     */
    val classifierTresholdItemDao: ClassifierTresholdItemDao
        get() = database.getClassifierTresholdItemDao()

    val duplicatesSetDao: DuplicatesSetDao
        get() = database.getDuplicatesSetDao()

    companion object
}
