/*
 * Room row for a consent: document type and state are required, while value, source and timestamp
 * are nullable.
 */
package com.pritario.consent

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ConsentEntity(
    @PrimaryKey val documentType: String,
    val value: String?,
    val source: String?,
    val timestamp: Long?,
    val state: String
)
