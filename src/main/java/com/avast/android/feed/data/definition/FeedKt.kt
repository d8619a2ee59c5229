/*
 * Orders cards by slot, then groups them into one list per slot.
 */
@file:JvmName("FeedKt")

package com.avast.android.feed.data.definition

fun List<Card>.sortAndGroupCards(): List<List<Card>> {
    return this
            .sortedBy { it.slot }
            .groupBy { it.slot }
            .map { it.value }
}
