/*
 * Defines the two quick-clean sections, each pairing a title and description string with a theme
 * color attribute and a drawable that decorates its view.
 */
package com.avast.android.cleaner.quickClean.model

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R

/**
 * color holds an attribute id, not a color value, so it must be resolved against the current theme
 * before it is drawn.
 */
enum class QuickCleanSection(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @AttrRes val color: Int,
    @DrawableRes val viewDecoration: Int,
) {
    /**
     * Uses the theme's secondary color and its matching icon.
     */
    UNNEEDED_FILES(
        titleRes = R.string.unneededFilesTitle,
        descriptionRes = R.string.unneededFilesDescription,
        color = com.avast.android.ui.R.attr.colorSecondary,
        viewDecoration = com.avast.android.cleaner.quickClean.R.drawable.iconSecondary,
    ),
    /**
     * Uses the theme's primary color and its matching icon.
     */
    FILES_TO_REVIEW(
        titleRes = R.string.filesToReviewTitle,
        descriptionRes = R.string.filesToReviewDescription,
        color = com.avast.android.ui.R.attr.colorPrimary,
        viewDecoration = com.avast.android.cleaner.quickClean.R.drawable.iconPrimary,
    ),
}
