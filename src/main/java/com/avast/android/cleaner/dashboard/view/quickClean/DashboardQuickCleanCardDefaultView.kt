/*
 * Renders the quick-clean dashboard card from caller-supplied models: a header and bar graph, a
 * legend row for each category, a divider and an action button. DashboardQuickCleanCardDefaultView
 * is the entry point, and the same rows list is passed to both BarGraphView and the legend loop.
 * DashboardRow sends each row's DashboardQuickCleanCard.Value to DataRow, LoadingRow or
 * PermissionMissingRow, and HeaderValueRow switches on the same three states for the header line.
 * Nothing here holds state: every frame is rebuilt from the parameters on recomposition, and the
 * button only forwards clicks.
 */
package com.avast.android.cleaner.dashboard.view.quickClean

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.ui.R
import com.avast.android.cleaner.dashboard.card.DashboardQuickCleanCard
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.view.compose.shimmerEffect
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiButton
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.ui.R as UiR

/**
 * The order of the children of the outer Column sets the vertical layout: header and graph, then
 * the legend, then the divider, then the button. The header models and rows are passed in
 * unchanged, so the graph and the legend always show the same list in the same order.
 */
@Composable
fun DashboardQuickCleanCardDefaultView(
    columnHeader: DashboardQuickCleanCardHeaderModel,
    rowHeader: DashboardQuickCleanCardHeaderModel,
    rows: List<DashboardQuickCleanCardRowModel>,
    onQuickCleanClick: () -> Unit,
) {
    // The border comes before the padding in the modifier chain, so the padding lies inside the
    // rounded border and the content never touches it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = dimensionResource(id = R.dimen.border_width),
                color = UiTheme.colors.surface,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_4)),
            )
            .padding(
                vertical = dimensionResource(id = R.dimen.dimen_10),
                horizontal = dimensionResource(id = R.dimen.dimen_7),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The inner Column centres the header and the graph horizontally, while the outer Column
        // keeps the legend and the button start-aligned.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Header(columnHeader, rowHeader)
                // The graph gets the whole rows list, and the modifier is its first argument. The
                // "layout_only" test tag lets UI tests find the graph node.
                BarGraphView(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.dimen_10),
                        )
                        .testTag("layout_only"),
                    rows,
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_10),
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dimen_4)),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each entry in rows gives one legend row, in list order, and its title is resolved
            // from the entry's string resource id. An empty list gives no rows, but the padded
            // Column still takes up its top gap.
            rows.forEach {
                DashboardRow(
                    value = it.value,
                    title = stringResource(it.header.title),
                    color = it.color(),
                )
            }
        }
        // The padding is applied to the divider's modifier, so the dimen_10 gap appears above the
        // line rather than around it.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_10),
                ),
            color = UiTheme.colors.surface,
        )
        // The click lambda goes straight to the caller's onQuickCleanClick without being wrapped,
        // so this view adds no click handling of its own.
        UiButton(
            text = stringResource(id = TranslationsR.string.quick_clean_card_button),
            onClick = onQuickCleanClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.dimen_7))
                .align(Alignment.CenterHorizontally),
        )
    }
}

/**
 * Stacks the column header's value above the row header's line, with a dimen_2 spacer between
 * them. Both titles are string resource ids resolved here.
 */
@Composable
private fun Header(
    columnHeader: DashboardQuickCleanCardHeaderModel,
    rowHeader: DashboardQuickCleanCardHeaderModel,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DashboardQuickCleanCardHeaderValueColumn(
            Modifier,
            columnHeader.value,
            stringResource(columnHeader.title),
            true,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_2)))
        HeaderValueRow(
            value = rowHeader.value,
            title = stringResource(rowHeader.title),
        )
    }
}

/**
 * Draws the same coloured dot and title as the other row variants. The place where the size would
 * go is an empty Text with a shimmer effect. An empty string measures zero width, so the dimen_3
 * minimum width is what keeps the shimmer visible.
 */
@Composable
private fun LoadingRow(
    modifier: Modifier,
    title: String,
    color: Color,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.dimen_2))
                .size(size = dimensionResource(id = UiR.dimen.dot_size))
                .background(
                    color = color,
                    CircleShape,
                ),
        )
        // With weight 1f the title takes all the leftover width, which pushes the trailing element
        // to the end edge. The data and permission-missing rows use the same arrangement.
        Text(
            text = title,
            style = UiTheme.typography.body,
            color = UiTheme.colors.textPrimary,
            modifier = Modifier.weight(weight = 1f),
        )
        Text(
            modifier = Modifier
                .shimmerEffect()
                .sizeIn(minWidth = dimensionResource(R.dimen.dimen_3)),
            text = "",
            style = UiTheme.typography.caption,
        )
    }
}

/**
 * The header's total in bold above its title, the two lines centred or start-aligned; a spinner
 * while the total loads, and only the title while a permission is missing.
 */
@Composable
fun DashboardQuickCleanCardHeaderValueColumn(
    modifier: Modifier,
    value: DashboardQuickCleanCard.Value,
    title: String,
    centered: Boolean,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = if (centered) Alignment.CenterHorizontally else Alignment.Start,
    ) {
        when (value) {
            is DashboardQuickCleanCard.Value.Data -> Text(
                text = ConvertUtils.formatSize(value.sizeInBytes),
                style = UiTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
                color = UiTheme.colors.textPrimary,
            )
            DashboardQuickCleanCard.Value.Loading -> CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(id = UiR.dimen.progress_indicator_size)),
                color = UiTheme.colors.progressColor,
                strokeWidth = dimensionResource(id = UiR.dimen.progress_indicator_stroke_width),
            )
            DashboardQuickCleanCard.Value.PermissionMissing -> Unit
        }
        Text(
            text = title,
            style = UiTheme.typography.caption,
            color = UiTheme.colors.textPrimary,
        )
    }
}

/**
 * The 24dp minimum height holds in all three states, including the empty PermissionMissing branch.
 * Because of this, the header keeps a fixed minimum height when the value changes state.
 */
@Composable
private fun HeaderValueRow(
    modifier: Modifier = Modifier,
    value: DashboardQuickCleanCard.Value,
    title: String,
) {
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = 24.dp)
            .testTag("layout_only"),
        contentAlignment = Alignment.CenterStart,
    ) {
        when (value) {
            is DashboardQuickCleanCard.Value.Data -> {
                // The title, a single-space Text and the size are separate Text nodes, so only the
                // size is shown in bold. The "data_scanned" tag lets tests read the formatted
                // size.
                @Suppress("PluralsRuby")
                Row(
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = title,
                        style = UiTheme.typography.caption,
                        color = UiTheme.colors.textPrimary,
                    )

                    Text(
                        text = " ",
                        style = UiTheme.typography.caption,
                        color = UiTheme.colors.textPrimary,
                    )

                    // ConvertUtils.formatSize turns the raw byte count into the displayed size
                    // text.
                    Text(
                        modifier = Modifier.testTag("data_scanned"),
                        text = ConvertUtils.formatSize(value.sizeInBytes),
                        style = UiTheme.typography.caption,
                        fontWeight = FontWeight.Bold,
                        color = UiTheme.colors.textPrimary,
                    )
                }
            }

            DashboardQuickCleanCard.Value.Loading -> {
                // While the data is loading, a spinner takes the place of the whole title-and-size
                // line. Its size and stroke width come from UI library dimensions.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(dimensionResource(id = UiR.dimen.progress_indicator_size)),
                    color = UiTheme.colors.progressColor,
                    strokeWidth = dimensionResource(id = UiR.dimen.progress_indicator_stroke_width),
                )
            }

            DashboardQuickCleanCard.Value.PermissionMissing -> { // Nothing to show
            }
        }
    }
}

/**
 * A loaded row shows the dot, the title, and the formatted size at the end in the secondary text
 * colour. Unlike the header, the size here is not bold.
 */
@Composable
private fun DataRow(
    modifier: Modifier,
    data: DashboardQuickCleanCard.Value.Data,
    title: String,
    color: Color,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.dimen_2))
                .size(size = dimensionResource(id = UiR.dimen.dot_size))
                .background(
                    color = color,
                    CircleShape,
                ),
        )
        Text(
            text = title,
            style = UiTheme.typography.body,
            color = UiTheme.colors.textPrimary,
            modifier = Modifier.weight(weight = 1f),
        )
        Text(
            modifier = Modifier.testTag("layout_only"),
            text = ConvertUtils.formatSize(data.sizeInBytes),
            style = UiTheme.typography.caption,
            color = UiTheme.colors.textSecondary,
        )
    }
}

/**
 * Builds the shared modifier once, so every variant fills the width and is at least 24dp tall.
 * This keeps the rows the same shape when a value moves from loading to data or to
 * permission-missing. The row's colour is used only for the dot in each variant.
 */
@Composable
private fun DashboardRow(
    value: DashboardQuickCleanCard.Value,
    title: String,
    color: Color,
) {
    val contentModifier = Modifier
        .defaultMinSize(minHeight = 24.dp)
        .fillMaxWidth()
    when (value) {
        is DashboardQuickCleanCard.Value.Data ->
            DataRow(contentModifier, value, title, color)

        is DashboardQuickCleanCard.Value.Loading ->
            LoadingRow(contentModifier, title, color)

        is DashboardQuickCleanCard.Value.PermissionMissing ->
            PermissionMissingRow(contentModifier, title, color)
    }
}

/**
 * In place of a size, this variant shows a privacy-tip icon tinted with the theme's icon colour.
 * Its content description is null, so accessibility services skip the icon and read only the
 * title.
 */
@Composable
private fun PermissionMissingRow(
    modifier: Modifier,
    title: String,
    color: Color,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.dimen_2))
                .size(size = dimensionResource(id = UiR.dimen.dot_size))
                .background(
                    color = color,
                    CircleShape,
                ),
        )
        Text(
            text = title,
            style = UiTheme.typography.body,
            color = UiTheme.colors.textPrimary,
            modifier = Modifier.weight(weight = 1f),
        )
        Image(
            painter = painterResource(R.drawable.baseline_privacy_tip_24),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.dimen_11)),
            colorFilter = ColorFilter.tint(UiTheme.colors.iconColor),
        )
    }
}
