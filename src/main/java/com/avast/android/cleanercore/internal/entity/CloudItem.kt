/*
 * Room entity holding one item's path, storage, account, queue, status, error and size; only
 * storage and size are non-nullable.
 */
package com.avast.android.cleanercore.internal.entity

import androidx.room.Entity

@Entity
data class CloudItem(
    val id: Long?,
    val queue: Int?,
    val path: String?,
    val storage: Int,
    val account: String?,
    val error: String?,
    val status: String?,
    val size: Long
)
