/*
 * Room DAO for CloudItem rows, which are addressed by path and by parent path. deleteByPath and
 * updateStatus also affect rows whose parent matches the path, so an item and its direct children
 * change together.
 */
package com.avast.android.cleanercore.internal.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.avast.android.cleanercore.internal.entity.CloudItem

@Dao
interface CloudItemDao {
    @Query("DELETE FROM CloudItem")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cloudItem: CloudItem)

    /**
     * Any row that conflicts with an inserted item is replaced, so the list can refresh existing
     * entries.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cloudItems: List<CloudItem>)

    /**
     * Every path match uses LIKE, so '%' and '_' in the argument act as wildcards, and ASCII
     * letters match without regard to case.
     */
    @Query("DELETE FROM CloudItem WHERE path LIKE :path")
    fun delete(path: String)

    @Query("DELETE FROM CloudItem WHERE path LIKE :path OR parent LIKE :path")
    fun deleteByPath(path: String)

    @Query("DELETE FROM CloudItem WHERE parent LIKE :parent")
    fun deleteByParent(parent: String)

    @Query("DELETE FROM CloudItem WHERE category LIKE :category")
    fun deleteByCategory(category: String)

    @Query("SELECT * FROM CloudItem")
    fun getAll(): List<CloudItem>

    /**
     * Rows come back grouped by category, then sorted by title regardless of letter case.
     */
    @Query("SELECT * FROM CloudItem WHERE parent LIKE :parent ORDER BY category ASC, title COLLATE NOCASE ASC")
    fun findByParent(parent: String): List<CloudItem>

    @Query("SELECT * FROM CloudItem WHERE path LIKE :path")
    fun findByPath(path: String): List<CloudItem>

    /**
     * Only one level is covered: grandchildren, whose parent is a child's path, keep their old
     * status.
     */
    @Query("UPDATE CloudItem SET status=:status WHERE path LIKE :path OR parent LIKE :path")
    fun updateStatus(path: String, status: String)

    @Query("UPDATE CloudItem SET title=:title WHERE path LIKE :path")
    fun updateTitle(path: String, title: String)

    @Query("UPDATE CloudItem SET timestamp=:timestamp WHERE path LIKE :path")
    fun updateTimestamp(path: String, timestamp: Long)
}
