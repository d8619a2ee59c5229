/*
 * Keeps the dashboard cards view's composable lambdas as single instances, each built once when
 * the object is first used, so every caller gets the same lambda object. The two private lambdas
 * each call DashboardCardsView with the same fixed list of three sample cards: a
 * missing-permissions announcement with placeholder texts, an add-device card with one of ten
 * seats used, and a Norton 360 promo card. Every callback they pass does nothing, and the storage
 * permission check always answers true. The two public lambdas each draw one Icon.
 */
package com.avast.android.cleaner.dashboard.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.avast.android.cleaner.dashboard.card.AbstractDashboardCard
import com.avast.android.cleaner.dashboard.card.DashboardAddDeviceCard
import com.avast.android.cleaner.dashboard.card.DashboardMissingPermissionsAnnouncement
import com.avast.android.cleaner.dashboard.card.Norton360PromoCard
import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme

// Shared composable lambdas used by the dashboard cards view.
internal object ComposableSingletonsDashboardCardsView {
    // Sample card list with no-op callbacks.
    private val ComposeCardsList: @Composable () -> Unit = {
        DashboardCardsView(
            cards = listOf<AbstractDashboardCard>(
                DashboardMissingPermissionsAnnouncement(
                    title = "Title",
                    subtitle = "Subtitle",
                    buttonTitle = "Button",
                    onActionButtonClicked = { _, _, _ -> },
                    onCardShown = {},
                    onCardClosed = {},
                ),
                DashboardAddDeviceCard(
                    seatUsed = 1,
                    seatLimit = 10,
                    onCardClick = {},
                    onCardShown = {},
                ),
                Norton360PromoCard(
                    onCardClick = {},
                    onCardShown = {},
                ),
            ),
            isStoragePermissionGranted = { true },
            onRequestStoragePermission = {},
        )
    }

    // Sample card list with no-op callbacks.
    private val ComposeCardsPreview: @Composable () -> Unit = {
        DashboardCardsView(
            cards = listOf<AbstractDashboardCard>(
                DashboardMissingPermissionsAnnouncement(
                    title = "Title",
                    subtitle = "Subtitle",
                    buttonTitle = "Button",
                    onActionButtonClicked = { _, _, _ -> },
                    onCardShown = {},
                    onCardClosed = {},
                ),
                DashboardAddDeviceCard(
                    seatUsed = 1,
                    seatLimit = 10,
                    onCardClick = {},
                    onCardShown = {},
                ),
                Norton360PromoCard(
                    onCardClick = {},
                    onCardShown = {},
                ),
            ),
            isStoragePermissionGranted = { true },
            onRequestStoragePermission = {},
        )
    }

    /**
     * Draws the shared card drawable from the imported UI library R with the theme's primary icon
     * tint. The description comes from the separate translations R, so the two resource ids belong
     * to different modules and must be changed in their own places.
     */
    val ComposeAnnouncementIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_dashboard_card_icon),
            contentDescription = stringResource(id = com.avast.android.cleaner.translations.R.string.announcement_icon_description),
            tint = UiTheme.colors.iconPrimary,
        )
    }

    /**
     * Uses the same drawable as ComposeAnnouncementIcon and differs only in its description and
     * its secondary tint, so swapping the picture for one icon leaves the other unchanged.
     */
    val ComposeDeviceIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_dashboard_card_icon),
            contentDescription = stringResource(id = com.avast.android.cleaner.translations.R.string.device_icon_description),
            tint = UiTheme.colors.iconSecondary,
        )
    }
}
