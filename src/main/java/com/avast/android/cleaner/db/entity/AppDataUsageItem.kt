package com.avast.android.cleaner.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AppDataUsageItem(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val packageName: String,
    val dataUsage: Long,
    val date: Long
)
