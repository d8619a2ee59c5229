/*
 * Wraps the serialized auto-clean items; totalRealSpace adds up every item's cleanedRealSpace when
 * the object is built and is left out of the JSON.
 */
package com.avast.android.cleaner.autoclean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SerializedAutoCleanResult(
    val items: List<SerializedAutoCleanResultItem>
) {
    @Transient
    val totalRealSpace = items.sumOf { it.cleanedRealSpace }
}
