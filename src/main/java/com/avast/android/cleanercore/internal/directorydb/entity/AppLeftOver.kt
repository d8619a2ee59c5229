/*
 * Room entity for one leftover-app record: a package pattern, an app name, an optional root path
 * and a cache type id.
 */
package com.avast.android.cleanercore.internal.directorydb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AppLeftOver(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val path: String?,
    val packageName: String,
    val appName: String,
    val externalCacheUseful: Int
)
