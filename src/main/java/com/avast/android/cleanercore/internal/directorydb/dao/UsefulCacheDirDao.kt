/*
 * Room data access interface for UsefulCacheDir rows, where inserting a row whose key already
 * exists replaces that row.
 */
package com.avast.android.cleanercore.internal.directorydb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.avast.android.cleanercore.internal.directorydb.entity.UsefulCacheDir

@Dao
interface UsefulCacheDirDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(usefulCacheDir: UsefulCacheDir)
}
