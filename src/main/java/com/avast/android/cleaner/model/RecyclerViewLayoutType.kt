/*
 * How a collection list lays out its rows: as a grid of thumbnails or as a list.
 */
package com.avast.android.cleaner.model

enum class RecyclerViewLayoutType {
    GRID,
    LIST
}
