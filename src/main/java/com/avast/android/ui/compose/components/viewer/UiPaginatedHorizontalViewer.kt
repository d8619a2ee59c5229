/*
 * Shows a fixed number of full-width pages in a horizontal lazy row and keeps its scroll position
 * in step with a page index owned by the caller. When currentPageIndex changes, the row moves to
 * that page, either animated or instantly. MonitorCurrentPageFocusChanges watches the row's scroll
 * state and reports whichever page covers the middle of the viewport. The caller is expected to
 * pass the reported index back in as currentPageIndex, which closes the loop. DummyPageForPreview
 * supplies sample content for the default page slot.
 */
package com.avast.android.ui.compose.components.viewer

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.components.UiButton
import com.avast.android.ui.compose.components.UiIcon
import com.avast.android.ui.compose.components.listitems.UiListItem
import com.avast.android.ui.compose.components.listitems.UiWidgetTitleSubtitle
import com.avast.android.ui.compose.utils.LazyString

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UiPaginatedHorizontalViewer(
    pageCount: Int,
    currentPageIndex: Int,
    onCurrentPageIndexChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
    animateTransition: Boolean = true,
    userScrollEnabled: Boolean = true,
    itemContent: @Composable BoxScope.(pageIndex: Int) -> Unit = @Composable { pageIndex ->
        DummyPageForPreview(pageIndex) {
            // just noop
        }
    },
) {
    // The focus monitor reads this list state and the scroll effects below drive it, so both work
    // from one scroll position.
    val state: LazyListState = rememberLazyListState()

    MonitorCurrentPageFocusChanges(state, currentPageIndex, onCurrentPageIndexChanged)

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Define the fling behavior based on user scroll enabled or disabled
        val flingBehavior: FlingBehavior = if (userScrollEnabled) {
            // Snapping makes a fling come to rest aligned on a page instead of between two pages.
            rememberSnapFlingBehavior(lazyListState = state)
        } else {
            // With user scrolling off, only code moves the row, so the plain default fling is
            // enough.
            ScrollableDefaults.flingBehavior()
        }

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled
        ) {
            for (pageIndex in 0 until pageCount) {
                // Keying items by page index keeps each page's identity stable across
                // recompositions.
                item(key = pageIndex) {
                    // Every composed page restarts this effect when currentPageIndex changes and
                    // moves the row to that page; the focus monitor then sees the new position.
                    LaunchedEffect(currentPageIndex) {
                        if (animateTransition) {
                            state.animateScrollToItem(currentPageIndex)
                        } else {
                            state.scrollToItem(currentPageIndex)
                        }
                    }

                    // Filling the parent's max width makes every page exactly one viewport wide,
                    // which computeFocusedPageIndex relies on when it compares the offset with
                    // half the viewport.
                    Box(
                        modifier = Modifier
                            .fillParentMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        itemContent(pageIndex)
                    }
                }
            }
        }
    }
}

/**
 * Builds a sample page from an alert icon, "Title n" and "Subtitle n" text, and a Next button that
 * calls onButtonClick.
 */
@Composable
internal fun DummyPageForPreview(pageIndex: Int, onButtonClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        UiListItem(
            start = {
                UiIcon(
                    modifier = Modifier.size(48.dp),
                    drawableRes = R.drawable.ui_ic_alert
                )
            },
            content = {
                UiWidgetTitleSubtitle(
                    title = LazyString.Str("Title $pageIndex"),
                    subtitle = LazyString.Str("Subtitle $pageIndex")
                )
            }
        )
        UiButton(
            modifier = Modifier.padding(bottom = 16.dp),
            text = "Next",
            onClick = onButtonClick
        )
    }
}

@Composable
private fun MonitorCurrentPageFocusChanges(
    state: LazyListState,
    currentPageIndex: Int,
    onCurrentPageIndexChanged: (Int) -> Unit
) {
    // derivedStateOf re-reads the scroll state on every frame but notifies readers only when the
    // computed index changes. Remembering it per state keeps one instance across recompositions.
    val focusedPageIndexState = remember(state) {
        derivedStateOf { state.computeFocusedPageIndex() }
    }

    val focusedPageIndex = focusedPageIndexState.pageIndex

    // Runs for each change of the focused page or of the scrolling flag, and reports only once the
    // row is at rest. The comparison skips the callback when the row already shows the caller's
    // index, for example after a programmatic scroll to it.
    val scrollInProgress = state.isScrollInProgress
    LaunchedEffect(focusedPageIndex, scrollInProgress) {
        if (!scrollInProgress && focusedPageIndexState.pageIndex != currentPageIndex) {
            onCurrentPageIndexChanged(focusedPageIndexState.pageIndex)
        }
    }
}

/**
 * For example, a viewport 1080 px wide gives a threshold of 540. If page 2 is the first visible
 * page and is scrolled 300 px off, page 2 is focused; at 600 px, page 3 is focused.
 */
private fun LazyListState.computeFocusedPageIndex(): Int {
    val viewportFocusFromPixels = layoutInfo.viewportSize.width / 2

    // The page covering the horizontal middle of the viewport is the focused one
    return if (firstVisibleItemScrollOffset <= viewportFocusFromPixels) {
        firstVisibleItemIndex
    } else {
        firstVisibleItemIndex + 1
    }
}

/**
 * Lets the derived state be read as pageIndex instead of value.
 */
private val State<Int>.pageIndex: Int
    get() = value
