package com.avast.android.cleaner.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AppNotificationItem(
	@PrimaryKey(autoGenerate = true)
	val id: Long?,
	val notificationId: Int,
	val packageName: String,
	val postTime: Long
)
