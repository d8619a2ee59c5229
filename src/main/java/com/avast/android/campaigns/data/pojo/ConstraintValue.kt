/*
 * Returns the map's first key-value pair; throws NoSuchElementException when the map is empty.
 */
package com.avast.android.campaigns.data.pojo

import kotlinx.serialization.json.JsonPrimitive

fun Map<out ConstraintKey, JsonPrimitive>.firstPair() = toList().first()
