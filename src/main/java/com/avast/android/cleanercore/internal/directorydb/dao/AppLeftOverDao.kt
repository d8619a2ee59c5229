/*
 * Declares access to app left-overs: all rows, lookups by package or path that may return null,
 * and an insert returning a Long.
 */
package com.avast.android.cleanercore.internal.directorydb.dao

import androidx.room.Dao

import com.avast.android.cleanercore.internal.directorydb.entity.AppLeftOver

@Dao
interface AppLeftOverDao {
    val all: List<AppLeftOver>

    fun findByPackage(`package`: String?): List<AppLeftOver>?

    fun findByPath(path: String?): List<AppLeftOver>?

    fun insert(item: AppLeftOver?): Long
}
