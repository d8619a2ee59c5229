/*
 * Lays out one list row as a horizontal Row with up to three zones: optional start content, a
 * weighted center that takes the remaining width, and optional end content. Each zone lambda runs
 * with its own remembered scope receiver. The end scope exposes the item's click action, so an end
 * control can trigger the same behaviour as tapping the row. Clickability and the start padding
 * are chosen from which optional arguments are null, and the spacing constants at the bottom of
 * the file set every gap.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * List item made of 3 zones: the start, the center and the end zone.
 *
 * The start zone lets you put a graphic e.g. a leading icon or an avatar on the item.
 *
 * The center zone is where you put content that defines this item e.g. a text.
 *
 * The end zone lets you put a graphic or a control on the other side of the item.
 *
 * The entire item can be made clickable. For that to happen, the [onClick] parameter needs to be supplied. The end
 * content can read the same action from [UiListItemEndScope.action], so it doesn't conflict with the item's [onClick].
 *
 * @param content Content in the middle of the list item (typically a heading and supporting text)
 * @param modifier [Modifier] to be applied to the list item
 * @param start Content on the left side of the list item
 * @param end Content on the right side of the list item
 * @param onClick Called when the user clicks the list item. Makes the item clickable.
 */
@Composable
public fun UiListItem(
    content: @Composable UiListItemContentScope.() -> Unit,
    modifier: Modifier = Modifier,
    start: (@Composable UiListItemStartScope.() -> Unit)? = null,
    end: (@Composable UiListItemEndScope.() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // The scope objects hold no state of their own, and remember keeps the same instance across
    // recompositions.
    val startScope = remember { object : UiListItemStartScope {} }
    val contentScope = remember { object : UiListItemContentScope {} }
    // When onClick is null the end scope gets an empty lambda, so end content can call action
    // without checking for null.
    val endScope = remember(onClick) {
        object : UiListItemEndScope {
            override val action: () -> Unit = onClick ?: {}
        }
    }

    // IntrinsicSize.Max makes the row as tall as its tallest child's maximum intrinsic height,
    // which gives the Top-aligned start and end zones a bounded height to sit in. The start
    // padding depends on start: 16.dp with no start zone, 12.dp when one is present.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .resolveClickability(onClick)
            .padding(
                start = if (start == null) SpacingStartNoStartContent else SpacingStartWithStartContent
            ), verticalAlignment = Alignment.CenterVertically
    ) {
        // The start zone is aligned to the top of the row instead of being centered like the
        // middle content. It is as wide as its content's widest intrinsic width, so a start widget
        // that fills the width (a thumbnail, an icon) takes its own size and leaves the rest of
        // the row to the center.
        if (start != null) {
            Box(
                modifier = Modifier.align(Alignment.Top).width(IntrinsicSize.Max)
            ) {
                startScope.start()
            }
        }

        // weight(1f) lets the center take all the width left after the start and end zones are
        // measured. Its 16.dp end padding is applied whether or not end content exists, so the
        // center never touches the row's right edge or the end zone.
        Box(
            modifier = Modifier
                .padding(end = SpacingStartWithEndContent)
                .weight(1f)
                .align(Alignment.CenterVertically)
        ) {
            contentScope.content()
        }

        if (end != null) {
            // End content is arranged toward the end and followed by 8.dp of trailing space. For
            // example, with end content the center ends 16.dp before it, and the end zone stops
            // 8.dp short of the row edge.
            Row(
                modifier = Modifier
                    .padding(end = SpacingBetweenEndContentAndScrollbar)
                    .align(Alignment.Top),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                endScope.end()
            }
        }
    }
}

// Makes the whole item clickable only when an action is supplied.
@Composable
private fun Modifier.resolveClickability(onClick: (() -> Unit)?): Modifier =
    if (onClick != null) then(Modifier.clickable { onClick() }) else this

/**
 * Renders rows with and without start, end and click handlers. In the radio button and switch
 * rows, onClick flips remembered state that the end control reads, which shows the row's click
 * driving the end widget.
 */
@UiModePreview
@Composable
private fun ListItemsPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        UiListItem(content = { BasicText("Title") })
        UiListItem(content = { BasicText("Title") })
        UiListItem(content = { BasicText("Title") })
        UiListItem(content = { BasicText("Title") }, end = { BasicText("End") })
        UiListItem(content = { BasicText("Title") }, end = { BasicText("End") }, onClick = { })
        UiListItem(content = { BasicText("Title") })
        UiListItem(content = { BasicText("Title") }, end = { BasicText("End") })
        UiListItem(content = { BasicText("Title") }, end = { BasicText("End") })

        var radioButtonState by remember { mutableStateOf(false) }
        UiListItem(
            content = { BasicText("Title") },
            end = { UiWidgetRadioButton(checked = radioButtonState) },
            onClick = { radioButtonState = !radioButtonState }
        )

        var checkBoxState by remember { mutableStateOf(false) }
        UiListItem(
            content = { BasicText("Title") },
            end = { UiWidgetSwitch(checked = checkBoxState) },
            onClick = { checkBoxState = !checkBoxState }
        )

        UiListItem(content = { BasicText("Title") }, end = { BasicText("End") }, onClick = { })
        UiListItem(
            content = { BasicText("Title") },
            start = { BasicText("Start") },
            end = { BasicText("End") },
            onClick = { }
        )
        UiListItem(
            content = { BasicText("Title") },
            start = { BasicText("Start") },
            end = { BasicText("End") },
            onClick = { }
        )
        UiListItem(
            content = { BasicText("Title") },
            start = { BasicText("Start") },
            end = { BasicText("End") },
            onClick = { }
        )
    }
}

/**
 * Start padding used when there is no start zone.
 */
private val SpacingStartNoStartContent = 16.dp
/**
 * Start padding used when a start zone is present.
 */
private val SpacingStartWithStartContent = 12.dp
private val SpacingStartWithEndContent = 16.dp
/**
 * Trailing space after the end zone.
 */
private val SpacingBetweenEndContentAndScrollbar = 8.dp
