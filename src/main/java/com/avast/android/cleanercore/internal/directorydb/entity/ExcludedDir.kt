/*
 * Room entity for a subdirectory excluded from cleaning, linked to its AppLeftOver through
 * residualDirId and tagged with a DataType.
 */
package com.avast.android.cleanercore.internal.directorydb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.avast.android.cleanercore.internal.directorydb.model.DataType

@Entity
data class ExcludedDir(
    @PrimaryKey(autoGenerate = true)
    val id: Long,

    val residualDirId: Long,

    val excludedDir: String,

    val dataType: DataType
)
