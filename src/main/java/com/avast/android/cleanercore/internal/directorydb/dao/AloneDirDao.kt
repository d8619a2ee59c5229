/*
 * Declares the Room access for standalone directories: reading every row, and an insert that
 * replaces any conflicting row.
 */
package com.avast.android.cleanercore.internal.directorydb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.avast.android.cleanercore.internal.directorydb.entity.AloneDir

@Dao
interface AloneDirDao {
    @Query("SELECT * FROM AloneDir")
    fun getAll(): List<AloneDir>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(aloneDir: AloneDir)
}
