/*
 * Widgets the screens put into a list item's slots. The lowercase builders take the arguments the
 * screens pass and lay out through the slot widgets of ListItemContentSlotDefaults and
 * ListItemStartSlotDefaults. The end slot widgets are chevrons, a text button, a value, a badge
 * and icons; a clickable end widget without its own click action runs the item's action.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.LocalUiIconColor
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiBadgeText
import com.avast.android.ui.compose.components.UiButtonText
import com.avast.android.ui.compose.components.UiButtonType
import com.avast.android.ui.compose.components.UiIconModel
import com.avast.android.ui.compose.components.UiIconWithBadge
import com.avast.android.ui.compose.resolveTint
import com.avast.android.ui.compose.utils.LazyString
import kotlinx.collections.immutable.ImmutableList

// -- Center slot --

/**
 * Title with an optional subtitle in the theme's title and subtitle styles. [titleModifier] is
 * applied to the title alone, [subtitleColor] replaces the secondary text colour of the subtitle,
 * and a [badge] is shown beside the title.
 */
@Composable
fun UiListItemContentScope.uiWidgetTitleSubtitle(
    title: LazyString,
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    subtitle: LazyString? = null,
    subtitleColor: Color? = null,
    badge: LazyString? = null,
) = UiWidgetTitleSubtitle(
    title = title,
    modifier = modifier,
    subtitle = subtitle,
    secondaryTextColor = subtitleColor,
    badgeText = badge,
    titleStyle = UiTheme.typography.titleStyle,
    subtitleStyle = UiTheme.typography.subtitleStyle,
    titleModifier = titleModifier,
)

@Composable
fun UiListItemContentScope.uiWidgetSubtitle(text: LazyString, modifier: Modifier = Modifier) =
    UiWidgetSubtitle(modifier = modifier, text = text)

@Composable
fun UiListItemContentScope.uiWidgetHeaderLarge(title: LazyString, modifier: Modifier = Modifier, subtitle: LazyString? = null) =
    UiWidgetHeaderLarge(headerText = title, modifier = modifier, subtitle = subtitle)

@Composable
fun UiListItemContentScope.uiWidgetStatusRow(
    @DrawableRes iconRes: Int,
    recommendationType: RecommendationType,
    iconColor: Color = UiTheme.colors.statusColor,
) = UiWidgetStatusRow(iconRes = iconRes, recommendationType = recommendationType, tint = iconColor)

@Composable
fun UiListItemContentScope.uiWidgetInProgressRow(recommendationType: RecommendationType.InProgress) =
    UiWidgetInProgressRow(recommendationType)

@Composable
fun UiListItemContentScope.uiWidgetButtonWithLabelRow(
    buttons: ImmutableList<com.avast.android.ui.compose.components.UiButtonGroupOverflow.Button>,
    onButtonClicked: (buttonId: String) -> Unit,
    recommendationType: RecommendationType,
) = UiWidgetButtonWithLabelRow(buttons = buttons, onButtonClick = onButtonClicked, recommendationType = recommendationType)

// -- Start slot --

@Composable
fun UiListItemStartScope.uiWidgetIcon(@DrawableRes iconRes: Int, modifier: Modifier = Modifier) =
    UiWidgetIcon(iconRes = iconRes, modifier = modifier)

/**
 * 56dp slot centring the content drawn by [thumbnail], such as an app icon or a picture preview.
 */
@Composable
fun UiListItemStartScope.uiWidgetThumbnail(thumbnail: @Composable () -> Unit, modifier: Modifier = Modifier) =
    UiWidgetThumbnail(thumbnail = thumbnail, modifier = modifier)

/**
 * Resource icon on a round background of [color] with an optional [badge]: the icon is drawn in
 * [subtitleColor], and a specified [titleColor] draws the outline ring around the background.
 */
@Composable
fun UiListItemStartScope.uiWidgetIconResWithBadge(
    @DrawableRes iconRes: Int,
    color: Color = Color.Unspecified,
    badge: UiIconWithBadge.Badge? = null,
    titleColor: Color = Color.Unspecified,
    subtitleColor: Color = Color.Unspecified,
) = UiWidgetIconResWithBadge(
    iconRes = iconRes,
    iconColor = subtitleColor,
    iconBadge = badge,
    badgeOutlineColor = titleColor,
    backgroundColor = color,
)

/**
 * Resource icon with an optional badge at its top end corner, centred in a 56dp high slot. An
 * unspecified [iconColor] draws the icon in the content colour.
 */
@Composable
fun UiListItemStartScope.UiWidgetIconResWithBadge(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    iconColor: Color = Color.Unspecified,
    iconBadge: UiIconWithBadge.Badge? = null,
    badgeOutlineColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
) {
    Box(
        modifier = modifier.heightIn(min = 56.dp).padding(end = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        com.avast.android.ui.compose.components.UiIconWithBadge(
            iconModel = UiIconModel.Res(iconRes, iconColor.resolveTint()),
            badge1 = iconBadge,
            outlineColor = badgeOutlineColor.takeOrElse { UiTheme.colors.outline },
            backgroundColor = backgroundColor,
        )
    }
}

/**
 * Start slot icon on a [badgeBackground] circle with [badge] at its bottom end corner.
 */
@Composable
fun UiListItemStartScope.IconWithBadge(
    icon: UiIconModel,
    modifier: Modifier = Modifier,
    badge: UiIconWithBadge.Badge? = null,
    badgeBackground: Color = UiTheme.colors.badgeBackground,
) = UiWidgetIconWithBadge(
    modifier = modifier,
    iconModel = icon,
    badge = null,
    secondBadge = badge,
    backgroundColor = badgeBackground,
)

// -- End slot --

@Composable
fun UiListItemEndScope.UiWidgetChevronHorizontal(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_chevron_horizontal_ltr),
        contentDescription = null,
        modifier = modifier.padding(start = paddingStart, end = paddingEnd).size(24.dp),
        tint = LocalUiIconColor.current.resolveTint(),
    )
}

/**
 * Chevron that runs [onClick], by default the item's action, when tapped.
 */
@Composable
fun UiListItemEndScope.UiWidgetClickableChevronHorizontal(
    color: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = action,
) {
    Icon(
        painter = painterResource(R.drawable.ic_chevron_horizontal_ltr),
        contentDescription = null,
        modifier = modifier
            .padding(start = paddingStart, end = paddingEnd)
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .size(24.dp),
        tint = color.resolveTint(),
    )
}

/**
 * Chevron pointing down, or up when [isExpanded].
 */
@Composable
fun UiListItemEndScope.UiWidgetChevronVertical(
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
) = UiWidgetChevronVerticalWithColor(
    color = LocalUiIconColor.current,
    expanded = isExpanded,
    modifier = modifier,
    onClick = null,
)

/**
 * Chevron pointing down, or up when [expanded], in [color]; it runs [onClick] when tapped.
 */
@Composable
fun UiListItemEndScope.UiWidgetChevronVerticalWithColor(
    color: Color,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = action,
) {
    Icon(
        painter = painterResource(R.drawable.ic_chevron_horizontal_ltr),
        contentDescription = null,
        modifier = modifier
            .padding(start = paddingStart, end = paddingEnd)
            .clip(CircleShape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .size(24.dp)
            .rotate(if (expanded) -90f else 90f),
        tint = color.resolveTint(),
    )
}

/**
 * Text button whose click runs [onClick], by default the item's action.
 */
@Composable
fun UiListItemEndScope.UiWidgetTextButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = action,
) = UiButtonText(
    modifier = modifier.padding(start = paddingStart, end = paddingEnd),
    type = UiButtonType.SECONDARY,
    text = text,
    onClick = onClick,
)

/**
 * Icon in [iconTint] on a round background in a lighter tone of the same colour.
 */
@Composable
fun UiListItemEndScope.UiWidgetIconWithBackground(
    @DrawableRes iconRes: Int,
    iconTint: Color,
    modifier: Modifier = Modifier,
) {
    val tint = iconTint.resolveTint()
    Box(
        modifier = modifier
            .padding(start = paddingStart, end = paddingEnd)
            .size(32.dp)
            .clip(CircleShape)
            .background(tint.copy(alpha = tint.alpha * 0.12f)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp), tint = tint)
    }
}

/**
 * Value such as a size shown at the end of the item.
 */
@Composable
fun UiListItemEndScope.uiWidgetValue(label: String, modifier: Modifier = Modifier) {
    Text(
        text = label,
        modifier = modifier.padding(start = paddingStart, end = paddingEnd),
        style = UiTheme.typography.subtitleStyle,
        color = UiTheme.colors.textSecondary,
    )
}

/**
 * Count or short label in a badge of [color]; [badgeModifier] is applied to the badge itself.
 */
@Composable
fun UiListItemEndScope.uiWidgetBadge(
    text: String,
    color: Color = UiTheme.colors.badge,
    modifier: Modifier = Modifier,
    badgeModifier: Modifier = Modifier,
) {
    Box(modifier = modifier.padding(start = paddingStart, end = paddingEnd), contentAlignment = Alignment.Center) {
        UiBadgeText(text = text, modifier = badgeModifier, containerColor = color)
    }
}

/**
 * Icon placed at [alignment] in the end slot, drawn in the content colour.
 */
@Composable
fun UiListItemEndScope.uiWidgetEndIcon(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
) {
    Box(modifier = modifier.fillMaxHeight(), contentAlignment = alignment) {
        this@uiWidgetEndIcon.UiWidgetIcon(iconRes = iconRes)
    }
}
