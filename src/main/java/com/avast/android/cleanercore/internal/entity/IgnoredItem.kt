package com.avast.android.cleanercore.internal.entity

import androidx.room.Entity

/**
 * This class holds the id of an item which the user decided to ignore.
 */
@Entity
data class IgnoredItem(
    val ignoredItemId: String
)
