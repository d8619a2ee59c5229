/*
 * Room entity storing one group of duplicate photos as a map, with a time value.
 */
package com.avast.android.cleaner.photoCleanup.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DuplicatesSet(
        @PrimaryKey(autoGenerate = true) val id: Long?,
        val photos: MutableMap<Long, String>,
        val time: Long
)
