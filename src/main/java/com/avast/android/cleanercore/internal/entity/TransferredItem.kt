package com.avast.android.cleanercore.internal.entity

import androidx.room.Entity

/**
 * This class holds data about a transferred item.
 *
 * @param fileId file id
 * @param fileSize item size
 * @param fileModificationDate item last modification/change time
 */
@Entity
data class TransferredItem(
    val fileId: String,
    val fileSize: Long,
    val fileModificationDate: Long
)
