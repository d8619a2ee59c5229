/*
 * Holds composable lambdas used by the editable dashboard card view: a tile preview and the remove
 * and add icons. Because they are fields of an object, each lambda is created once and shared by
 * every caller. Both icons use the same secondary tint and differ only in drawable and
 * description.
 */
package com.avast.android.cleaner.dashboard.personalhome.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.avast.android.cleaner.dashboard.card.DashboardTile
import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiTile

internal object ComposableSingletonsEditableDashboardCardsView {
    // Tile preview without any click action.
    val tileContent: @Composable (DashboardTile, Modifier) -> Unit = { tile: DashboardTile, modifier: Modifier ->
        UiTile(
            stringResource(tile.tileType.title()),
            null,
            Color.Unspecified,
            tile.tileType.icon,
            UiTheme.colors.iconPrimary,
            modifier,
            UiTheme.colors.tileBackground,
            onClick = {},
        )
    }

    /**
     * The translated content description lets accessibility services announce the remove action.
     */
    val removeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_remove),
            contentDescription = stringResource(com.avast.android.cleaner.translations.R.string.dashboard_card_remove),
            tint = UiTheme.colors.iconSecondary,
        )
    }

    /**
     * Mirrors removeIcon, using the add drawable and the add description.
     */
    val addIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_add),
            contentDescription = stringResource(com.avast.android.cleaner.translations.R.string.dashboard_card_add),
            tint = UiTheme.colors.iconSecondary,
        )
    }

}
