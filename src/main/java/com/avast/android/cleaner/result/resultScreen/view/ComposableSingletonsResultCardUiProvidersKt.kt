/*
 * Holds the fixed composable pieces used by the result-screen cards: the start and end slot
 * content for the summary link list item and two tinted icons. Each is a single val in an object,
 * so every caller gets the same lambda instance and no new one is built on each composition.
 */
package com.avast.android.cleaner.result.resultScreen.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.avast.android.cleaner.ui.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.listitems.UiListItemEndScope
import com.avast.android.ui.compose.components.listitems.UiListItemStartScope
import com.avast.android.ui.compose.components.listitems.UiWidgetChevronVertical
import com.avast.android.ui.compose.components.listitems.UiWidgetIconResWithBadge

object ComposableSingletonsResultCardUiProvidersKt {

    /**
     * Shows the summary icon tinted with the theme's primary icon color.
     */
    val summaryLinkStartSlot: @Composable UiListItemStartScope.() -> Unit = {
        UiWidgetIconResWithBadge(
            iconRes = R.drawable.resultSummaryIcon,
            iconColor = UiTheme.colors.iconPrimary
        )
    }

    val summaryLinkEndSlot: @Composable UiListItemEndScope.() -> Unit = {
        UiWidgetChevronVertical()
    }

    /**
     * Both icons take their drawable from the shared UI resources and their content description
     * from feed2 core strings. They differ only in drawable, description and tint.
     */
    val trailingIcon: @Composable () -> Unit = {
        Icon(
            painterResource(com.avast.android.ui.R.drawable.uiIconTrailing),
            stringResource(com.avast.android.feed2.core.R.string.contentDescriptionTrailing),
            tint = UiTheme.colors.iconSecondary
        )
    }

    val actionIcon: @Composable () -> Unit = {
        Icon(
            painterResource(com.avast.android.ui.R.drawable.uiIconAction),
            stringResource(com.avast.android.feed2.core.R.string.contentDescriptionAction),
            tint = UiTheme.colors.iconAction
        )
    }
}
