/*
 * Shows a full-screen story viewer with a top bar of segmented progress bars and optional start
 * and end slots, above a horizontal list of stories that the user cannot scroll. The shared state
 * gives the current index as a flow and the progress as a value. A change of index scrolls the
 * list to that story. The progress animation runs through state.animate() in an effect that
 * restarts whenever the pause flag flips. Taps on the list pause the animation while held and,
 * when short, move to the previous or next story through the state, which then emits a new index.
 */
package com.avast.android.ui.compose.components.storyviewer.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiLinearProgressIndicator
import com.avast.android.ui.compose.components.storyviewer.data.UiStoryViewer

@Composable
public fun UiStoryViewer(
    modifier: Modifier = Modifier,
    state: UiStoryViewer.State,
    animateTransition: Boolean = true,
    startButton: (@Composable UiStoryViewerTopAppBarSlotDefaultsScope.(storyId: String) -> Unit)? = null,
    endButton: (@Composable UiStoryViewerTopAppBarSlotDefaultsScope.(storyId: String) -> Unit)? = null,
    storyContent: @Composable (story: UiStoryViewer.Story, index: String) -> Unit,
) {
    // Pause flag shared by the tap handler and the animation effect; it is false only while a
    // pointer is down on the list.
    var running by remember { mutableStateOf(true) }
    val listState = rememberLazyListState()
    val currentIndex by state.currentIndex.collectAsStateWithLifecycle()

    HandleStoryScrolling(listState, currentIndex, animateTransition)

    // Keyed on running, so a press cancels the coroutine running animate() and a release launches
    // a fresh call; nothing is launched while paused.
    LaunchedEffect(state, running) {
        if (running) {
            state.animate()
        }
    }

    Column(
        modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val totalStories = state.stories.size
        val stories = state.stories

        // The slot lambdas look up the id of the current story at composition, so each slot gets
        // the new story's id when the index changes.
        TopBar(
            modifier = Modifier.fillMaxWidth(),
            count = totalStories,
            currentIndex = currentIndex,
            progress = state.progressState.value,
            startButton = if (startButton != null) { { startButton.invoke(this, stories[currentIndex].id) } } else null,
            endButton = if (endButton != null) { { endButton.invoke(this, stories[currentIndex].id) } } else null
        )

        // User scrolling is disabled, so the list moves only through HandleStoryScrolling when the
        // index changes.
        LazyRow(
            Modifier
                .pointerInput(Unit) {
                    detectTapGestures(
                        onPress = { offset ->
                            // The story is paused while the pointer is down; a short press near the
                            // left or right edge switches to the previous or next story
                            running = false
                            val startedPressed = System.currentTimeMillis()
                            val isClick = tryAwaitRelease() // Suspends until the pointer is up
                            running = true

                            if (isClick && (System.currentTimeMillis() - startedPressed < 200)) {
                                // Only a release within 200 ms counts, and tryAwaitRelease returns
                                // false if the gesture was cancelled. For a width of 1000 px, x
                                // below 300 goes back, x above 700 goes forward, and a tap in the
                                // middle 40% only pauses and resumes.
                                if (offset.x < size.width.times(0.3F))
                                    state.run {
                                        onCancelAnimation()
                                        goToPreviousStory()
                                    }
                                else if (offset.x > size.width.times(0.7F))
                                    state.run {
                                        onCancelAnimation()
                                        goToNextStory()
                                    }
                            }
                        },
                    )
                },
            state = listState,
            userScrollEnabled = false
        ) {
            // One item per story, in the order of state.stories, so item positions match the
            // values of currentIndex.
            stories.forEach { story ->
                item {
                    storyContent(story, story.id)
                }
            }
        }
    }
}

@Composable
private fun HandleStoryScrolling(
    listState: LazyListState,
    currentIndex: Int,
    animateTransition: Boolean
) {
    // Keyed only on currentIndex, so a scroll runs on each index change, and a changed
    // animateTransition applies only from the next change on.
    LaunchedEffect(currentIndex) {
        if (animateTransition) {
            listState.animateScrollToItem(currentIndex)
        } else {
            listState.scrollToItem(currentIndex)
        }
    }
}

@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    count: Int,
    currentIndex: Int,
    progress: Float,
    startButton: (@Composable UiStoryViewerTopAppBarSlotDefaultsScope.() -> Unit)? = null,
    endButton: (@Composable UiStoryViewerTopAppBarSlotDefaultsScope.() -> Unit)? = null,
) {
    Row(
        modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween, // Allow spacing between buttons
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The remembered empty scope object is the receiver for both slots and stays one instance
        // across recompositions.
        remember { object : UiStoryViewerTopAppBarSlotDefaultsScope {} }.let { scope ->

            // Start Button Section
            startButton?.let {
                // Each present section takes weight 1. With both buttons the progress bars get a
                // third of the row, with one button half of it, and with no buttons the full
                // width.
                StartButtonSection(
                    modifier = Modifier.weight(1f), // Allocate space
                    scope = scope,
                    content = it
                )
            }

            // Progress Indicators Section
            ProgressIndicatorsSection(
                modifier = Modifier
                    .weight(1f) // Allocate space
                    .sizeIn(minHeight = 48.dp), // Maintain min height
                count = count,
                currentIndex = currentIndex,
                progress = progress
            )

            // End Button Section
            endButton?.let {
                EndButtonSection(
                    modifier = Modifier.weight(1f), // Allocate space
                    scope = scope,
                    content = it
                )
            }
        }
    }
}

@Composable
private fun ProgressIndicatorsSection(
    modifier: Modifier,
    count: Int,
    currentIndex: Int,
    progress: Float
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Stories before the current one show full and later ones empty; for example, count 4,
        // currentIndex 2 and progress 0.4 give segments 1, 1, 0.4 and 0.
        repeat(count) { index ->
            val segmentProgress = when {
                index < currentIndex -> 1.0f
                index == currentIndex -> progress
                else -> 0.0f
            }

            UiLinearProgressIndicator(
                progress = segmentProgress,
                modifier = Modifier
                    .weight(1f) // Equal space for each segment
                    .padding(horizontal = 4.dp),
                color = UiTheme.colors.progressIndicator
            )
        }
    }
}

@Composable
private fun StartButtonSection(
    modifier: Modifier,
    scope: UiStoryViewerTopAppBarSlotDefaultsScope,
    content: @Composable UiStoryViewerTopAppBarSlotDefaultsScope.() -> Unit,
) {
    // Holds the slot against the start edge of its weighted share of the row.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        scope.content()
    }
}

@Composable
private fun EndButtonSection(
    modifier: Modifier,
    scope: UiStoryViewerTopAppBarSlotDefaultsScope,
    content: @Composable UiStoryViewerTopAppBarSlotDefaultsScope.() -> Unit,
) {
    // Holds the slot against the end edge of its weighted share of the row.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterEnd
    ) {
        scope.content()
    }
}
