/*
 * Draws a miniature preview of a ThemePackage by resolving colors and drawables under that
 * package's theme rather than the view's own. setThemePackage wraps the context in a
 * ContextThemeWrapper, so every attribute lookup and drawable load below sees the package theme.
 * The theme tint colors the first background, the accent image and the last four icons, while
 * colorBackground colors the second background. Each call replaces all backgrounds, drawables and
 * filters, so it can be called again to switch previews.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.graphics.drawable.DrawableCompat

import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.ViewThemePreviewBinding
import com.avast.android.cleaner.themes.ThemePackage
import com.avast.android.cleaner.util.AttrUtil

@StabilityInferred(parameters = 0)
class ThemePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewThemePreviewBinding =
        ViewThemePreviewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setThemePackage(themePackage: ThemePackage) {
        // Every lookup that follows must use themeContext; the plain view context would resolve
        // against the app's current theme instead.
        val themeContext = ContextThemeWrapper(context, themePackage.getThemeRes())

        // The same background drawable is loaded separately for each layout so that each can carry
        // its own tint. The !! throws if the resource cannot be loaded.
        val previewCrop = DrawableCompat.wrap(
            AppCompatResources.getDrawable(
                themeContext,
                R.drawable.theme_preview_background
            )!!
        )
        DrawableCompat.setTint(
            previewCrop, AttrUtil.resolveThemeData(
                themeContext,
                com.avast.android.ui.R.attr.themeTint
            )
        )

        val previewBackground = DrawableCompat.wrap(
            AppCompatResources.getDrawable(
                themeContext,
                R.drawable.theme_preview_background
            )!!
        )
        DrawableCompat.setTint(
            previewBackground,
            AttrUtil.resolveThemeData(
                themeContext,
                android.R.attr.colorBackground
            )
        )

        binding.firstLayout.background = previewCrop
        binding.secondLayout.background = previewBackground

        // This resolves the same attribute used for previewCrop. The value is kept once and reused
        // for the accent drawable and the four icon filters.
        val accentColor: Int =
            AttrUtil.resolveThemeData(themeContext, com.avast.android.ui.R.attr.themeTint)

        val cleanButton =
            DrawableCompat.wrap(
                AppCompatResources.getDrawable(
                    themeContext,
                    R.drawable.theme_preview_accent
                )!!
            )
        DrawableCompat.setTint(cleanButton, accentColor)

        binding.thirdImage.setImageDrawable(cleanButton)

        binding.firstImage.setImageDrawable(
            AttrUtil.createGradientDrawable(themeContext, 1)
        )

        // SRC_IN paints the resolved color over the icon's opaque pixels only, so the icon keeps
        // its shape and takes the theme color.
        binding.secondImage.setColorFilter(
            AttrUtil.resolveThemeData(themeContext, com.avast.android.ui.R.attr.ﹺ),
            PorterDuff.Mode.SRC_IN
        )

        binding.fourthImage.setColorFilter(
            accentColor,
            PorterDuff.Mode.SRC_IN
        )

        binding.fifthImage.setColorFilter(
            accentColor,
            PorterDuff.Mode.SRC_IN
        )
        binding.sixthImage.setColorFilter(
            accentColor,
            PorterDuff.Mode.SRC_IN
        )

        binding.seventhImage.setColorFilter(
            accentColor,
            PorterDuff.Mode.SRC_IN
        )
    }
}
