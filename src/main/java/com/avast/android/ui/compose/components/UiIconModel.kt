/*
 * Describes an icon in one of three forms: a vector image, a drawable resource id, or a function
 * that produces a bitmap from a Context and two ints. Vector has a private constructor and is built
 * through its composable create function; Res is built directly or through create. The create
 * functions take their default tint from the content color of the composition they are called in. BitmapFactory is built directly
 * and compared by a string key.
 */
package com.avast.android.ui.compose.components

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.collections.immutable.ImmutableList

public sealed interface UiIconModel {

    /**
     * Unlike Res, this is not a data class, so two Vector instances are equal only if they are the
     * same object.
     */
    @Immutable
    public class Vector private constructor(
        public val value: ImageVector,
        public val tint: Color?,
        public val gradient: ImmutableList<Color>?,
    ) : UiIconModel {
        public companion object {
            /**
             * The default tint is read where create is called, so it follows the surrounding
             * LocalContentColor unless a tint is passed.
             */
            @Composable
            public fun create(
                value: ImageVector,
                tint: Color? = LocalContentColor.current,
                gradient: ImmutableList<Color>? = null,
            ): Vector = Vector(value, tint, gradient)
        }
    }

    @Immutable
    public data class Res(
        public val iconRes: Int,
        public val iconTint: Color?,
        public val iconGradient: ImmutableList<Color>? = null,
    ) : UiIconModel {
        public companion object {
            @Composable
            public fun create(
                iconRes: Int,
                iconTint: Color? = LocalContentColor.current,
                iconGradient: ImmutableList<Color>? = null,
            ): Res = Res(iconRes, iconTint, iconGradient)
        }
    }

    /**
     * Two factories with the same key count as equal even when their func differs. A caller must
     * therefore give a new key whenever func would produce a different bitmap.
     */
    @Immutable
    public class BitmapFactory(
        private val key: String,
        public val func: (Context, Int, Int) -> Bitmap?,
    ) : UiIconModel {
        // Equality is based on the key only; the factory function is not compared.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as BitmapFactory
            return key == other.key
        }

        override fun hashCode(): Int {
            // Uses only the key, to stay consistent with equals.
            return key.hashCode()
        }
    }
}
