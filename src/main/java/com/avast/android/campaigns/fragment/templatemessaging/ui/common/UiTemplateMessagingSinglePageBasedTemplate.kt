/*
 * Renders a template made of a single page, built from the first slide of the list. On first
 * composition it reports that slide as shown to the tracker. It then lays out a top bar above a
 * padded column, with caller-supplied content at the top and an optional button row at the bottom.
 * Button clicks end the template through onExit: the start button as a skip, the end button as a
 * completion.
 */
package com.avast.android.campaigns.fragment.templatemessaging.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.avast.android.campaigns.fragment.templatemessaging.data.TemplateMessagingStoryBasedTemplatePageState
import com.avast.android.campaigns.fragment.templatemessaging.tracking.TemplateMessagingTracker
import com.avast.android.campaigns.fragment.templatemessaging.ui.ExitReason
import com.avast.android.campaigns.fragment.templatemessaging.ui.template3.TopBarContent
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingSlide

@Composable
internal fun UiTemplateMessagingSinglePageBasedTemplate(
    slides: List<TemplateMessagingSlide>,
    tracker: TemplateMessagingTracker,
    onExit: (ExitReason) -> Unit,
    onDeeplink: (String) -> Unit,
    content: @Composable ColumnScope.(TemplateMessagingStoryBasedTemplatePageState) -> Unit
) {
    // Only the first slide is shown as the single page
    val slide = slides.firstOrNull() ?: throw IllegalArgumentException(
        "At least one slide with position 0 must be present"
    )

    // Keyed on Unit, so the effect runs once when the composable enters composition rather than on
    // every recomposition; the page is always reported with zero seconds spent.
    LaunchedEffect(Unit) {
        // A slide without analytics makes this throw inside the effect, so nothing is tracked.
        val analytics = requireNotNull(slide.analytics)
        tracker.trackSlideShown(
            slideId = analytics.slideId,
            slideIndex = slides.indexOf(slide),
            slidesCount = slides.size,
            duration = 0
        )
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            TopBarContent(slides = slides, onExit = onExit, onDeeplink = onDeeplink)
        }

        // SpaceBetween pushes the button row to the bottom and keeps the content at the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // The same state object drives both the caller's content and the button row below it.
            val pageState = slide.toPageState()

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content(pageState)
            }

            // The row appears when either label exists; with only a start label, for example, the
            // end text is passed on as null.
            if (pageState.buttonEndText != null || pageState.buttonStartText != null) {
                TemplateMessagingTemplateBottomButtonRow(
                    buttonStyle = pageState.buttonStyle,
                    prevText = pageState.buttonStartText,
                    nextText = pageState.buttonEndText,
                    hint = pageState.bottomNavigationHint,
                    onCtaClick = OnClickAction { actionType ->
                        onActionClick(actionType, onExit, onDeeplink)
                    }
                )
            }
        }
    }
}

private fun onActionClick(
    actionType: OnClickAction.ActionType,
    onExit: (ExitReason) -> Unit,
    onDeeplink: (String) -> Unit
) {
    // Each button ends the template; neither one moves to another page.
    when (actionType) {
        OnClickAction.ActionType.StartButton -> {
            onExit(ExitReason.Skip)
        }

        OnClickAction.ActionType.EndButton -> {
            onExit(ExitReason.Complete)
        }

        is OnClickAction.ActionType.LinkAction -> {
            onDeeplink(actionType.url)
        }
    }
}
