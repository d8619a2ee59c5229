/*
 * Holds the animatable offset, alpha, scale, z-order and shadow of one card in a stack, with an
 * optional tag. create starts each value at the rest pose that the companion functions give for a
 * stack index.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class CardWrapper<T>(
    val tag: T?,
    val offset: Animatable<Dp, AnimationVector1D>,
    val alpha: Animatable<Float, AnimationVector1D>,
    val scale: Animatable<Float, AnimationVector1D>,
    val zIndex: Animatable<Float, AnimationVector1D>,
    val shadowOpacity: Animatable<Float, AnimationVector1D>,
) {
    companion object {
        /**
         * Index 2 gives offset 24dp, zIndex 1, scale 0.82 and shadow opacity 0.3. Index 0 gives
         * 0dp, 3, 1 and 0.
         */
        fun stackOffset(index: Int): Dp = 12.dp * index
        fun stackZIndex(index: Int): Float = (3 - index).toFloat()
        fun stackScale(index: Int): Float = 1f - (0.09f * index)
        fun stackShadowOpacity(index: Int): Float = index * 0.15f

        fun <T> create(index: Int, tag: T?): CardWrapper<T> = CardWrapper(
            tag = tag,
            offset = Animatable(stackOffset(index), Dp.VectorConverter),
            alpha = Animatable(1f),
            scale = Animatable(stackScale(index)),
            zIndex = Animatable(stackZIndex(index)),
            shadowOpacity = Animatable(stackShadowOpacity(index)),
        )
    }
}
