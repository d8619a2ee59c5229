package com.avast.android.cleaner.view.compose

import androidx.compose.runtime.Immutable

/**
 * Holds four values keyed by corner position, in the order top-start, top-end, bottom-start,
 * bottom-end.
 */
@Immutable
data class TileMatrixData<out T> (
    val topStart: T,
    val topEnd: T,
    val bottomStart: T,
    val bottomEnd: T,
) {
    companion object {
        fun <T> fromList(list: List<T>): TileMatrixData<T> {
            // Any other list size makes check throw IllegalStateException. Elements map in reading
            // order, row by row.
            check(list.size == 4) { "List for ${Companion::class.java.simpleName} should contain exactly 4 elements. Received: ${list.size} elements." }
            return TileMatrixData(
                list[0],
                list[1],
                list[2],
                list[3],
            )
        }
    }
}
