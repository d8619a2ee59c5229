/*
 * Renders the result summary screen's cards in Compose: one list row per cleaned item and one
 * expandable row per category. Both public composables build a UiListItem and hand its content,
 * start and end slots to private helpers that read fields from the card. Cleaned-item icons load
 * asynchronously, start out empty and may be desaturated before display. A category card is
 * clickable, shows a chevron and gets an accessibility click label only when it has items. The
 * caller owns the expanded state and passes it back in after handling onCardClicked.
 */
package com.avast.android.cleaner.result.summaryScreen.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.avast.android.cleaner.compose.nearestActivity
import com.avast.android.cleaner.result.summaryScreen.card.ResultSummaryCategoryCard
import com.avast.android.cleaner.result.summaryScreen.card.ResultSummaryItemCard
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.listitems.UiListItem
import com.avast.android.ui.compose.components.listitems.UiListItemContentScope
import com.avast.android.ui.compose.components.listitems.UiListItemEndScope
import com.avast.android.ui.compose.components.listitems.UiListItemStartScope
import com.avast.android.ui.compose.components.listitems.UiWidgetChevronVertical
import com.avast.android.ui.compose.components.listitems.uiWidgetThumbnail
import com.avast.android.ui.compose.components.listitems.uiWidgetTitleSubtitle
import com.avast.android.ui.compose.utils.LazyString
import com.avast.android.ui.compose.utils.toLazyStringWithDefaults

import eu.inmite.android.fw.utils.CommonImageUtils

@Composable
fun ResultSummaryCleanedItemCardView(modifier: Modifier = Modifier, card: ResultSummaryItemCard.CleanedItem) {
    // The Activity is resolved once here and passed down to the start slot, where
    // item.loadItemImage needs it to load the icon.
    val context = nearestActivity()
    UiListItem(
        content = {
            CleanedItemContent(card, this)
        },
        modifier = modifier
            .testTag("ResultSummaryScreen.CleanedItemCard"),
        start = {
            CleanedItemStartSlot(card, context, this)
        },
        end = {
            CleanedItemEndSlot(card, this)
        },
    )
}

@Composable
fun ResultSummaryCategoryCardView(
    modifier: Modifier = Modifier,
    card: ResultSummaryCategoryCard,
    isCardExpanded: Boolean,
    onCardClicked: () -> Unit,
) {
    // Cards without items are not clickable
    val onCardClickedAction: (() -> Unit)? =
        remember(card) {
            // This is rebuilt only when card changes. A null result leaves both the row's onClick
            // and the accessibility action unset.
            if (card.items.isEmpty()) {
                null
            } else {
                { onCardClicked() }
            }
        }
    val context = LocalContext.current
    val cardModifier =
        remember(isCardExpanded, onCardClickedAction, modifier) {
            // The label names the action a click will perform: "collapse" while the card is
            // expanded and "expand" while it is collapsed. The block is keyed on isCardExpanded,
            // the click action and the modifier, so it is rebuilt whenever any of them changes.
            val contentDescription =
                if (isCardExpanded) {
                    context.getString(R.string.accessibility_collapse)
                } else {
                    context.getString(R.string.accessibility_expand)
                }
            if (onCardClickedAction == null) {
                modifier
            } else {
                // This adds an accessibility click action carrying the label. Returning true from
                // the action reports the click as handled.
                modifier.semantics {
                    onClick(
                        label = contentDescription,
                        action = { onCardClickedAction.invoke(); true },
                    )
                }
            }
        }
    UiListItem(
        content = {
            CategoryCardContent(card, this)
        },
        modifier = cardModifier.testTag("ResultSummaryScreen.CategoryCard"),
        start = {
            CategoryCardStartSlot(card, this)
        },
        end = {
            CategoryCardEndSlot(card, isCardExpanded, this)
        },
        onClick = onCardClickedAction,
    )
}

@Composable
private fun CleanedItemContent(item: ResultSummaryItemCard.CleanedItem, scope: UiListItemContentScope) {
    val subtitle = item.subtitle
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The subtitle is converted only when present; a null subtitle is passed through as null.
        scope.uiWidgetTitleSubtitle(
            title = LazyString.Str(item.title),
            titleModifier = Modifier.testTag("layout_only"),
            subtitle = subtitle?.toLazyStringWithDefaults(),
        )

        if (item.failReason != null) {
            // Pulls the fail reason up under the title/subtitle block
            val badgeSpace = if (subtitle != null) 14.dp else 12.dp
            Text(
                modifier =
                    Modifier
                        .offset(
                            y = -badgeSpace,
                        ).padding(
                            bottom = badgeSpace,
                        ),
                text = item.failReason,
                color = item.style.getColor(),
                style = UiTheme.typography.caption,
            )
        }
    }
}

@Composable
private fun CleanedItemStartSlot(
    item: ResultSummaryItemCard.CleanedItem,
    activity: Activity,
    scope: UiListItemStartScope,
) {
    // The producer is keyed on the item and activity, so it runs again when either changes. Until it
    // finishes the value is null and only the empty circle shows. If loadItemImage returns null,
    // the value stays null for good.
    val icon =
        produceState<ImageBitmap?>(initialValue = null, item, activity) {
            value = null
            val loadedDrawable = item.loadItemImage(activity, item.groupItem)
            if (loadedDrawable != null) {
                var bitmap = CommonImageUtils.drawableToBitmap(loadedDrawable)

                // Grayscale conversion runs only when drawableToBitmap produced a bitmap. If it
                // produced none, the value becomes null.
                if (item.hasGrayScaleIcon && bitmap != null) {
                    bitmap = bitmap.toGrayscale()
                }

                value = bitmap?.asImageBitmap()
            }
        }

    scope.uiWidgetThumbnail(
        thumbnail = {
            CleanedItemThumbnail(icon)
        },
        modifier = Modifier.testTag("layout_only"),
    )
}

@Composable
private fun CategoryCardContent(card: ResultSummaryCategoryCard, scope: UiListItemContentScope) {
    val context = LocalContext.current
    // cleanedCount is passed twice: once to choose the plural form and once as the format
    // argument. For example, 1 and 5 can select different wordings, each containing its own
    // number.
    val categoryCount =
        context.resources.getQuantityString(
            R.plurals.result_summary_items_count,
            card.cleanedCount,
            card.cleanedCount,
        )
    scope.uiWidgetTitleSubtitle(
        title = LazyString.Str(card.title),
        subtitle = LazyString.Str(categoryCount),
    )
}

@Composable
private fun CategoryCardStartSlot(card: ResultSummaryCategoryCard, scope: UiListItemStartScope) {
    scope.uiWidgetThumbnail(
        thumbnail = {
            CategoryCardIcon(card)
        },
    )
}

@Composable
private fun CategoryCardIcon(card: ResultSummaryCategoryCard) {
    Image(
        painter = painterResource(card.style.categoryIconRes),
        contentDescription = null,
    )
}

@Composable
private fun CategoryCardEndSlot(
    card: ResultSummaryCategoryCard,
    isCardExpanded: Boolean,
    scope: UiListItemEndScope,
) {
    // This mirrors the clickability rule: a card with no items gets no chevron, because clicking
    // it does nothing.
    if (card.items.isNotEmpty()) {
        scope.UiWidgetChevronVertical(
            isExpanded = isCardExpanded,
        )
    }
}

@Composable
private fun CleanedItemEndSlot(item: ResultSummaryItemCard.CleanedItem, scope: UiListItemEndScope) {
    val sizeInBytes = item.sizeInBytes
    // Items without a known size get an empty end slot.
    if (sizeInBytes != null) {
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // Size formatting is cached per item, so recomposition does not reformat the same byte
            // count.
            val formattedSize = remember(item) { ConvertUtils.formatSize(sizeInBytes) }
            Text(
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .padding(end = 8.dp)
                        .testTag("layout_only"),
                text = formattedSize,
                color = item.style.getColor(),
                textAlign = TextAlign.End,
                style = UiTheme.typography.caption,
            )
        }
    }
}

@Composable
private fun CleanedItemThumbnail(icon: State<ImageBitmap?>) {
    // The 40.dp circle is drawn even while the icon is still null, so the row keeps its size
    // before and after loading.
    Box(
        modifier =
            Modifier
                .size(40.dp)
                .background(UiTheme.colors.backgroundSecondary, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        icon.value?.let {
            Image(
                modifier = Modifier.size(40.dp),
                bitmap = it,
                contentDescription = null,
            )
        }
    }
}

fun Bitmap.toGrayscale(): Bitmap = desaturateBitmap(this)

private fun desaturateBitmap(src: Bitmap): Bitmap {
    // The result is a new ARGB_8888 bitmap with the same width and height. The source bitmap is
    // only read, never changed.
    val bitmapResult = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmapResult)
    val paint = Paint()
    val colorMatrix = ColorMatrix()
    // A saturation of 0 maps each pixel's RGB to a weighted gray while keeping its alpha, so
    // transparent areas stay transparent.
    colorMatrix.setSaturation(0f)
    val filter = ColorMatrixColorFilter(colorMatrix)
    paint.colorFilter = filter
    // The source is drawn at the origin through the filtered paint, and it fills the new bitmap
    // exactly because both share the same dimensions.
    canvas.drawBitmap(src, 0f, 0f, paint)
    return bitmapResult
}

/**
 * One item row of the summary: a cleaned item's card, or a custom card drawn by its provider.
 * Rows of a collapsed category are not shown.
 */
@Composable
fun ResultSummaryItemCellView(modifier: Modifier = Modifier, item: ResultSummaryItemCard, isVisible: Boolean) {
    if (!isVisible) return
    when (item) {
        is ResultSummaryItemCard.CleanedItem -> ResultSummaryCleanedItemCardView(modifier, item)
        is ResultSummaryItemCard.Custom<*> -> item.content(modifier)()
    }
}

private fun <I> ResultSummaryItemCard.Custom<I>.content(modifier: Modifier) = uiProvider.provideUi(payload, modifier)
