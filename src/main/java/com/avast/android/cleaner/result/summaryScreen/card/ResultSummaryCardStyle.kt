/*
 * Maps each result outcome (success, cancelled, failed) to a category icon resource and a theme
 * color. The icon is fixed per constant; the color is looked up from the theme at composition
 * time.
 */
package com.avast.android.cleaner.result.summaryScreen.card

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.avast.android.cleaner.ui.R
import com.avast.android.ui.compose.UiTheme

enum class ResultSummaryCardStyle(
    @DrawableRes val categoryIconRes: Int,
) {
    SUCCESS(
        categoryIconRes = R.drawable.ic_category_success,
    ),
    CANCELLED(
        categoryIconRes = R.drawable.ic_category_cancelled,
    ),
    FAILED(
        categoryIconRes = R.drawable.ic_category_failed,
    );

    /**
     * Must be called inside a composable, because the color is read from UiTheme and so follows
     * the active theme rather than being fixed in the constant.
     */
    @Composable
    fun getColor(): Color = when (this) {
        SUCCESS -> UiTheme.colors.success
        CANCELLED -> UiTheme.colors.warning
        FAILED -> UiTheme.colors.error
    }
}
