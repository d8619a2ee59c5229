/*
 * Draws a Compose quick-clean dashboard card: a half-circle graph with the header value in its
 * centre, then one row per category separated by dividers, then a full-width action button. Each
 * row picks its content from the state of its value. A loading row shows a shimmering placeholder.
 * A row missing permission shows its icon and a go-to marker. A row with data shows its icon,
 * title and formatted size. The same rows list feeds both the graph and the row list, and the
 * caller's click lambda goes straight to the button.
 */
package com.avast.android.cleaner.dashboard.view.quickClean

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.dashboard.card.DashboardQuickCleanCard
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.view.compose.shimmerEffect
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiButton
import com.avast.android.ui.compose.norton.theme.UiThemeNortonPreview

/**
 * Card body. The divider before the loop plus one after each row puts a line above and below every
 * row, so an empty list leaves a single divider between graph and button.
 */
@Composable
internal fun DashboardQuickCleanCardNortonView(
    header: DashboardQuickCleanCardHeaderModel,
    rows: List<DashboardQuickCleanCardRowModel>,
    onActionButtonClicked: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp),
            contentAlignment = Alignment.Center
        ) {
            HalfCircleGraphView(
                rows = rows
            ) {
                // The header's value and resolved title are drawn in the graph's content slot, so
                // they sit inside the half circle.
                DashboardQuickCleanCardHeaderValueColumn(
                    Modifier,
                    header.value,
                    stringResource(id = header.title),
                    false
                )
            }
        }

        RowDivider()
        rows.forEach {
            // Title and icon resource ids are resolved here, so DashboardRow gets a ready string
            // and painter, and the tint comes from the row's color().
            DashboardRow(it.value, stringResource(id = it.data.title), painterResource(id = it.data.icon), it.color())
            RowDivider()
        }
        val buttonTextId: Int = com.avast.android.cleaner.translations.R.string.quick_clean_card_button
        // The button is centred and fills the width below the last divider. Without a handler from
        // the caller, the default lambda makes a click do nothing.
        UiButton(
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            text = stringResource(id = buttonTextId),
            onClick = onActionButtonClicked
        )
    }
}

@Preview()
@Composable
fun DashboardQuickCleanCardNortonViewPreview() {
    UiThemeNortonPreview {
    }
}

/**
 * Divider spanning the whole card width.
 */
@Composable
private fun RowDivider(
) {
    Divider(color = UiTheme.colors.divider)
}

/**
 * Picks the row layout from the value's type. Only the PermissionMissing and Data layouts use the
 * icon and tint, so a loading row shows just its title.
 */
@Composable
private fun DashboardRow(
    value: DashboardQuickCleanCard.Value,
    title: String,
    icon: Painter,
    iconColor: Color,
) {
    when (value) {
        is DashboardQuickCleanCard.Value.Loading -> LoadingRow(title)
        is DashboardQuickCleanCard.Value.PermissionMissing -> PermissionMissingRow(title, icon, iconColor)
        is DashboardQuickCleanCard.Value.Data -> DataRow(value, title, icon, iconColor)
    }
}

@Composable
private fun DataRow(
    value: DashboardQuickCleanCard.Value.Data,
    title: String,
    icon: Painter,
    iconColor: Color
) {
    // All three row layouts share this 8dp vertical padding and centred alignment, so rows keep
    // the same height as their state changes.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(24.dp),
            painter = icon,
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = iconColor)
        )
        Text(
            text = title,
            style = UiTheme.typography.body
        )
        // The weighted spacer takes all leftover width, so the title stays at the start and the
        // size sits at the trailing edge, whatever the title's length.
        Spacer(modifier = Modifier.weight(1f))
        // The byte count from the Data value is turned into display text by
        // ConvertUtils.formatSize.
        Text(
            text = ConvertUtils.formatSize(value.sizeInBytes),
            style = UiTheme.typography.label
        )
    }
}

@Composable
private fun LoadingRow(title: String) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title stays visible but grey and shimmering, so the row keeps its label while its
        // size is still unknown.
        Text(
            text = title, modifier = Modifier
                .shimmerEffect(),
            color = Color.Gray, style = UiTheme.typography.body
        )
        // The weighted spacer pushes the placeholder to the trailing edge, where the size appears
        // once data arrives.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .width(24.dp)
        )
        // With no text, the 40dp minimum width is what gives the shimmer block a visible width.
        Text(
            text = "", // empty text keeps the same height as the value
            modifier = Modifier
                .shimmerEffect()
                .sizeIn(minWidth = 40.dp),
            style = UiTheme.typography.body
        )
    }
}

@Composable
private fun PermissionMissingRow(title: String, icon: Painter, iconColor: Color) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(24.dp),
            painter = icon, contentDescription = null,
            colorFilter = ColorFilter.tint(color = iconColor)
        )
        Text(
            text = title,
            style = UiTheme.typography.body
        )
        Spacer(modifier = Modifier.weight(1f))
        // In place of a size, the trailing slot holds a go-to marker tinted with the accent
        // colour. This row has no click handler of its own.
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = com.avast.android.cleaner.ui.R.drawable.ic_circle_go_to_gray),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = UiTheme.colors.accent)
        )

    }
}
