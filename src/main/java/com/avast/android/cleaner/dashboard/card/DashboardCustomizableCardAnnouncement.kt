/*
 * Dashboard card whose look is chosen by one of three states, each pairing an icon resource with a
 * title string resource. The click callback suspends and gets the host activity and the navigation
 * controller.
 */
package com.avast.android.cleaner.dashboard.card

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme

data class DashboardCustomizableCardAnnouncement(
    val state: State,
    val onCardClicked: suspend (Activity, NavController) -> Unit
) : AbstractDashboardCard() {
    /**
     * CUSTOMIZE and UPGRADE share one title resource, so they differ only in icon and tint. The
     * three icons come from three different resource packages.
     */
    enum class State(
        @DrawableRes val icon: Int,
        @StringRes val title: Int
    ) {
        CREATE(
            icon = R.drawable.create_icon,
            title = com.avast.android.cleaner.translations.R.string.create_title
        ),
        CUSTOMIZE(
            icon = com.avast.android.cleaner.R.drawable.customize_icon,
            title = com.avast.android.cleaner.translations.R.string.customize_or_upgrade_title
        ),
        UPGRADE(
            icon = com.avast.android.cleaner.ui.R.drawable.upgrade_icon,
            title = com.avast.android.cleaner.translations.R.string.customize_or_upgrade_title
        );

        /**
         * This reads theme colors, so it can only be called during composition. CREATE and
         * CUSTOMIZE return the theme's primary color. UPGRADE returns Color.Unspecified instead of
         * a theme color.
         */
        @Composable
        fun getIconTint(): Color {
            return when (this) {
                CREATE, CUSTOMIZE -> UiTheme.colors.primary
                UPGRADE -> Color.Unspecified
            }
        }
    }
}
