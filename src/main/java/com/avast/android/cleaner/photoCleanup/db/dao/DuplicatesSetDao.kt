/*
 * Queries of the duplicate sets: groups of similar photos found by the duplicate detection.
 */
package com.avast.android.cleaner.photoCleanup.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.avast.android.cleaner.photoCleanup.db.entity.DuplicatesSet

@Dao
interface DuplicatesSetDao {
    @Query("SELECT * FROM DuplicatesSet")
    fun getAll(): List<DuplicatesSet>

    @Query("SELECT * FROM DuplicatesSet")
    fun duplicatesSets(): LiveData<List<DuplicatesSet>>

    @Query("SELECT COUNT(*) FROM DuplicatesSet")
    fun rowCount(): Int

    @Query("SELECT * FROM DuplicatesSet LIMIT :limit OFFSET :offset")
    fun selectRow(limit: Int, offset: Int): List<DuplicatesSet>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(duplicatesSet: DuplicatesSet)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(duplicatesSets: List<DuplicatesSet>)

    @Query("DELETE FROM DuplicatesSet")
    fun deleteAll()
}
