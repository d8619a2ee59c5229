/*
 * Draws one dashboard card as an elevated card: an optional header, then a title, a one-line
 * breadcrumb and a content area that depends on the card's state. DashboardPersonalCardView
 * decides whether the card is clickable, cardContent picks the small or big design, and
 * CardContentWrapper shows a spinner while loading, an empty message with an action, or the loaded
 * items. Small cards show item images in an adaptive row, each loaded asynchronously; big cards
 * show up to three item rows through an inflated view binding. Click handlers run the state's
 * suspend callbacks in a scope tied to the composition and pass the fragment navigation
 * controller.
 */
package com.avast.android.cleaner.dashboard.personalhome.view

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.avast.android.cleaner.compose.UiAndroidViewBinding
import com.avast.android.cleaner.compose.NearestActivity
import com.avast.android.cleaner.dashboard.card.DashboardPersonalCard
import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData
import com.avast.android.cleaner.databinding.ComposeWrapperCategoryItemViewRowBinding
import com.avast.android.cleaner.navigation.LocalFragmentNavController
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.view.compose.AdaptiveSpacingRowView
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiButtonType
import com.avast.android.ui.compose.components.UiElevatedCard
import com.avast.android.ui.compose.components.UiButtonText
import eu.inmite.android.fw.utils.CommonImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Used both as the size of each small-card image box and as the spacing passed to
 * AdaptiveSpacingRowView, so the gaps in a row match the image width.
 */
private val imageSize: Dp = 40.dp

/**
 * The title defaults to staticTitle for the same card, and the header is drawn above it, outside
 * the padded title and content column.
 */
@Composable
fun DashboardPersonalCardView(
    card: DashboardPersonalCard,
    title: @Composable () -> Unit = { staticTitle(card) },
    header: @Composable (() -> Unit)? = null,
) {
    val scope = rememberCoroutineScope()
    val navController = LocalFragmentNavController.current
    // The card is clickable only when enabled and its content has been loaded
    val onClick = remember(card) {
        if (card.enabled && card.state is DashboardPersonalCard.State.Loaded) {
            { launchCardClick(scope, card, navController) }
        } else {
            null
        }
    }
    ElevatedCardWrapper(
        onClick = onClick,
        content = { cardBody(header, title, card) },
    )
}

@Composable
private fun cardBody(
    header: (@Composable () -> Unit)?,
    title: @Composable () -> Unit,
    card: DashboardPersonalCard,
) {
    // The header sits outside the inner column, so the 20dp bottom padding applies only to the
    // title and content.
    Column {
        header?.invoke()
        Column(
            modifier = Modifier.padding(bottom = 20.dp),
        ) {
            title()
            cardContent(card)
        }
    }
}

/**
 * Runs onCardClicked in a coroutine so it may suspend. The cast relies on
 * DashboardPersonalCardView creating this callback only after it saw a Loaded state.
 */
private fun launchCardClick(
    scope: CoroutineScope,
    card: DashboardPersonalCard,
    navController: androidx.navigation.NavController,
) {
    scope.launch { (card.state as DashboardPersonalCard.State.Loaded).onCardClicked(navController) }
}

/**
 * Always fills the width. The default colors keep the elevated-card defaults and replace only the
 * container color with the theme's cardContainer.
 */
@Composable
private fun ElevatedCardWrapper(
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.elevatedCardColors().copy(containerColor = UiTheme.colors.cardContainer),
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    UiElevatedCard(
        modifier = modifier.fillMaxWidth(),
        colors = colors,
        onClick = onClick,
        content = content,
    )
}

@Composable
private fun cardContent(card: DashboardPersonalCard) {
    val context = LocalContext.current
    // Recomputed only when card.data changes. It is an empty string when there is no
    // safeFilterConfig or the breadcrumb is null, so the Text still takes one line.
    val crumb = remember(card.data) { card.data.safeFilterConfig?.getCrumbNavigation(context).orEmpty() }
    Box {
        Column(verticalArrangement = Arrangement.Center) {
            Text(
                text = crumb,
                modifier = Modifier.padding(horizontal = 24.dp),
                color = if (card.enabled) UiTheme.colors.textPrimary else UiTheme.colors.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = UiTheme.typography.body,
            )
            Spacer(Modifier.height(16.dp))
            // A card with no design set is drawn as BIG.
            when (card.data.cardDesign ?: DashboardCardData.CardDesign.BIG) {
                DashboardCardData.CardDesign.SMALL -> {
                    SmallContent(card)
                }
                DashboardCardData.CardDesign.BIG -> {
                    LargeContent(card)
                }
            }
        }
    }
}

@Composable
private fun SmallContent(card: DashboardPersonalCard) {
    // The activity may be null; it is passed through unchanged to card.loadItemImage for each
    // item.
    val activity = NearestActivity()
    CardContentWrapper(
        modifier = Modifier
            .heightIn(min = 68.dp)
            .padding(horizontal = 24.dp),
        state = card.state,
        enabled = card.enabled,
        content = { items -> smallContentRow(card, activity, this, items) },
    )
}

@Composable
private fun smallContentRow(
    card: DashboardPersonalCard,
    activity: Activity?,
    scope: BoxScope,
    items: List<CategoryItem>,
) {
    // The wrapper's BoxScope is passed in explicitly so the Row can centre itself inside the
    // content Box with align.
    with(scope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
        ) {
            AdaptiveSpacingRowView(
                items = items,
                modifier = Modifier.fillMaxWidth(),
                itemWidth = imageSize,
            ) { item ->
                smallItemImage(card, activity, item)
            }
        }
    }
}

@Composable
private fun smallItemImage(
    card: DashboardPersonalCard,
    activity: Activity?,
    item: CategoryItem,
) {
    // File items get the imageBackground colour behind a cropped thumbnail; other items stay
    // transparent and use Fit, so icons are not clipped.
    Box(
        modifier = Modifier
            .size(imageSize)
            .background(if (item.groupItem is FileItem) UiTheme.colors.imageBackground else Color.Transparent),
    ) {
        // The item image is loaded asynchronously and shown once available
        val bitmap by produceState<ImageBitmap?>(null) {
            // produceState has no key, so the load runs once while this Box stays in composition.
            // If the drawable is null or cannot be converted, the value stays null and only the
            // background box is drawn.
            val drawable = card.loadItemImage(activity, item)
            if (drawable != null) {
                value = CommonImageUtils.drawableToBitmap(drawable)?.asImageBitmap()
            }
        }

        // The delegated state is copied to a local so the null check can smart-cast it.
        val itemImage = bitmap
        if (itemImage != null) {
            Image(
                bitmap = itemImage,
                contentDescription = item.displayName?.toString(),
                modifier = Modifier.size(imageSize),
                contentScale = if (item.groupItem is FileItem) ContentScale.Crop else ContentScale.Fit,
            )
        }
    }
}

@Composable
private fun LargeContent(card: DashboardPersonalCard) {
    // Enabled rows use the theme's textPrimary colour for their text; disabled rows use
    // secondary.
    val textColor = if (card.enabled) {
        UiTheme.colors.textPrimary
    } else {
        UiTheme.colors.secondary
    }
    // The big design reserves at least 216dp, so loading and empty states take the same height as
    // the list.
    CardContentWrapper(
        modifier = Modifier.heightIn(min = 216.dp),
        state = card.state,
        enabled = card.enabled,
        content = { items -> largeContentList(textColor, this, items) },
    )
}

@Composable
private fun largeContentList(
    textColor: androidx.compose.ui.graphics.Color,
    scope: BoxScope,
    items: List<CategoryItem>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
    ) {
        // The large card shows at most the first three items
        val largeContentItems = remember(items) { items.take(3) }
        // Each row inflates its own binding, styled by styleCategoryRow and filled by
        // bindCategoryItem. For example, with five items only the first three become rows.
        largeContentItems.forEach { item ->
            UiAndroidViewBinding(
                bindingBlock = ComposeWrapperCategoryItemViewRowBinding::inflate,
                update = { styleCategoryRow(textColor, this) },
            ) {
                bindCategoryItem(item, this)
            }
        }
    }
}

/**
 * Makes the row neither clickable nor focusable, so it does not handle clicks itself. It also
 * hides the checkbox and separator, limits title and subtitle to one line, and converts the
 * Compose colour to an ARGB int for the View API.
 */
private fun styleCategoryRow(textColor: androidx.compose.ui.graphics.Color, binding: ComposeWrapperCategoryItemViewRowBinding) {
    with(binding.itemRow) {
        isClickable = false
        isFocusable = false
        setCheckboxVisibility(android.view.View.GONE)
        setSeparatorVisible(false)
        setTitleMaxLines(1)
        setSubtitleMaxLines(1)
        setTextColor(textColor.toArgb())
    }
}

/**
 * Passes the whole CategoryItem to the row view, which reads what it shows from it.
 */
private fun bindCategoryItem(item: CategoryItem, binding: ComposeWrapperCategoryItemViewRowBinding) {
    binding.itemRow.setData(item)
}

/**
 * Shows an empty string when the title is null. The 20dp top padding mirrors the 20dp bottom
 * padding that cardBody puts under the content. Disabled cards use the subtitle colour.
 */
@Composable
private fun staticTitle(card: DashboardPersonalCard) {
    Text(
        text = card.data.title.orEmpty(),
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 20.dp),
        color = if (card.enabled) UiTheme.colors.title else UiTheme.colors.subtitle,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = UiTheme.typography.title,
    )
}

/**
 * Switches on the card state to choose what fills the full-width Box. Only Loaded hands its items
 * to content, which runs with the Box as receiver so it can use align.
 */
@Composable
private fun CardContentWrapper(
    modifier: Modifier = Modifier,
    state: DashboardPersonalCard.State,
    enabled: Boolean,
    content: @Composable BoxScope.(List<CategoryItem>) -> Unit,
) {
    // The scope and navController are read here so the empty-state action can launch its suspend
    // callback.
    val scope = rememberCoroutineScope()
    val navController = LocalFragmentNavController.current
    Box(modifier = modifier.fillMaxWidth()) {
        when (state) {
            is DashboardPersonalCard.State.Loading -> {
                progressBar(Modifier.align(Alignment.Center))
            }
            is DashboardPersonalCard.State.EmptyOrInvalid -> {
                // The action button appears only on enabled cards; the message is always shown.
                nothingToShowView(
                    modifier = Modifier.align(Alignment.Center),
                    enabled = enabled,
                    onClick = { launchStateAction(scope, state, navController) },
                )
            }
            is DashboardPersonalCard.State.Loaded -> {
                content(state.items)
            }
        }
    }
}

@Composable
private fun progressBar(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier.size(30.dp),
        color = UiTheme.colors.primary,
        strokeWidth = 2.dp,
    )
}

/**
 * The cast holds because this is called only from the EmptyOrInvalid branch of CardContentWrapper.
 * The suspend callback runs in the composition's coroutine scope.
 */
private fun launchStateAction(
    scope: CoroutineScope,
    state: DashboardPersonalCard.State,
    navController: androidx.navigation.NavController,
) {
    scope.launch {
        (state as DashboardPersonalCard.State.EmptyOrInvalid).onActionButtonClicked(navController)
    }
}

@Composable
private fun nothingToShowView(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit = {},
) {
    // Centres the message and the optional button horizontally across the full width.
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(id = R.string.personal_card_empty),
            color = UiTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = UiTheme.typography.body,
        )
        if (enabled) {
            UiButtonText(
                type = UiButtonType.SECONDARY,
                text = stringResource(id = R.string.personal_card_empty_action),
                onClick = onClick,
            )
        }
    }
}
