/*
 * Room entity for a cache subdirectory marked as useful, linked to its AppLeftOver through
 * residualDirId and stored with its DataType.
 */
package com.avast.android.cleanercore.internal.directorydb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.avast.android.cleanercore.internal.directorydb.model.DataType

@Entity
data class UsefulCacheDir(

    @PrimaryKey(autoGenerate = true)
    val id: Long,

    val residualDirId: Long,

    val usefulCacheDir: String,

    val usefulCacheType: DataType
)
