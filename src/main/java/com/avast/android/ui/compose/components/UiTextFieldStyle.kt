/*
 * Holds the colours a themed text field draws with: four UiTextFieldColors groups, for the input
 * text, the indicator, the label and the helper or error text, plus two cursor colours. The
 * constructor is private, so instances come only from the internal companion's create, which maps
 * a UiColors palette into these groups. equals and hashCode cover all six fields, so two styles
 * with equal fields compare as equal.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.avast.android.ui.compose.UiColors

@Immutable
class UiTextFieldStyle
    private constructor(
        // Color of an input text
        val textColors: UiTextFieldColors,
        // Color of an indicator
        val indicatorColors: UiTextFieldColors,
        // Color of a label
        val labelColors: UiTextFieldColors,
        // Color of an error & helper text
        val helperColors: UiTextFieldColors,
        // Cursor
        val cursorColor: Color,
        val errorCursorColor: Color,
    ) {
        // Checks the six fields in declaration order and returns false at the first one that
        // differs.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiTextFieldStyle) return false

            if (textColors != other.textColors) return false
            if (indicatorColors != other.indicatorColors) return false
            if (labelColors != other.labelColors) return false
            if (helperColors != other.helperColors) return false
            if (cursorColor != other.cursorColor) return false
            if (errorCursorColor != other.errorCursorColor) return false

            return true
        }

        // Folds the same six fields as equals with the multiplier 31, so styles that are equal
        // always get the same hash.
        override fun hashCode(): Int {
            var result = textColors.hashCode()
            result = 31 * result + indicatorColors.hashCode()
            result = 31 * result + labelColors.hashCode()
            result = 31 * result + helperColors.hashCode()
            result = 31 * result + cursorColor.hashCode()
            result = 31 * result + errorCursorColor.hashCode()
            return result
        }

        override fun toString(): String {
            return "UiTextFieldStyle(" +
                    "textColors=$textColors, " +
                    "indicatorColors=$indicatorColors, " +
                    "labelColors=$labelColors, " +
                    "helperColors=$helperColors, " +
                    "cursorColor=$cursorColor, " +
                    "errorCursorColor=$errorCursorColor)"
        }

        internal companion object {
            /**
             * Each group takes four palette colours by position, and flashingColor fills the third
             * slot in every group. The indicator and label groups get identical colours. Both
             * cursor colours are interactionActive, so the cursor looks the same in the error
             * state.
             */
            fun create(colors: UiColors) = UiTextFieldStyle(
                textColors = UiTextFieldColors(
                    colors.title,
                    colors.title,
                    colors.flashingColor,
                    colors.title
                ),
                indicatorColors = UiTextFieldColors(
                    colors.interactionActive,
                    colors.fieldContainerBorderActive,
                    colors.flashingColor,
                    colors.fieldInputActive
                ),
                labelColors = UiTextFieldColors(
                    colors.interactionActive,
                    colors.fieldContainerBorderActive,
                    colors.flashingColor,
                    colors.fieldInputActive
                ),
                helperColors = UiTextFieldColors(
                    colors.fieldContainerBorderActive,
                    colors.fieldContainerBorderActive,
                    colors.flashingColor,
                    colors.fieldInputActive
                ),
                cursorColor = colors.interactionActive,
                errorCursorColor = colors.interactionActive
            )
        }
    }
