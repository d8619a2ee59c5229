/*
 * A Room entity that records how many bytes one cleaning removed, by flow type, optional category
 * and group item, with a timestamp.
 */
package com.avast.android.cleaner.quickClean.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.avast.android.cleaner.feature.FlowType

@Entity
data class CleanedItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    val cleaningType: FlowType,
    val categoryId: Int?,
    val groupItemId: String?,
    val cleanedValueInBytes: Long,
    val timestamp: Long,
)
