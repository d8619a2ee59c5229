/*
 * Room DAO for the cloud upload queue rows, addressed by path; a row's status marks it uploaded
 * and its error marks a failed upload.
 */
package com.avast.android.cleanercore.internal.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.avast.android.cleanercore.internal.entity.CloudItem

@Dao
interface CloudItemDao {
    @Query("DELETE FROM cloudqueue")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cloudItem: CloudItem)

    /**
     * Drops every row whose storage is not among the given storage ids.
     */
    @Query("DELETE FROM cloudqueue WHERE storage NOT IN (:storageIds)")
    fun insertAll(storageIds: List<Int>)

    /**
     * Every path match uses =, so a path matches only itself: '%' and '_' are plain characters
     * and letters keep their case.
     */
    @Query("DELETE FROM cloudqueue WHERE path = :path")
    fun delete(path: String)

    /**
     * Clears the status of the rows that have it, so they are queued again.
     */
    @Query("UPDATE cloudqueue SET status=null WHERE status LIKE :status")
    fun deleteByPath(status: String)

    @Query("DELETE FROM cloudqueue WHERE status LIKE :status AND error IS NULL")
    fun deleteByStatus(status: String)

    /**
     * Clears the error of the rows that have it, so they are queued again.
     */
    @Query("UPDATE cloudqueue SET error=null WHERE error LIKE :error")
    fun deleteByCategory(error: String)

    /**
     * The rows still waiting: no status and no error.
     */
    @Query("SELECT * FROM cloudqueue WHERE status IS NULL AND error IS NULL")
    fun getAll(): List<CloudItem>

    @Query("SELECT * FROM cloudqueue WHERE error LIKE :error")
    fun findByError(error: String): List<CloudItem>

    @Query("SELECT * FROM cloudqueue WHERE status LIKE :status")
    fun findByPath(status: String): List<CloudItem>

    @Query("UPDATE cloudqueue SET status=:status WHERE path = :path")
    fun updateStatus(path: String, status: String)

    @Query("UPDATE cloudqueue SET error=:title WHERE path = :path")
    fun updateTitle(path: String, title: String?)

    @Query("UPDATE cloudqueue SET size=:size WHERE path = :path")
    fun updateTimestamp(path: String, size: Long)
}
