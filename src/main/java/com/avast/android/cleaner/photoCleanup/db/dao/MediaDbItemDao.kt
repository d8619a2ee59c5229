/*
 * Queries of the MediaDbItem table: the media found on the device and how far each one got through
 * the photo analysis (media store, image analysis, classification, duplicate detection).
 */
package com.avast.android.cleaner.photoCleanup.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem

@Dao
interface MediaDbItemDao {
    @Query("SELECT path FROM MediaDbItem")
    fun getAllPaths(): List<String>

    @Query("SELECT * FROM MediaDbItem WHERE cvAnalyzed = 1 AND mediaStoreAnalyzed = 1 AND wasClassified = 0 AND invalid != 1 AND path not like '%screenshot%' AND path not like '%screencapture%' ORDER BY date DESC")
    fun getAllItems(): List<MediaDbItem>

    @Query("SELECT * FROM MediaDbItem WHERE date = 0 AND invalid != 1")
    fun getUnsortedItems(): List<MediaDbItem>

    @Query("SELECT * FROM MediaDbItem WHERE date > 0 AND invalid != 1")
    fun getCachedItems(): List<MediaDbItem>

    @Query("SELECT * FROM MediaDbItem WHERE mediaStoreAnalyzed = 1 AND cvAnalyzed = 0 AND invalid != 1 AND path not like '%screenshot%' AND path not like '%screencapture%'")
    fun getSelectedItems(): List<MediaDbItem>

    @Query("SELECT * FROM MediaDbItem WHERE mediaStoreAnalyzed = 0 AND invalid != 1")
    fun getHiddenItems(): List<MediaDbItem>

    @Query("SELECT path FROM MediaDbItem WHERE isBad = 1")
    fun getTrashedItems(): List<String>

    @Query("SELECT * FROM MediaDbItem WHERE invalid != 1")
    fun getDuplicateItems(): List<MediaDbItem>

    @Query("SELECT * FROM MediaDbItem WHERE cvAnalyzed = 1 AND mediaStoreAnalyzed = 1 AND invalid != 1 AND (wasAnalyzedForDuplicates = 0 OR :time < date) AND path not like '%screenshot%' AND path not like '%screencapture%' ORDER BY date DESC")
    fun getItemsByTime(time: Long): List<MediaDbItem>

    @Query("SELECT * FROM MediaDbItem WHERE path LIKE :path LIMIT 1")
    fun getItemByPath(path: String): MediaDbItem?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(newMediaItem: MediaDbItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItems(list: List<MediaDbItem>)

    @Query("SELECT * FROM MediaDbItem WHERE max(width, height) > :sizeMax AND min(width, height) > :sizeMin")
    fun getItemsPage(sizeMax: Int, sizeMin: Int): List<MediaDbItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateItem(mediaDbItem: MediaDbItem)

    @Query("DELETE FROM MediaDbItem WHERE id == :id")
    fun deleteItemsBefore(id: Long)

    @Query("DELETE FROM MediaDbItem")
    fun deleteMarked()

    @Query("UPDATE MediaDbItem SET mediaStoreAnalyzed = 0, cvAnalyzed = 0, wasClassified = 0, isBad = 0, badTimeAnalysis = 0, wasAnalyzedForDuplicates = 0, width = 0, height = 0")
    fun deleteAllItems()

    @Query("SELECT * FROM MediaDbItem WHERE cvAnalyzed = 1 AND path not like '%screenshot%' AND path not like '%screencapture%'")
    fun getAnalyzedItemsLiveData(): LiveData<List<MediaDbItem>>

    @Query("SELECT * FROM MediaDbItem WHERE invalid != 1")
    fun getAllItemsLiveData(): LiveData<List<MediaDbItem>>

    @Query("SELECT * FROM MediaDbItem WHERE mediaStoreAnalyzed = 1")
    fun getPendingItems(): LiveData<List<MediaDbItem>>

    @Query("SELECT * FROM MediaDbItem WHERE isBad = 1")
    fun getBadItemsLiveData(): LiveData<List<MediaDbItem>>

    @Query("SELECT COUNT(cvAnalyzed) FROM MediaDbItem WHERE cvAnalyzed = 0 AND invalid != 1 AND path not like '%screenshot%' AND path not like '%screencapture%'")
    fun countItems(): Int

    @Query("SELECT COUNT(wasAnalyzedForDuplicates) FROM MediaDbItem WHERE wasAnalyzedForDuplicates = 0 AND invalid != 1 AND path not like '%screenshot%' AND path not like '%screencapture%'")
    fun countPending(): Int

    @Query("SELECT COUNT(wasClassified) FROM MediaDbItem WHERE wasClassified = 0 AND invalid != 1 AND path not like '%screenshot%' AND path not like '%screencapture%'")
    fun countSelected(): Int

    @Query("SELECT COUNT(mediaStoreAnalyzed) FROM MediaDbItem WHERE mediaStoreAnalyzed = 0 AND invalid != 1")
    fun countAll(): Int

    @Query("SELECT COUNT(isBad) FROM MediaDbItem WHERE isBad = 1 AND :since < badTimeAnalysis ORDER BY date DESC")
    fun countItemsSince(since: Long): Int
}
