/*
 * Pairs each ImageView.ScaleType with a fixed integer id, so a scale type can be looked up from a
 * plain number.
 */
package com.avast.android.ui.view.card

import android.widget.ImageView

/**
 * Matches ImageView.ScaleType to its id
 */
enum class ImageScaleType(val id: Int, val scaleType: ImageView.ScaleType) {

    MATRIX(0, ImageView.ScaleType.MATRIX),
    FIT_XY(1, ImageView.ScaleType.FIT_XY),
    FIT_START(2, ImageView.ScaleType.FIT_START),
    FIT_CENTER(3, ImageView.ScaleType.FIT_CENTER),
    FIT_END(4, ImageView.ScaleType.FIT_END),
    CENTER(5, ImageView.ScaleType.CENTER),
    CENTER_CROP(6, ImageView.ScaleType.CENTER_CROP),
    CENTER_INSIDE(7, ImageView.ScaleType.CENTER_INSIDE);

    companion object {
        @JvmStatic // needed for java to call static method
        fun forId(id: Int): ImageScaleType? {
            // Searches the eight constants one by one; an id outside 0 to 7, such as 8, returns
            // null instead of throwing.
            return values().firstOrNull { it.id == id }
        }
    }
}
