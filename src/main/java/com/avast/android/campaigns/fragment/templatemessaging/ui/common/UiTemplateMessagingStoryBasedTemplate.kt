/*
 * Shows a list of template-messaging slides as a timed story viewer, and turns viewer events and
 * button clicks into exit, deeplink and tracking callbacks. The public composable builds one
 * remembered viewer state from the slides and collects its event flow. It also wires the
 * bottom-button and top-bar actions, then hands off to StoryViewer. StoryViewer finds the slide
 * behind each story id the viewer shows and draws that slide's top-bar actions and page.
 * StoryPageView places the caller's content above an optional bottom button row, using the page
 * state that toPageState builds.
 */
package com.avast.android.campaigns.fragment.templatemessaging.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.avast.android.campaigns.fragment.templatemessaging.data.TemplateMessagingStoryBasedTemplatePageState
import com.avast.android.campaigns.fragment.templatemessaging.data.TemplateMessagingStoryBasedTemplatePageState.IllustrationSize.Companion.fromTemplateSize
import com.avast.android.campaigns.fragment.templatemessaging.tracking.TemplateMessagingTracker
import com.avast.android.campaigns.fragment.templatemessaging.ui.ExitReason
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingBottomNavigation
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingNavAction
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingSlide
import com.avast.android.ui.compose.components.storyviewer.data.UiStoryViewer
import com.avast.android.ui.compose.components.storyviewer.ui.UiStoryViewer
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

@Composable
internal fun UiTemplateMessagingStoryBasedTemplate(
    slides: List<TemplateMessagingSlide>,
    onExit: (ExitReason) -> Unit,
    onDeeplink: (String) -> Unit,
    tracker: TemplateMessagingTracker,
    content: @Composable ColumnScope.(TemplateMessagingStoryBasedTemplatePageState) -> Unit
) {

    // True when the last slide has no bottom navigation or its next text is null or blank.
    // slides.last() throws on an empty list, so at least one slide is required.
    val hasLastWithoutBottomNav = slides.last().bottomNavigation?.nextText.isNullOrBlank()

    // remember has no keys, so the state is built only once and later changes to slides or to this
    // flag don't reach the viewer.
    val state = remember {
        // Each story id is the slide's slideshow position as text, and a null position gives the
        // id "null". Duration is converted from seconds to milliseconds, so 5 becomes 5000, and a
        // missing duration gives 0.
        val stories = slides.map { slide ->
            UiStoryViewer.Story(
                id = slide.slideshow?.position.toString(),
                durationMillis = TimeUnit.SECONDS.toMillis((slide.slideshow?.duration ?: 0).toLong())
            )
        }.toImmutableList()
        UiStoryViewer.State(
            stories = stories,
            shouldRewindToStartOnSwipeToPrevious = hasLastWithoutBottomNav
        )
    }

    // Keyed on the remembered state, so the collector starts once and runs until this composable
    // leaves composition.
    LaunchedEffect(state) {
        state.eventFlow.collect { event ->
            when (event) {
                is UiStoryViewer.Event.ViewerCompleted -> {
                    // Without a bottom navigation on the last slide, finishing the viewer ends the flow
                    if (hasLastWithoutBottomNav) {
                        onExit(ExitReason.Complete)
                    }
                }

                is UiStoryViewer.Event.Skipped -> {
                    // Skip and rewind events are tracked as the "next" and "prev" CTAs, and every
                    // other event is ignored.
                    tracker.trackCta("next")
                }

                is UiStoryViewer.Event.Rewind -> {
                    tracker.trackCta("prev")
                }

                else -> Unit
            }
        }
    }

    val coroutineScope = rememberCoroutineScope()
    val onActionClick = OnClickAction { action ->
        when (action) {
            OnClickAction.ActionType.EndButton -> {
                // The navigation calls run in a coroutine from the composition's scope, which is
                // cancelled when this composable leaves.
                coroutineScope.launch {
                    // On the last story the end button exits as Complete, and otherwise it
                    // advances. With three stories, index 2 exits and index 1 moves to 2.
                    if (state.currentIndex.value == state.stories.lastIndex) {
                        onExit(ExitReason.Complete)
                    } else {
                        state.skipToNext()
                    }
                }
            }

            OnClickAction.ActionType.StartButton -> {
                coroutineScope.launch {
                    // On the first story the start button exits as Skip instead of rewinding.
                    if (state.currentIndex.value == 0) {
                        onExit(ExitReason.Skip)
                    } else {
                        state.rewindToPrevious()
                    }
                }
            }

            is OnClickAction.ActionType.LinkAction -> {
                onDeeplink(action.url)
            }
        }
        // Ends the lambda with Unit so it returns Unit rather than the value of the when.
        Unit
    }

    // Top-bar actions bypass the viewer: Skip exits at once and Deeplink forwards its link.
    val onActionButtonClick = { navAction: TemplateMessagingNavAction ->
        when (val action = navAction.action) {
            is TemplateMessagingNavAction.Action.Skip -> {
                onExit(ExitReason.Skip)
            }

            is TemplateMessagingNavAction.Action.Deeplink -> {
                onDeeplink(action.deeplink)
            }
        }
    }
    StoryViewer(
        state = state,
        slides = slides,
        onActionButtonClick = onActionButtonClick,
        onActionClick = onActionClick,
        content = content
    )
}

@Composable
private fun StoryViewer(
    state: UiStoryViewer.State,
    slides: List<TemplateMessagingSlide>,
    onActionButtonClick: (TemplateMessagingNavAction) -> Unit,
    onActionClick: OnClickAction,
    content: @Composable ColumnScope.(TemplateMessagingStoryBasedTemplatePageState) -> Unit
) {
    // Each slot finds its slide by comparing the slide's position text with the story id. first()
    // takes the earliest match and throws if there is none, so the ids must match those built into
    // the state.
    UiStoryViewer(
        state = state,
        startButton = { storyId ->
            val slide = slides.first { it.slideshow?.position.toString() == storyId }
            slide.topNavigation?.actionStart?.let {
                TopNavBarActionButton(action = it, onClickAction = onActionButtonClick)
            }
        },
        endButton = { storyId ->
            val slide = slides.first { it.slideshow?.position.toString() == storyId }
            slide.topNavigation?.actionEnd?.let {
                TopNavBarActionButton(action = it, onClickAction = onActionButtonClick)
            }
        }
    ) { _, storyId ->
        val slide = slides.first { it.slideshow?.position.toString() == storyId }
        StoryPageView(
            state = slide.toPageState(),
            action = onActionClick,
            content = content
        )
    }
}

@Composable
private fun StoryPageView(
    state: TemplateMessagingStoryBasedTemplatePageState,
    action: OnClickAction,
    content: @Composable ColumnScope.(TemplateMessagingStoryBasedTemplatePageState) -> Unit
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(start = 20.dp, end = 20.dp, top = 40.dp, bottom = 20.dp),
    verticalArrangement = Arrangement.SpaceBetween,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The caller's content sits in an inner top-aligned column, and SpaceBetween on the outer
    // column pushes the button row to the bottom.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content(state)
    }
    // The button row is drawn only when at least one button text exists.
    if (state.buttonEndText != null || state.buttonStartText != null) {
        TemplateMessagingTemplateBottomButtonRow(
            buttonStyle = state.buttonStyle,
            prevText = state.buttonStartText,
            nextText = state.buttonEndText,
            hint = state.bottomNavigationHint,
            onCtaClick = action
        )
    }
}

/**
 * slideId is required, so a slide without analytics or without a slideId makes requireNotNull
 * throw IllegalArgumentException. When bottom navigation is missing, the style falls back to
 * BUTTON and the texts and hint are null.
 */
internal fun TemplateMessagingSlide.toPageState() = TemplateMessagingStoryBasedTemplatePageState(
    slideId = requireNotNull(analytics?.slideId),
    title = title?.text,
    body = body?.text,
    illustrationSize = illustration.size.fromTemplateSize(),
    illustrationUrl = illustration.path,
    buttonStartText = bottomNavigation?.prevText,
    buttonEndText = bottomNavigation?.nextText,
    buttonStyle = bottomNavigation?.style ?: TemplateMessagingBottomNavigation.Style.BUTTON,
    bottomNavigationHint = bottomNavigation?.hint?.text
)
