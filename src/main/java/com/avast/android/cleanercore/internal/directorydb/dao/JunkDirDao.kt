/*
 * Room DAO that stores one JunkDir at a time and replaces any row it conflicts with.
 */
package com.avast.android.cleanercore.internal.directorydb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.avast.android.cleanercore.internal.directorydb.entity.JunkDir

@Dao
interface JunkDirDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(junkDir: JunkDir)
}
