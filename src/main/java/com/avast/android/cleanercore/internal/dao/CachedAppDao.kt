/*
 * Room DAO for the CachedApp table: insert replaces any conflicting row, delete removes rows whose
 * packageName matches the LIKE pattern, and getAll returns every row.
 */
package com.avast.android.cleanercore.internal.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.avast.android.cleanercore.internal.entity.CachedApp

@Dao
interface CachedAppDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cachedApp: CachedApp)

    @Query("DELETE FROM CachedApp WHERE packageName LIKE :packageName")
    fun delete(packageName: String)

    @Query("SELECT * FROM CachedApp")
    fun getAll(): List<CachedApp>
}
