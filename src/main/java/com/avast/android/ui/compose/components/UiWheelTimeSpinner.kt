/*
 * Renders a time picker as side-by-side scrolling wheels: hours, minutes in quarter-hour steps
 * and, in 12-hour mode, a part-of-day wheel. Each TimePickerWheel writes the text of its centre
 * row into its own PickerState. The outer effect keyed on those three texts rebuilds a LocalTime
 * and reports it through onTimeUpdate. The incoming hour and minute only choose which strings the
 * wheels first scroll to.
 */
package com.avast.android.ui.compose.components

import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

/**
 * Time spinner wheel component.
 *
 * @param modifier Modifier to be applied on this composable.
 * @param onTimeUpdate Time updated callback.
 * @param amString Translatable string for AM.
 * @param pmString Translatable string for PM.
 * @param hour Hour of the selected time.
 * @param minute Minute of the selected time.
 * @param is24HourFormat Whether the time format is 24 hour format.
 * @param isEnabled Whether the time spinner is enabled.
 */
@Composable
fun UiWheelTimeSpinner(
    hour: Int,
    minute: Int,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onTimeUpdate: (hour: Int, minute: Int) -> Unit,
    is24HourFormat: Boolean = DateFormat.is24HourFormat(LocalContext.current),
    amString: String,
    pmString: String,
) {
    val hoursPickerState = rememberPickerState()
    val minutesPickerState = rememberPickerState()
    val partOfDayPickerState = rememberPickerState()

    // LocalTime.of throws for an hour outside 0..23 or a minute outside 0..59, so callers must
    // pass values in those ranges.
    val initialTime = remember(hour, minute) { LocalTime.of(hour, minute) }

    val hours =
        if (is24HourFormat) {
            hour24Items
        } else {
            hour12Items
        }
    val hoursFormatter =
        if (is24HourFormat) {
            hour24Formatter
        } else {
            hour12Formatter
        }

    val minutes = minuteItems

    // Hours 12 to 23 start the part-of-day wheel on pmString, and 0 to 11 start it on amString.
    val initialPartOfDay = if (initialTime.hour >= 12) pmString else amString

    // Rounds down to a quarter hour so the value matches an entry of minuteItems: 11 becomes "00"
    // and 44 becomes "30".
    val initialMinute = (initialTime.minute.floorDiv(15) * 15).toString().padStart(2, '0')
    // Formats to the wheel's own hour numbering and then drops any leading zero through toInt.
    // With "hh", 23:11 gives 11 and 0:05 gives 12. With "HH", 0:05 gives "00", which becomes 0 and
    // matches "0".
    val initialHour = initialTime.format(hoursFormatter).toInt()

    val textColor =
        if (isEnabled) {
            UiTheme.colors.primary
        } else {
            UiTheme.colors.secondary
        }

    // These texts are read during composition and used as effect keys, so the effect below
    // restarts whenever any wheel's centre row changes.
    val text1 = hoursPickerState.text
    val text2 = minutesPickerState.text
    val text3 = partOfDayPickerState.text
    LaunchedEffect(text1, text2, text3) {
        try {
            // Hour items have no leading zero, so "7" becomes "07" to fit the two-digit "hh"/"HH"
            // pattern.
            val hour = hoursPickerState.text.padStart(2, '0')
            val minute = minutesPickerState.text.padStart(2, '0')
            // Maps the localized labels to the fixed "am"/"pm" text that time12Formatter reads.
            // Any other text gives "", which fails the 12-hour parse.
            val partOfDayIso =
                when (partOfDayPickerState.text) {
                    amString -> "am"
                    pmString -> "pm"
                    else -> ""
                }

            // In 12-hour mode this builds text such as "11:00 pm" and parses it back into a
            // LocalTime, so onTimeUpdate always receives a 0..23 hour.
            val time = LocalTime.parse(
                hour + ":" + minute + if (!is24HourFormat) " $partOfDayIso" else "",
                if (is24HourFormat) time24Formatter else time12Formatter
            )

            onTimeUpdate(time.hour, time.minute)
        } catch (e: DateTimeParseException) {
            // No changing time.
        }
    }

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        TimePickerWheel(
            modifier = Modifier,
            items = hours,
            state = hoursPickerState,
            initiallySelectedItem = initialHour.toString(),
            isEnabled = isEnabled,
            textColor = textColor,
        )
        Spacer(Modifier.width(spacing))
        Text(
            text = stringResource(R.string.time_separator),
            color = textColor,
            style = UiTheme.typography.body,
        )
        Spacer(Modifier.width(spacing))
        TimePickerWheel(
            modifier = Modifier,
            items = minutes,
            state = minutesPickerState,
            initiallySelectedItem = initialMinute,
            isEnabled = isEnabled,
            textColor = textColor,
        )
        // The part-of-day wheel exists only in 12-hour mode and is finite, so AM and PM do not
        // repeat.
        if (!is24HourFormat) {
            Spacer(Modifier.width(spacing))
            TimePickerWheel(
                modifier = Modifier,
                items = listOf(amString, pmString).toImmutableList(),
                state = partOfDayPickerState,
                initiallySelectedItem = initialPartOfDay,
                isInfinite = false,
                isEnabled = isEnabled,
                textColor = textColor,
            )
        }
    }
}

/**
 * Each call site keeps one PickerState across recompositions.
 */
@Composable
private fun rememberPickerState() = remember { PickerState() }

@Composable
private fun TimePickerWheel(
    modifier: Modifier = Modifier,
    items: ImmutableList<String>,
    state: PickerState = rememberPickerState(),
    initiallySelectedItem: String = "",
    isInfinite: Boolean = true,
    isEnabled: Boolean = true,
    textColor: Color,
) {
    val dividerColor = UiTheme.colors.divider

    // An infinite wheel fakes endless scrolling with Int.MAX_VALUE rows that repeat the items. A
    // finite wheel adds one blank row before and after the items, so the first and last items can
    // reach the centre.
    val count = if (isInfinite) Int.MAX_VALUE else items.size + 2
    // Starting near the middle of the huge list leaves room to scroll both up and down. For a
    // finite wheel, row 1 is the first real item.
    val middleItem = if (isInfinite) count / 2 else 1
    val listState = rememberLazyListState(middleItem)
    val flingBehavior = rememberSlowFlingBehavior(listState, 0.3f)
    // Rows are sized from the measured width and height of two digits, so every wheel fits "00" in
    // the current body style.
    val twoCharSize = measureTwoCharSize(UiTheme.typography.body)
    val twoCharHeight = pixelsToDp(twoCharSize.height)
    val twoCharWidth = pixelsToDp(twoCharSize.width)

    val coroutineScope = rememberCoroutineScope()

    // The gradient is rebuilt only when textColor changes.
    val fadingEdgeBrush = remember(textColor) {
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.5f to textColor,
            1f to Color.Transparent
        )
    }

    LaunchedEffect(listState) {
        // Three rows are visible, so the selected row is the first visible row plus one. In an
        // infinite minute wheel, first visible 5 gives index 6 and items[6 % 4], which is "30". In
        // the finite wheel, first visible 0 gives index 1 and items[0]. distinctUntilChanged
        // writes state.text only when the centre row actually changes.
        snapshotFlow { listState.firstVisibleItemIndex + 1 }.distinctUntilChanged().collect { index ->
            state.text = items[if (isInfinite) index % items.size else index - 1]
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Each row is text height plus two vertical spacings (8dp + 8dp), which equals the 16dp
        // padding, so this height shows exactly three rows.
        LazyColumn(
            modifier = Modifier
                .height((twoCharHeight + padding) * 3)
                .fadingEdge(fadingEdgeBrush),
            state = listState,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior,
            userScrollEnabled = isEnabled,
        ) {
            items(count) { index ->
                val modifier = Modifier
                    .padding(horizontal = padding, vertical = spacing)
                    .widthIn(min = twoCharWidth)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = isEnabled,
                    ) {
                        // Tapping a row scrolls the list so that the tapped row becomes the centre
                        // selection.
                        coroutineScope.launch { listState.scrollToCenterItem(index) }
                    }
                Text(
                    text = when (isInfinite) {
                        true -> items[index % items.size]
                        // The blank padding rows at index 0 and size+1 fall outside items, so they
                        // render as empty text.
                        false -> items.getOrNull(index - 1) ?: ""
                    },
                    modifier = modifier,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = UiTheme.typography.body
                )
            }
        }

        // The divider width matches the row width: the measured two-digit width plus horizontal
        // padding on both sides.
        val dividerWidth = with(LocalDensity.current) { twoCharSize.width.toDp() }
        // This top offset equals one row height, placing the line under the top row.
        HorizontalDivider(
            modifier = Modifier
                .padding(top = twoCharHeight + spacing * 2)
                .width(padding * 2 + dividerWidth),
            thickness = 2.dp,
            color = dividerColor,
        )
        // This top offset equals two row heights, so the two lines bracket the centre row.
        HorizontalDivider(
            modifier = Modifier
                .padding(top = twoCharHeight * 2 + spacing * 4)
                .width(dividerWidth + padding * 2),
            thickness = 2.dp,
            color = dividerColor,
        )
    }

    // Scrolls to the initial item; an item that is not found falls back to index 0.
    LaunchedEffect(initiallySelectedItem) {
        listState.scrollToCenterItem(
            items
                .indexOf(initiallySelectedItem)
                .let { if (it == -1) 0 else it } + when (isInfinite) {
                // Rounds middleItem down to a multiple of items.size, so the target index modulo
                // items.size equals the item's position. For 24 hours, 1073741823 % 24 is 15, the
                // base is 1073741808, and "7" lands on 1073741815, which is 7 modulo 24. A finite
                // wheel adds 1 to skip the blank row.
                true -> middleItem - middleItem % items.size
                else -> 1
            }
        )
    }
}

// Scrolls so that the item at [index] ends up in the middle of the three visible rows.
private suspend fun LazyListState.scrollToCenterItem(index: Int) {
    // The centre row is the second visible row, so the list scrolls to the row above it. Index 0
    // clamps to 0, leaving that row at the top.
    scrollToItem((index - 1).coerceAtLeast(0))
}

/**
 * Offscreen compositing limits DstIn to this layer. The content is then kept only where the
 * gradient is opaque, so the top and bottom rows fade out.
 */
private fun Modifier.fadingEdge(brush: Brush): Modifier =
    graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            drawRect(brush = brush, blendMode = BlendMode.DstIn)
        }

// Size of two digits in the given style, used to size the wheel rows.
@Composable
private fun measureTwoCharSize(style: TextStyle): IntSize {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // The measurement is repeated only when density or style changes.
    return remember(density, style) {
        textMeasurer.measure("0".repeat(2), style).size
    }
}

@Composable
private fun pixelsToDp(pixels: Int): Dp = with(LocalDensity.current) { pixels.toDp() }

@Composable
private fun rememberSlowFlingBehavior(listState: LazyListState, factor: Float): FlingBehavior {
    val snapFlingBehavior = rememberSnapFlingBehavior(listState)
    // The snap fling is wrapped with the given factor once and kept across recompositions.
    return remember { SlowFlingBehavior(snapFlingBehavior, factor) }
}

/**
 * The minute items are "00", "15", "30" and "45", the only minutes a user can pick.
 */
private val minuteItems = (0..<60 step 15).map { it.toString().padStart(2, '0') }.toImmutableList()
/**
 * Hour items carry no leading zeros, which is why the hour text is padded before parsing.
 */
private val hour12Items = (1..12).toList().map { it.toString() }.toImmutableList()
private val hour24Items = (0..23).map { it.toString() }.toImmutableList()
private val spacing = 8.dp
private val padding = 16.dp

private val hour12Formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("hh")
/**
 * The fixed locale keeps the parsed am/pm text independent of the device locale.
 */
private val time12Formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.UK)

private val hour24Formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH")
private val time24Formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
