/*
 * Describes how an icon with a status badge is sized and shaped, using fixed large and small
 * dimension sets, a sealed badge type (dot, text or drawable icon) and a triangular badge outline.
 * A caller picks a preset, may scale it, then asks Dimens for the size and padding of each badge.
 * The status icon factories read the style from the composition, so they can only be called from
 * composable code.
 */
package com.avast.android.ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme

/**
 * Holds no state, and every function builds a new value on each call, so presets and shapes are
 * never shared instances.
 */
object UiIconWithBadge {
    /** Main dimensions size depending on needed size of the main Icon */
    @Immutable
    data class Dimens(
        /** Whole size of the whole component */
        val size: Dp,
        /** Used for size of the icon when progress is active */
        val iconSizeInProgressMode: Dp,
        /** Used for dot badge */
        val badgeSizeDot: Dp,
        /** Used for text badge */
        val badgeSizeText: Dp,
        /** Used for icon badge */
        val badgeSizeIcon: Dp,
        /** Used as paddings for dot badge */
        val badgePaddingDot: Dp,
        /** Used as paddings for text badge */
        val badgePaddingText: Dp,
        /** Used as paddings for icon badge */
        val badgePaddingIcon: Dp = 0.dp,
        /** Used as paddings for icon (inner) badge */
        val badgePaddingIconInner: Dp = 0.dp,
        /** Used as stroke width for icon progress around the badge */
        val progressStrokeWith: Dp
    ) {
        /**
         * Multiplies every field by the same factor, defaulted ones included, so proportions hold:
         * largeDimens().scale(0.5f) gives size 24.dp, badgeSizeDot 5.dp and progressStrokeWith
         * 1.dp. The presets are not multiples of each other, since small iconSizeInProgressMode is
         * 18.dp, not 12.dp.
         */
        fun scale(scale: Float) = Dimens(
            size = size * scale,
            iconSizeInProgressMode = iconSizeInProgressMode * scale,
            badgeSizeDot = badgeSizeDot * scale,
            badgeSizeText = badgeSizeText * scale,
            badgeSizeIcon = badgeSizeIcon * scale,
            badgePaddingDot = badgePaddingDot * scale,
            badgePaddingText = badgePaddingText * scale,
            badgePaddingIcon = badgePaddingIcon * scale,
            badgePaddingIconInner = badgePaddingIconInner * scale,
            progressStrokeWith = progressStrokeWith * scale
        )

        /**
         * The when is exhaustive over the sealed Badge type, so a new badge kind must be handled
         * here and in badgeSize or the code won't compile.
         */
        fun badgePadding(badge: Badge): Dp = when (badge) {
            is Badge.Dot -> badgePaddingDot
            is Badge.Icon -> badgePaddingIcon
            is Badge.Text -> badgePaddingText
        }

        fun badgeSize(badge: Badge): Dp = when (badge) {
            is Badge.Dot -> badgeSizeDot
            is Badge.Icon -> badgeSizeIcon
            is Badge.Text -> badgeSizeText
        }
    }

    /** Defines badge appearance */
    @Immutable
    sealed class Badge(open val color: Color, open val shape: Shape = CircleShape) {
        /**
         * Passes only color up, so the shape falls back to the base default CircleShape; Text does
         * the same.
         */
        @Immutable
        data class Dot(override val color: Color) : Badge(color)

        @Immutable
        data class Text(
            val text: String,
            override val color: Color,
            val textColor: Color? = null
        ) : Badge(color)

        /**
         * Define as Icon with the color and shape
         */
        @Immutable
        data class Icon(
            @DrawableRes val res: Int,
            override val color: Color,
            override val shape: Shape = CircleShape,
            val tint: Color? = null
        ) : Badge(color)

        /**
         * These factories are composable because they read theme colors and the style from the
         * composition.
         */
        companion object StatusIcon {
            @Composable
            private fun shapeForExclamationMark(): Shape = if (localUiIconWithBadgeStyles.current.useExclamationTriangle) {
                // With useExclamationTriangle set, attention and critical use the triangle
                // outline; success always keeps the circle.
                badgeShape()
            } else {
                CircleShape
            }

            /** Exclamation mark badge icon, shaped according to the style.useExclamationTriangle */
            @Composable
            fun attention() =
                Icon(R.drawable.ic_exclamation_couchpot, UiTheme.colors.colorBackgroundOrange, shapeForExclamationMark())

            /** Warning badge icon */
            @Composable
            fun critical() =
                Icon(R.drawable.ic_attention_couchpot, UiTheme.colors.colorBackgroundRed, shapeForExclamationMark())

            /** Check mark badge icon */
            @Composable
            fun success() =
                Icon(R.drawable.ic_checkmark_couchpot, UiTheme.colors.colorBackgroundGreen)
        }
    }

    /** Dimensions set for large size */
    fun largeDimens() = Dimens(
        size = 48.dp,
        iconSizeInProgressMode = 24.dp,
        badgeSizeDot = 10.dp,
        badgeSizeText = 16.dp,
        badgeSizeIcon = 16.dp,
        badgePaddingDot = 4.dp,
        badgePaddingText = 0.dp,
        badgePaddingIcon = 0.dp,
        badgePaddingIconInner = 2.dp,
        progressStrokeWith = 2.dp
    )

    /** Dimensions set for small size */
    fun smallDimens() = Dimens(
        size = 24.dp,
        iconSizeInProgressMode = 18.dp,
        badgeSizeDot = 8.dp,
        badgeSizeText = 12.dp,
        badgeSizeIcon = 12.dp,
        badgePaddingDot = 2.dp,
        badgePaddingText = 0.dp,
        badgePaddingIcon = 0.dp,
        badgePaddingIconInner = 2.dp,
        progressStrokeWith = 1.dp
    )

    /**
     * Builds the outline in a fixed 18-by-18 unit box and then stretches it to the requested size.
     * The layout direction doesn't affect the result.
     */
    private fun createBadgePath(path: Path, size: Size, direction: LayoutDirection) {
        val width = 18f
        val height = 18f
        path.apply {
            // Straight edges are joined by cubic curves that round the corners.
            moveTo(2.2242f, 16f)
            cubicTo(0.2427f, 16f, -0.5679f, 14.6083f, 0.4228f, 12.9077f)
            lineTo(7.19864f, 1.27578f)
            cubicTo(8.1894f, -0.4253f, 9.8106f, -0.4253f, 10.8014f, 1.2758f)
            lineTo(17.5772f, 12.9077f)
            cubicTo(18.5679f, 14.6087f, 17.7573f, 16f, 15.7758f, 16f)
            lineTo(2.2242f, 16f)
        }
        val matrix = Matrix()
        // Scaling is per axis, so a non-square size distorts the outline. For a 32-by-32 pixel
        // badge both factors are 32/18, about 1.78, and the bottom edge at y 16 lands near 28.4.
        matrix.scale(x = size.width / width, y = size.height / height)
        path.transform(matrix)
    }

    /**
     * Each call returns a new Shape whose outline is rebuilt by createBadgePath for every size
     * Compose asks for.
     */
    fun badgeShape(): Shape = GenericShape { size: Size, direction: LayoutDirection ->
        createBadgePath(this, size, direction)
    }

    @Stable
    data class CutoutItem(val offset: DpOffset, val size: DpSize, val shape: Shape)
}
