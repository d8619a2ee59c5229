/*
 * Draws a card row with a title, an optional subtitle under it and an optional trailing icon. The
 * first overload picks the title, subtitle and icon colours from the current content colour and
 * the enabled flag, then passes them to the second overload. The second overload lays out the text
 * column and the icon. Any colour left null there falls back to the content colour.
 */
package com.avast.android.ui.compose.components.cards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.avast.android.ui.compose.LocalUiContentColor
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.disabledColor
import com.avast.android.ui.compose.primaryColor
import com.avast.android.ui.compose.secondaryColor
import com.avast.android.ui.compose.utils.LazyString
import com.avast.android.ui.compose.utils.annotatedString

@Composable
public fun UiCardContentScope.UiWidgetTitleSubtitle(
    title: LazyString,
    subtitle: LazyString?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes icon: Int? = null,
    onIconClick: () -> Unit = {},
    iconDescription: String? = null,
) {
    val contentColor = LocalUiContentColor.current
    // When disabled, all three parts share the disabled colour. When enabled, the title is primary
    // and the subtitle and icon are secondary.
    UiWidgetTitleSubtitle(
        title = title,
        subtitle = subtitle,
        titleColor = if (enabled) contentColor.primaryColor() else contentColor.disabledColor(),
        subtitleColor = if (enabled) contentColor.secondaryColor() else contentColor.disabledColor(),
        icon = icon,
        iconColor = if (enabled) contentColor.secondaryColor() else contentColor.disabledColor(),
        modifier = modifier,
        enabled = enabled,
        onIconClick = onIconClick,
        iconDescription = iconDescription,
    )
}

@Composable
public fun UiCardContentScope.UiWidgetTitleSubtitle(
    title: LazyString,
    subtitle: LazyString?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    titleColor: Color? = null,
    subtitleColor: Color? = null,
    @DrawableRes icon: Int? = null,
    iconColor: Color? = null,
    onIconClick: () -> Unit = {},
    iconDescription: String? = null,
) {
    val contentColor = LocalUiContentColor.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the text column take all width the icon leaves free, which pushes the
        // icon to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = title.annotatedString(),
                style = UiTheme.typography.title,
                color = titleColor ?: contentColor,
            )
            // A null subtitle adds no second Text, so the title stands alone and is centred
            // vertically against the icon.
            subtitle?.let {
                Text(
                    text = subtitle.annotatedString(),
                    style = UiTheme.typography.subtitle,
                    color = subtitleColor ?: contentColor,
                )
            }
        }
        // With no icon resource, the row holds only the text column.
        icon?.let {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = iconDescription,
                modifier = if (enabled) {
                    // The click handler is attached only when enabled, so a disabled icon takes no
                    // clicks and onIconClick is not called.
                    Modifier.clickable { onIconClick() }
                } else {
                    Modifier
                },
                tint = iconColor ?: contentColor,
            )
        }
    }
}
