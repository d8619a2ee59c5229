/*
 * Represents a card field after loading. Each field is tagged by a Field.Type and is typed by its
 * value, which is a String, a Drawable, or nothing.
 */
package com.avast.android.feed.domain.model.loaded

import android.graphics.drawable.Drawable
import com.avast.android.feed.domain.model.plain.Field

sealed class LoadedField<T> {

    abstract val type: Field.Type

    data class StringField(override val type: Field.Type, val value: String) :
        LoadedField<String>()

    data class DrawableField(override val type: Field.Type, val value: Drawable) :
        LoadedField<Drawable>()

    /**
     * Carries no value, and the singleton Empty only fills the type parameter.
     */
    data class EmptyField(override val type: Field.Type) : LoadedField<EmptyField.Empty>() {
        private val empty = Empty

        object Empty
    }
}
