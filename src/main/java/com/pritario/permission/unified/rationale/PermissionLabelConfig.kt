/*
 * Configures a permission label from required text, an optional drawable icon, and text and
 * background colors held as Long values. The Builder takes the text up front and accepts the icon
 * and colors in any order through chained setters. build checks the text before calling the
 * private constructor, so every instance has non-blank text.
 */
package com.pritario.permission.unified.rationale

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import java.util.Objects

@Parcelize
data class PermissionLabelConfig private constructor(
    @DrawableRes val labelIcon: Int?,
    val labelText: CharSequence,
    val textColor: Long,
    val backgroundColor: Long,
): Parcelable {

    override fun hashCode(): Int {
        return Objects.hash(labelIcon, labelText, textColor, backgroundColor)
    }

    /**
     * Builder class for constructing a [PermissionLabelConfig] instance.
     */
    class Builder(private val labelText: CharSequence) {
        private var labelIcon: Int? = null
        /**
         * Both colors stay zero unless setColors is called, and build accepts that.
         */
        private var textColor: Long = 0
        private var backgroundColor: Long = 0
        
        /**
         * A later call replaces the icon; nothing resets it to null.
         */
        fun setLabelIcon(@DrawableRes icon: Int) = apply { labelIcon = icon }

        /**
         * Sets the text and background colors for the label.
         *
         * @param textColor The color for the label text.
         * @param backgroundColor The color for the label background.
         */
        fun setColors(textColor: Long, backgroundColor: Long) = 
            apply {
                // Both colors are always set together.
                this.textColor = textColor
                this.backgroundColor = backgroundColor
            }
        
        /**
         * Builds and returns the [PermissionLabelConfig] instance.
         * 
         * @throws IllegalArgumentException if text is blank
         * @return The configured [PermissionLabelConfig] instance
         */
        fun build(): PermissionLabelConfig {
            // isBlank rejects empty text and whitespace-only text, so a label of "  " throws here.
            if (labelText.isBlank()) {
                throw IllegalArgumentException("Label text cannot be empty")
            }

            // Named arguments keep the two Long colors from being swapped.
            return PermissionLabelConfig(
                labelIcon = labelIcon,
                labelText = labelText,
                textColor = textColor,
                backgroundColor = backgroundColor,
            )
        }
    }
}
