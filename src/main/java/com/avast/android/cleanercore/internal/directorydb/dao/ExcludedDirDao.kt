/*
 * Room DAO that stores one ExcludedDir at a time and replaces any row it conflicts with.
 */
package com.avast.android.cleanercore.internal.directorydb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.avast.android.cleanercore.internal.directorydb.entity.ExcludedDir

@Dao
interface ExcludedDirDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(excludedDir: ExcludedDir)
}
