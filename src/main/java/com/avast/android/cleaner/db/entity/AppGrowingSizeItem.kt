package com.avast.android.cleaner.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AppGrowingSizeItem(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val packageName: String,
    val appSize: Long,
    val date: Long
)
