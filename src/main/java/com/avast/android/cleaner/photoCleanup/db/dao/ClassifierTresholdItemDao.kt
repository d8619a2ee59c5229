/*
 * Queries of the classifier thresholds: the dark, blurry and score limits a photo is judged bad
 * by, computed once from the first analysed photos.
 */
package com.avast.android.cleaner.photoCleanup.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.avast.android.cleaner.photoCleanup.db.entity.ClassifierThresholdItem

@Dao
interface ClassifierTresholdItemDao {
    @Query("SELECT * FROM ClassifierThresholdItem ORDER BY id DESC LIMIT 1")
    fun getLatest(): ClassifierThresholdItem?

    @Query("SELECT * FROM ClassifierThresholdItem ORDER BY id DESC LIMIT 1")
    fun thresholds(): LiveData<ClassifierThresholdItem?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: ClassifierThresholdItem)

    @Query("DELETE FROM ClassifierThresholdItem")
    fun deleteAll()
}
