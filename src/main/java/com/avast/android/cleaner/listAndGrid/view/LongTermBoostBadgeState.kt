/*
 * Each badge state pairs a theme attribute for the badge colour, a theme attribute for the icon
 * tint and an icon drawable. The colours must be resolved against the current theme before use.
 */
package com.avast.android.cleaner.listAndGrid.view

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

enum class LongTermBoostBadgeState(
    @AttrRes val color: Int,
    @AttrRes val iconColor: Int,
    @DrawableRes val icon: Int,
) {
    ACTIVE(
        color = com.avast.android.ui.R.attr.ﹺ,
        iconColor = com.avast.android.ui.R.attr.ᐨ,
        icon = com.avast.android.ui.R.drawable.І,
    ),

    MISSING_PERMISSION(
        color = com.avast.android.ui.R.attr.ʾ,
        iconColor = com.avast.android.ui.R.attr.ʳ,
        icon = com.avast.android.ui.R.drawable.ᴶ,
    )
}
