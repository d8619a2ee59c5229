/*
 * Holds, as immutable values, every color, size and flag a button needs to draw itself, with one
 * data class per visual variant: primary, primary critical, secondary, attention and premium. The
 * sealed base declares the shared properties, so drawing code can read any style through
 * UiButtonStyle and use a when over the five subclasses with no else branch. All five subclasses
 * take the same constructor parameters in the same order, so a new shared property must be
 * declared abstract in the base and added to each of them. The @Immutable marks tell Compose an
 * instance never changes after construction, which lets it skip recomposition when an equal style
 * is passed again.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Sealed class that contains all button's style parameters.
 */
@Immutable
public sealed class UiButtonStyle {

    /**
     * Tonal theme color.
     */
    public abstract val colors: List<Color>

    /**
     * Disabled theme color.
     */
    public abstract val colorDisabled: Color

    /**
     * Color of the text.
     */
    public abstract val textColor: Color

    /**
     * Disabled color of the text.
     */
    public abstract val textColorDisabled: Color

    /**
     * Defines if button text should be all caps.
     */
    public abstract val isTextAllCaps: Boolean

    /**
     * Width of the border.
     */
    public abstract val borderWidth: Dp

    /**
     * Color of the border.
     */
    public abstract val borderColor: Color

    /**
     * Color of the border in disabled state.
     */
    public abstract val borderColorDisabled: Color

    /**
     * Default width of the border.
     */
    public abstract val borderWidthDefault: Dp

    /**
     * Extra large width of the border.
     */
    public abstract val borderWidthExtraLarge: Dp

    /**
     * Corner radius of the border.
     */
    public abstract val cornerRadius: Dp

    /**
     * Tonal theme color for the button's text.
     */
    public abstract val textButtonTextColor: List<Color>

    /**
     * Tonal theme color for the button's icon.
     */
    public abstract val textButtonIconColor: List<Color>

    /**
     * Color of the text when the button is disabled.
     */
    public abstract val textButtonTextColorDisabled: Color

    /**
     * Size of a start icon in the button.
     */
    public abstract val iconStartSize: Dp

    /**
     * Size of an end icon in the button.
     */
    public abstract val iconEndSize: Dp

    /**
     * Primary Button Style.
     */
    @Immutable
    public data class UiButtonPrimary(
        override val colors: List<Color>,
        override val colorDisabled: Color,
        override val textColor: Color,
        override val textColorDisabled: Color,
        private val textAllCaps: Boolean,
        override val borderWidth: Dp,
        override val borderColor: Color,
        override val borderColorDisabled: Color,
        override val borderWidthDefault: Dp,
        override val borderWidthExtraLarge: Dp,
        override val cornerRadius: Dp,
        override val textButtonTextColor: List<Color>,
        override val textButtonIconColor: List<Color>,
        override val textButtonTextColorDisabled: Color,
        val spacing: UiButtonSpacing,
        override val iconStartSize: Dp,
        override val iconEndSize: Dp,
    ) : UiButtonStyle() {
        /**
         * Exposes the private constructor flag under the base class's name. Because it is declared
         * in the body, it is left out of the data class's equals, hashCode, toString and copy,
         * which all work through textAllCaps instead, so a different setting is made with
         * copy(textAllCaps = ...). Unlike the other four styles, this one keeps spacing public, so
         * UiButtonSpacing can be read from outside only on a primary style.
         */
        override val isTextAllCaps: Boolean
            get() = textAllCaps
    }

    /**
     * Primary critical Button Style.
     */
    @Immutable
    public data class UiButtonPrimaryCritical(
        override val colors: List<Color>,
        override val colorDisabled: Color,
        override val textColor: Color,
        override val textColorDisabled: Color,
        private val textAllCaps: Boolean,
        override val borderWidth: Dp,
        override val borderColor: Color,
        override val borderColorDisabled: Color,
        override val borderWidthDefault: Dp,
        override val borderWidthExtraLarge: Dp,
        override val cornerRadius: Dp,
        override val textButtonTextColor: List<Color>,
        override val textButtonIconColor: List<Color>,
        override val textButtonTextColorDisabled: Color,
        private val spacing: UiButtonSpacing,
        override val iconStartSize: Dp,
        override val iconEndSize: Dp,
    ) : UiButtonStyle() {
        /**
         * Spacing here is private, so it is stored and still counts toward equality between two
         * critical styles, yet nothing outside this class can read it.
         */
        override val isTextAllCaps: Boolean
            get() = textAllCaps
    }

    /**
     * Secondary Button Style.
     */
    @Immutable
    public data class UiButtonSecondary(
        override val colors: List<Color>,
        override val colorDisabled: Color,
        override val textColor: Color,
        override val textColorDisabled: Color,
        private val textAllCaps: Boolean,
        override val borderWidth: Dp,
        override val borderColor: Color,
        override val borderColorDisabled: Color,
        override val borderWidthDefault: Dp,
        override val borderWidthExtraLarge: Dp,
        override val cornerRadius: Dp,
        override val textButtonTextColor: List<Color>,
        override val textButtonIconColor: List<Color>,
        override val textButtonTextColorDisabled: Color,
        private val spacing: UiButtonSpacing,
        override val iconStartSize: Dp,
        override val iconEndSize: Dp,
    ) : UiButtonStyle() {
        /**
         * Two secondary styles compare equal only when every constructor value matches, including
         * the private textAllCaps and spacing, so Compose treats a style rebuilt from the same
         * inputs as unchanged.
         */
        override val isTextAllCaps: Boolean
            get() = textAllCaps
    }

    /**
     * Attention Button Style.
     */
    @Immutable
    public data class UiButtonAttention(
        override val colors: List<Color>,
        override val colorDisabled: Color,
        override val textColor: Color,
        override val textColorDisabled: Color,
        private val textAllCaps: Boolean,
        override val borderWidth: Dp,
        override val borderColor: Color,
        override val borderColorDisabled: Color,
        override val borderWidthDefault: Dp,
        override val borderWidthExtraLarge: Dp,
        override val cornerRadius: Dp,
        override val textButtonTextColor: List<Color>,
        override val textButtonIconColor: List<Color>,
        override val textButtonTextColorDisabled: Color,
        private val spacing: UiButtonSpacing,
        override val iconStartSize: Dp,
        override val iconEndSize: Dp,
    ) : UiButtonStyle() {
        /**
         * Reading isTextAllCaps through a UiButtonStyle reference reaches this getter for an
         * attention style and returns whatever textAllCaps was passed. The parameter has no
         * default, so every construction must supply it.
         */
        override val isTextAllCaps: Boolean
            get() = textAllCaps
    }

    /**
     * Premium Button Style.
     */
    @Immutable
    public data class UiButtonPremium(
        override val colors: List<Color>,
        override val colorDisabled: Color,
        override val textColor: Color,
        override val textColorDisabled: Color,
        private val textAllCaps: Boolean,
        override val borderWidth: Dp,
        override val borderColor: Color,
        override val borderColorDisabled: Color,
        override val borderWidthDefault: Dp,
        override val borderWidthExtraLarge: Dp,
        override val cornerRadius: Dp,
        override val textButtonTextColor: List<Color>,
        override val textButtonIconColor: List<Color>,
        override val textButtonTextColorDisabled: Color,
        private val spacing: UiButtonSpacing,
        override val iconStartSize: Dp,
        override val iconEndSize: Dp,
    ) : UiButtonStyle() {
        /**
         * The getter holds no logic, so turning off capitals for one premium instance means
         * building or copying it with textAllCaps set to false rather than overriding this
         * property.
         */
        override val isTextAllCaps: Boolean
            get() = textAllCaps
    }
}
