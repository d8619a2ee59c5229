/*
 * Holds an int together with a tag saying whether it is a drawable or a resource.
 */
package com.avast.android.feed.presentation.model

data class ColorTyped(
    val value: Int,
    val type: Type
) {
    enum class Type {
        Drawable, Resource
    }
}
