/*
 * Room row for a consent: document type and state are required, while value, source and timestamp
 * are nullable.
 */
package com.pritario.consent

import androidx.room.Entity

@Entity
class ConsentEntity(
    val documentType: String,
    val value: String?,
    val source: String?,
    val timestamp: Long?,
    val state: String
)
