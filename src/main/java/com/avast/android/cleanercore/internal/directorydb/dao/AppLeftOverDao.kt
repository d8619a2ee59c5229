/*
 * Declares access to app left-overs with their directories: all rows, lookups by package or
 * path, and an insert returning the new row id.
 */
package com.avast.android.cleanercore.internal.directorydb.dao

import androidx.room.Dao

import com.avast.android.cleanercore.internal.directorydb.entity.AppLeftOver
import com.avast.android.cleanercore.internal.directorydb.entity.AppLeftOverWithDirs

@Dao
interface AppLeftOverDao {
    fun getAll(): List<AppLeftOverWithDirs>

    fun findByPackage(`package`: String): List<AppLeftOverWithDirs>

    fun findByPath(path: String): List<AppLeftOverWithDirs>

    fun insert(item: AppLeftOver): Long
}
