/*
 * Room entity for one media file by path, holding size, date, orientation, quality measures, face
 * count and flags for which analysis steps have run.
 */
package com.avast.android.cleaner.photoCleanup.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only path lacks a default, so a new item starts with every flag false and every measure zero.
 */
@Entity
data class MediaDbItem(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val path: String,
    var invalid: Boolean = false,
    var androidId: Long = 0,
    var width: Int = 0,
    var height: Int = 0,
    var date: Long = 0,
    var orientation: Int = 0,
    var blurry: Double = 0.0,
    var color: Double = 0.0,
    var dark: Double = 0.0,
    var facesCount: Int = 0,
    var score: Double = 0.0,
    var mediaStoreAnalyzed: Boolean = false,
    var cvAnalyzed: Boolean = false,
    var wasClassified: Boolean = false,
    var wasAnalyzedForDuplicates: Boolean = false,
    var isBad: Boolean = false,
    var badTimeAnalysis: Long = 0
)
