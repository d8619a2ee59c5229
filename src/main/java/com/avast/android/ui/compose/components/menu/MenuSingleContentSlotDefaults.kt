/*
 * Renders a menu item model as a clickable rounded card whose look follows the model's status.
 * SUCCESS adds a vertical success stripe and a background-style icon. LOCKED switches the card
 * type and shows a lock icon at the end. Other statuses use the defaults, and the card and the
 * default chevron share one onClick.
 */
package com.avast.android.ui.compose.components.menu

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.LocalDimens
import com.avast.android.ui.compose.LocalUiIconColor
import com.avast.android.ui.compose.LocalUiColors
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.cards.UiCardType
import com.avast.android.ui.compose.components.cards.UiCard
import com.avast.android.ui.compose.components.listitems.UiListItemEndScope
import com.avast.android.ui.compose.components.listitems.UiWidgetClickableChevronHorizontal
import com.avast.android.ui.compose.components.listitems.UiWidgetIconWithBackground
import com.avast.android.ui.compose.utils.ColoredStripe
import com.avast.android.ui.compose.utils.ColoredStripeOrientation

/**
 * Must be called inside UiMenuSingleContentScope; because the default endSlot chevron uses the
 * same onClick, tapping either the card or the chevron runs the same action.
 */
@Composable
fun UiMenuSingleContentScope.UiMenuItemModelWithStatus(
    model: MenuItemModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    endSlot: @Composable UiListItemEndScope.() -> Unit = {
        UiWidgetClickableChevronHorizontal(
            color = LocalUiIconColor.current,
            onClick = onClick,
        )
    },
) {
    // Only SUCCESS counts as recommended, and this flag drives both the stripe and the icon style
    // below.
    val isRecommended = model.status == MenuItemStatus.SUCCESS
    val cardType = when (model.status) {
        // Only LOCKED maps to MISSING; SUCCESS and every other status keep DEFAULT.
        MenuItemStatus.LOCKED -> UiCardType.MISSING
        else -> UiCardType.DEFAULT
    }

    UiCard(
        type = cardType,
        modifier = modifier,
        values = PaddingValues(6.dp),
        onClick = onClick,
        header = {
            if (isRecommended) {
                // Drawn only for recommended items, with its radius taken from the medium corner
                // size.
                ColoredStripe(
                    width = 2.dp,
                    cornerRadius = LocalDimens.current.corners.medium,
                    color = LocalUiColors.current.success,
                    orientation = ColoredStripeOrientation.VERTICAL,
                )
            }
        },
    ) {
        val iconParams = when {
            // For example, SUCCESS gets a background icon, while LOCKED or any other status gets a
            // badge.
            isRecommended -> IconState.WITH_BACKGROUND_STATE_COLOR
            else -> IconState.WITH_BADGE_STATE_COLOR
        }

        MenuItemWithState(
            model = model,
            state = iconParams,
            end = {
                if (model.status == MenuItemStatus.LOCKED) {
                    // Locked items never show the caller's endSlot, even when a custom one is
                    // passed.
                    UiWidgetIconWithBackground(
                        iconRes = R.drawable.ic_lock,
                        iconTint = UiTheme.colors.missing,
                    )
                } else {
                    endSlot()
                }
            }
        )
    }
}
