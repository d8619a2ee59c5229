/*
 * Holds an optional height and width pair that is compared by value, and either dimension may be
 * null.
 */
package com.avast.android.feed.core

/**
 * Ad sizes (either in pixels or dp)
 */
class ExAdSize(
    private val height: Int?,
    private val width: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExAdSize) return false

        return height == other.height && width == other.width
    }

    override fun hashCode(): Int {
        // A null dimension hashes as 0, so two sizes with neither dimension set hash alike and
        // compare equal.
        var result = height?.hashCode() ?: 0
        result = 31 * result + (width?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExAdSize(height=$height, width=$width)"
    }
}
