/*
 * Models a dashboard tile: a kind that fixes its title, icon and position, plus an optional
 * subtitle, a storage-permission flag and a click handler given the NavController and activity.
 */
package com.avast.android.cleaner.dashboard.card

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NavController
import com.avast.android.ui.R

data class DashboardTile(
    val tileType: TileType,
    val subtitle: String? = null,
    val hasStoragePermission: Boolean = false,
    val onClick: suspend (NavController) -> Unit
) {
    /**
     * The title is a lambda, so its resource id is read only when it is called; position ignores
     * declaration order, e.g. LONG_TERM_BOOST is declared second but has position 0.
     */
    enum class TileType(
        @StringRes val title: () -> Int,
        @DrawableRes val icon: Int,
        val position: Int
    ) {
        ANALYSIS_TIPS({ com.avast.android.cleaner.translations.R.string.ะ }, R.drawable.ﾟ, 1),
        LONG_TERM_BOOST({ com.avast.android.cleaner.translations.R.string.Ｊ }, R.drawable.ᕀ, 0),
        MEDIA({ com.avast.android.cleaner.translations.R.string.ﱡ }, R.drawable.ᒻ, 2),
        APPS({ com.avast.android.cleaner.translations.R.string.ﱟ }, R.drawable.ˮ, 3)
    }
}
