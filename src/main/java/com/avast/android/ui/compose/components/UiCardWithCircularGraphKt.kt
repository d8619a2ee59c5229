/*
 * Renders a card that shows how a set of categories splits a total, as a circular graph with a
 * legend beside it, or an empty-state message when there are no categories. The public entry
 * points take either a plain state object or a StateFlow that is collected and passed to the same
 * renderer. The state drives everything: the title and subtitle always show; a non-empty category
 * list selects the graph, legend and optional action button; otherwise an empty message, if
 * present, selects an illustration and text. A single onClick is used either by the whole card or
 * by the button, never by both.
 */
package com.avast.android.ui.compose.components

import android.graphics.Color as AndroidColor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.avast.android.ui.R
import com.avast.android.ui.compose.LocalUiColors
import com.avast.android.ui.compose.LocalUiTypography
import com.avast.android.ui.compose.utils.LazyString
import com.avast.android.ui.compose.utils.isNullOrEmpty
import com.avast.android.ui.compose.utils.string

import kotlinx.coroutines.flow.StateFlow

/**
 * The UiCard with Circular Graph component represents a card with elegant UI for visualizing
 * composition of data or numeric values.
 *
 * @param model The state object containing the properties to be displayed in the card.
 * @param modifier Modifier to be applied to the layout of the card to know how the card is positioned.
 */
@Composable
public fun UiCardWithCircularGraph(
    model: UiCardWithCircularGraphState,
    modifier: Modifier = Modifier,
) {
    // the whole card is clickable only when there is no button
    val onClick = if (model.buttonText.isNullOrEmpty()) model.onClick else null
    // When a button text is present, onClick is null here and the same callback is wired to the
    // button inside the content instead, so a tap goes to exactly one target.
    UiElevatedCard(
        modifier = modifier,
        colors = model.colors ?: CardDefaults.elevatedCardColors(),
        onClick = onClick,
    ) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
        ) {
            // text elements
            Text(
                text = model.title.string(),
                color = LocalUiColors.current.textPrimary,
                style = LocalUiTypography.current.titleRegular,
            )
            // The subtitle is optional; when it is null only the title is rendered above the graph
            // or the empty state.
            model.subtitle?.let {
                Text(
                    text = it.string(),
                    color = LocalUiColors.current.textSecondary,
                )
            }

            // The branches are exclusive: categories win over the empty message, and if categories
            // are empty and emptyMessage is null, nothing is drawn below the text.
            if (model.categories.isNotEmpty()) {
                // graph with content
                Spacer(modifier = Modifier.height(28.dp))

                // The outer Column has no bottom padding, so the content supplies its own bottom
                // spacing through either the button or a trailing spacer.
                UiCardWithCircularGraphContent(
                    model,
                    Modifier,
                )
                // empty state
            } else if (model.emptyMessage != null) {
                UiCardWithCircularGraphEmpty(
                    icon = model.emptyIllustration,
                    message = model.emptyMessage.string(),
                    contentDescription = model.emptyIllustrationContentDescription?.string(),
                )
            }
        }
    }
}

/**
 * Represents a Flow based UI card with a circular graph.
 *
 * @param state The flow of [UiCardWithCircularGraphState] to be used in this card.
 * @param modifier The modifier to be applied to the layout.
 */
@Composable
public fun UiCardWithCircularGraph(
    state: StateFlow<UiCardWithCircularGraphState>,
    modifier: Modifier = Modifier,
) {
    // The flow is collected only while the lifecycle is at least STARTED, and each new emitted
    // state recomposes the card through the overload above.
    val model by state.collectAsStateWithLifecycle()
    UiCardWithCircularGraph(
        model = model,
        modifier = modifier,
    )
}

/**
 * Sample data with one dominant value (30) and four equal smaller ones (5 each), with colors given
 * as ARGB hex strings parsed into Android color ints.
 */
internal val defaultCategories = listOf(
    UiCardWithCircularGraphCategory(
        categoryName = LazyString.Str("Category 1"),
        categoryValue = 30,
        categoryColor = AndroidColor.parseColor("#FF00796B"),
    ),
    UiCardWithCircularGraphCategory(
        categoryName = LazyString.Str("Category 2"),
        categoryValue = 5,
        categoryColor = AndroidColor.parseColor("#FFFF8A65"),
    ),
    UiCardWithCircularGraphCategory(
        categoryName = LazyString.Str("Category 3"),
        categoryValue = 5,
        categoryColor = AndroidColor.parseColor("#FF8E24AA"),
    ),
    UiCardWithCircularGraphCategory(
        categoryName = LazyString.Str("Category 4"),
        categoryValue = 5,
        categoryColor = AndroidColor.parseColor("#FF1E88E5"),
    ),
    UiCardWithCircularGraphCategory(
        categoryName = LazyString.Str("Category 5"),
        categoryValue = 5,
        categoryColor = AndroidColor.parseColor("#FFFFEB3B"),
    ),
)

@Composable
private fun UiCardWithCircularGraphContent(
    state: UiCardWithCircularGraphState,
    modifier: Modifier = Modifier,
) {
    // The sort is recomputed only when the categories key changes. sortedByDescending is stable,
    // so ties keep their input order: values [5, 30, 5] become [30, 5, 5], with the two 5s in
    // their original relative order.
    val categories by remember(state.categories) {
        derivedStateOf {
            state.categories.sortedByDescending { category -> category.categoryValue }
        }
    }
    // The row holds the graph, a fixed 24dp gap, and the legend, which takes all the remaining
    // width.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // common graph
        UiCircularGraph(
            values = categories
                .filter { it.categoryValue > 0 }
                .map {
                    // Only categories with a value above zero reach the graph, but the legend
                    // below still lists every category. For example, values [30, 0] draw one slice
                    // but show two legend rows. The Int color is read as a packed ARGB value.
                    UiCircularGraphValueModel(
                        value = it.categoryValue,
                        color = Color(it.categoryColor),
                    )
                },
            size = state.size,
            modifier = Modifier,
            content = {
                state.centerContent?.let { centerContent ->
                    when (centerContent) {
                        is UiCircularGraphCenterContent.IconContent -> {
                            // The center content is chosen by its sealed subtype; a null
                            // centerContent leaves the middle of the graph empty.
                            UiCircularGraphCenterContentIcon(
                                icon = centerContent.icon,
                            )
                        }

                        is UiCircularGraphCenterContent.TextContent -> {
                            // Lazy strings are resolved here, and the style and auto-size options
                            // are passed through unchanged.
                            UiCircularGraphCenterContentText(
                                title = centerContent.title.string(),
                                subtitle = centerContent.subtitle.string(),
                                titleStyle = centerContent.titleStyle,
                                subTitleStyle = centerContent.subTitleStyle,
                                autoSizeText = centerContent.autoSizeText,
                            )
                        }
                    }
                }
            },
        )

        Spacer(modifier = Modifier.width(24.dp))

        // categories
        if (categories.isNotEmpty()) {
            // weight(1f) lets the legend fill whatever width remains after the graph and the gap,
            // so long names wrap inside that space instead of pushing the graph aside.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                categories.forEach { category ->
                    UiCardWithCircularGraphCategoryItem(
                        category = category,
                        modifier = Modifier.padding(vertical = 2.dp),
                    )
                }
            }
        }
    }

    // The button appears only for non-empty text, and the non-null assertion below relies on this
    // check. It reuses state.onClick, which the card itself dropped in this case.
    if (!state.buttonText.isNullOrEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            UiButtonText(
                type = UiButtonType.PRIMARY,
                text = state.buttonText!!.string(),
                onClick = state.onClick,
                icon = R.drawable.ic_card_action,
            )
        }
    } else {
        // Without a button, this spacer gives the card its 16dp bottom margin, matching the top
        // padding.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun UiCardWithCircularGraphEmpty(
    icon: Int?,
    message: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // The empty state is centered horizontally and padded 16dp on every side, so it is inset
    // further than the title, which has only the outer start and end padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The illustration is optional and drawn at a fixed 184x100dp; when it is null only the
        // message text is shown.
        icon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = contentDescription,
                modifier = Modifier.size(width = 184.dp, height = 100.dp),
            )
        }
        Text(
            text = message,
            modifier = Modifier.padding(top = 12.dp),
            color = LocalUiColors.current.textPrimary,
            style = LocalUiTypography.current.textRegular,
        )
    }
}

@Composable
private fun UiCardWithCircularGraphCategoryItem(category: UiCardWithCircularGraphCategory, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The legend marker is either a 12dp rounded square filled with the category color or, if
        // an icon resource is given, that icon at 16dp tinted with the same color, so the legend
        // always matches the slice color.
        if (category.categoryIcon == null) {
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(color = Color(category.categoryColor)),
            )
        } else {
            Icon(
                painter = painterResource(category.categoryIcon),
                contentDescription = category.categoryIconContentDescription?.string(),
                tint = Color(category.categoryColor),
                modifier = Modifier.size(16.dp),
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The name takes the remaining row width and is cut to two lines with an ellipsis, which
        // keeps the optional value pinned to the end of the row. Its color falls back to the
        // theme's primary text color when categoryTextColor is null.
        Text(
            text = category.categoryName.string(),
            modifier = Modifier.weight(1f),
            color = category.categoryTextColor
                ?.run { Color(category.categoryTextColor) } ?: LocalUiColors.current.textPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = LocalUiTypography.current.textRegular,
        )
        // The raw integer value is shown only on request, as a single line after an 8dp gap, using
        // the same color rule as the name.
        if (category.showCategoryValue) {
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = category.categoryValue.toString(),
                modifier = Modifier,
                color = category.categoryTextColor
                    ?.run { Color(category.categoryTextColor) } ?: LocalUiColors.current.textPrimary,
                maxLines = 1,
                style = LocalUiTypography.current.textRegular,
            )
        }
    }
}
