/*
 * Builds the composables that fill the leading (start) slot of a list item, plus one icon for the
 * trailing (end) slot, each as an extension on its slot's scope so it can only be called inside
 * that slot. Each widget wraps its content in a Box that adds fixed padding and a minimum or fixed
 * size, so rows line up: icons are 24dp, thumbnails 56dp, and badged icons at least 56dp tall. The
 * iconRes overload of UiWidgetIconWithBadge packs its icon arguments into a UiIconModel.Res and
 * hands everything on to the model-based overload, which passes them to UiIconWithBadge.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.avast.android.ui.compose.LocalUiIconColor
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.resolveTint
import com.avast.android.ui.compose.components.UiIconModel
import com.avast.android.ui.compose.components.UiIconWithBadge

import kotlinx.collections.immutable.ImmutableList

/**
 * Stacks one example of each start widget inside boxes whose heights (72, 48, 56dp) match each
 * widget's own vertical footprint.
 */
@Composable
private fun StartWidgetsPreview() {
    // A local implementation of UiListItemStartScope, needed because the widgets are extensions on
    // that scope and can only be called with a receiver.
    class StartWidgetsPreviewScope : UiListItemStartScope

    val startScope = remember { StartWidgetsPreviewScope() }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.height(72.dp),
            contentAlignment = Alignment.TopStart
        ) {
            with(startScope) {
                UiWidgetThumbnail(thumbnail = { Text(text = "Thumbnail") })
            }
        }

        Box(
            modifier = Modifier.height(48.dp),
            contentAlignment = Alignment.TopStart
        ) {
            with(startScope) {
                UiWidgetIcon(com.avast.android.ui.R.drawable.ic_preview_placeholder)
            }
        }

        Box(
            modifier = Modifier.height(56.dp),
            contentAlignment = Alignment.TopStart
        ) {
            with(startScope) {
                UiWidgetIconWithBadge(
                    iconRes = com.avast.android.ui.R.drawable.ic_preview_placeholder,
                    backgroundColor = UiTheme.colors.iconPrimary,
                    tint = UiTheme.colors.iconSecondary,
                )
            }
        }

    }
}

/**
 * The total icon width is paddingStart + 24dp + paddingEnd. Both paddings default to the scope's
 * paddingStart and paddingEnd.
 */
@Composable
fun UiListItemEndScope.UiWidgetIcon(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    paddingStart: Dp = this.paddingStart,
    paddingEnd: Dp = this.paddingEnd,
) {
    // The icon's align(Center) overrides the Box's TopStart alignment, so the icon is centred
    // across the full width.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {

        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(start = paddingStart, end = paddingEnd)
                .size(24.dp),
            tint = LocalUiIconColor.current.resolveTint()
        )
    }
}

@Composable
fun UiListItemStartScope.UiWidgetIcon(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    tint: Color = UiTheme.colors.iconDefault,
) {
    // sizeIn comes before padding, so the 48dp minimum applies to the padded box. Its width is 4 +
    // 24 + 32 = 60dp.
    Box(
        modifier = modifier
            .sizeIn(minHeight = 48.dp)
            .padding(start = 4.dp, end = 32.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // align(Center) overrides the Box's TopStart alignment, so the icon sits in the middle of
        // the padded area.
        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = contentDescription,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            tint = tint.resolveTint(),
        )
    }
}

@Composable
fun UiListItemStartScope.UiWidgetThumbnail(
    thumbnail: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The two padding calls add up. For example, 8dp top + 56dp thumbnail + 8dp bottom gives 72dp,
    // which is the height the preview gives this widget.
    Box(
        modifier = modifier
            .padding(vertical = 8.dp)
            .padding(end = 16.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Clips nothing; it only fixes the slot at 56dp square and centres whatever the thumbnail
        // lambda draws.
        Box(modifier = Modifier.size(56.dp), contentAlignment = Alignment.Center) {
            thumbnail()
        }
    }
}

@Composable
fun UiListItemStartScope.UiWidgetIconWithBadge(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    iconTint: Color? = LocalContentColor.current,
    iconGradient: ImmutableList<Color>? = null,
    badge: UiIconWithBadge.Badge? = null,
    secondBadge: UiIconWithBadge.Badge? = null,
    backgroundColor: Color = Color.Unspecified,
    tint: Color = UiTheme.colors.iconTint,
    isChecked: Boolean = false,
    isEnabled: Boolean = true,
    contentAlignment: Alignment = Alignment.Center,
) {
    // Calls the UiIconModel overload below, so both overloads share one layout. Changes to the box
    // belong there.
    UiWidgetIconWithBadge(
        iconModel = UiIconModel.Res(
            iconRes = iconRes,
            iconTint = iconTint,
            iconGradient = iconGradient
        ),
        badge = badge,
        secondBadge = secondBadge,
        modifier = modifier,
        backgroundColor = backgroundColor,
        tint = tint,
        isChecked = isChecked,
        isEnabled = isEnabled,
        contentAlignment = contentAlignment,
    )
}

@Composable
fun UiListItemStartScope.UiWidgetIconWithBadge(
    modifier: Modifier = Modifier,
    iconModel: UiIconModel,
    badge: UiIconWithBadge.Badge? = null,
    secondBadge: UiIconWithBadge.Badge? = null,
    backgroundColor: Color = Color.Unspecified,
    tint: Color = UiTheme.colors.iconTint,
    isChecked: Boolean = false,
    isEnabled: Boolean = true,
    contentAlignment: Alignment = Alignment.Center,
) {
    // The 56dp minimum height includes no vertical padding. The 12dp end padding separates the
    // icon from the item's text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .padding(end = 12.dp),
        contentAlignment = contentAlignment
    ) {

        UiIconWithBadge(
            iconModel = iconModel,
            badge1 = badge,
            badge2 = secondBadge,
            backgroundColor = backgroundColor,
        )
    }
}
