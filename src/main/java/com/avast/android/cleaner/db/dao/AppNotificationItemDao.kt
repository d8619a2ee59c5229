/*
 * Reads and writes the notifications the listener saw, per app; AppNotificationItemDao_Impl runs
 * the statements.
 */
package com.avast.android.cleaner.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.avast.android.cleaner.db.entity.AppNotificationItem

@Dao
interface AppNotificationItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appNotificationItem: AppNotificationItem)

    @Query("DELETE FROM AppNotificationItem WHERE :prevTime > postTime")
    fun deleteOlderThan(prevTime: Long): Int

    @Query("SELECT * FROM AppNotificationItem WHERE packageName LIKE :packageName ORDER BY postTime")
    fun getItemsByPackage(packageName: String): List<AppNotificationItem>

    @Query("SELECT * FROM AppNotificationItem WHERE packageName LIKE :packageName AND notificationId == :notificationId ORDER BY postTime")
    fun getItemsByPackageAndNotification(packageName: String, notificationId: Int): List<AppNotificationItem>
}
