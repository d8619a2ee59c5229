/*
 * Room entity for a junk subdirectory path, linked to its AppLeftOver through residualDirId.
 */
package com.avast.android.cleanercore.internal.directorydb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class JunkDir(
    @PrimaryKey(autoGenerate = true)
    val id: Long,

    val residualDirId: Long,

    val junkDir: String
)
