package com.avast.android.cleanercore.internal.directorydb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AloneDir(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val dir: String,
    val type: Int
)
