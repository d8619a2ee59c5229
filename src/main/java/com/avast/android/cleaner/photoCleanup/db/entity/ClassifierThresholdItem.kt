/*
 * Room entity holding one set of classifier thresholds for dark, blurry and score.
 */
package com.avast.android.cleaner.photoCleanup.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ClassifierThresholdItem(
        @PrimaryKey(autoGenerate = true) val id: Long?,
        val badDark: Double,
        val badBlurry: Double,
        val badScore: Double
)
