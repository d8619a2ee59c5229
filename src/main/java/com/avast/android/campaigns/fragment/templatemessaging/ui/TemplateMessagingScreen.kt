/*
 * Renders the template-messaging flow from the view model's state stream, showing nothing, a
 * loading text, the slide UI, or exiting at once on error. For loaded slides, the first slide's
 * template picks which template composable draws them. That template is narrowed to a single-page
 * variant when there is exactly one slide. Each template's exit callback goes through a private
 * handler that maps the reason with toExitReason before calling the caller's onExit. The view
 * model is also the tracker handed to every template.
 */
package com.avast.android.campaigns.fragment.templatemessaging.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.avast.android.campaigns.fragment.templatemessaging.tracking.TemplateMessagingTracker
import com.avast.android.campaigns.fragment.templatemessaging.ui.template1.UiTemplateMessagingTemplate1
import com.avast.android.campaigns.fragment.templatemessaging.ui.template1.showSinglePage
import com.avast.android.campaigns.fragment.templatemessaging.ui.template2.UiTemplateMessagingTemplate2
import com.avast.android.campaigns.fragment.templatemessaging.ui.template2.UiTemplateMessagingTemplate2SinglePage
import com.avast.android.campaigns.fragment.templatemessaging.ui.template3.UiTemplateMessagingTemplate3
import com.avast.android.campaigns.fragment.templatemessaging.viewModel.TemplateMessagingViewModel
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingSlide
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingTemplate
import com.avast.android.ui.compose.UiThemeInterop

@Composable
fun TemplateMessagingScreen(
    viewModel: TemplateMessagingViewModel,
    onExit: (ExitReason) -> Unit,
    deeplinkCallback: (Any?) -> Unit,
) {
    // Collection starts from Initial, so the first frame shows nothing until the flow emits; each
    // new state recomposes the when below.
    val viewState by viewModel.state().collectAsState(initial = TemplateMessagingViewModel.State.Initial)

    UiThemeInterop {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Binding the state to a local lets each branch smart-cast it to its subtype.
            when (val state = viewState) {
                is TemplateMessagingViewModel.State.Loading -> {
                    LoadingScreen()
                }

                is TemplateMessagingViewModel.State.Loaded -> {
                    LoadedScreen(
                        tracker = viewModel,
                        slides = state.getSlides(),
                        onExit = onExit,
                        deeplinkCallback = deeplinkCallback
                    )
                }

                is TemplateMessagingViewModel.State.Error -> {
                    // This runs during composition, so onExit is called again whenever this branch
                    // recomposes. A null message becomes "Unknown error", while the cause is
                    // passed unchanged.
                    onExit(ExitReason.Error(state.getMessage() ?: "Unknown error", state.getCause()))
                }

                is TemplateMessagingViewModel.State.Initial -> {
                    // Nothing is shown before loading starts.
                }
            }
        }
    }
}

/**
 * A centered placeholder text with 32 dp padding, shown only while the state is Loading.
 */
@Composable
private fun LoadingScreen() {
    Row(
        modifier = Modifier
            .padding(32.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        Text(
            text = "Loading...",
        )
    }
}

/**
 * Picks one template composable for the slides and reports the slide count to the tracker once.
 */
@Composable
private fun LoadedScreen(
    tracker: TemplateMessagingTracker,
    slides: List<TemplateMessagingSlide>,
    onExit: (ExitReason) -> Unit,
    deeplinkCallback: (Any?) -> Unit,
) {
    // Keyed on Unit, the effect runs once when this screen enters composition. trackFinished
    // therefore gets the slide count seen then and is not called again if later recompositions
    // bring different slides.
    LaunchedEffect(Unit) {
        tracker.trackFinished(slides.size)
    }

    // Only the first slide's template is read; an empty list falls back to TEMPLATE1.
    var template =
        slides.firstOrNull()?.template ?: TemplateMessagingTemplate.TEMPLATE1
    // One slide narrows TEMPLATE1 or TEMPLATE2 to its single-page variant. For example, one
    // TEMPLATE2 slide becomes TEMPLATE2_SINGLE_PAGE and three TEMPLATE2 slides stay TEMPLATE2. An
    // empty list stays TEMPLATE1 because its size is 0.
    template = if (slides.size == 1 && template == TemplateMessagingTemplate.TEMPLATE1) {
        TemplateMessagingTemplate.TEMPLATE1_SINGLE_PAGE
    } else if (slides.size == 1 && template == TemplateMessagingTemplate.TEMPLATE2) {
        TemplateMessagingTemplate.TEMPLATE2_SINGLE_PAGE
    } else {
        template
    }

    // TEMPLATE1, and any template value not listed here, falls to the else branch and the paged
    // template 1 UI.
    when (template) {
        TemplateMessagingTemplate.TEMPLATE1_SINGLE_PAGE -> {
            showSinglePage(
                slides = slides,
                tracker = tracker,
                onExit = { exitReason -> onTemplate1SinglePageExit(onExit, exitReason) },
                onDeeplink = deeplinkCallback
            )
        }

        TemplateMessagingTemplate.TEMPLATE2 -> {
            UiTemplateMessagingTemplate2(
                slides = slides,
                onExit = { exitReason -> onTemplate2Exit(onExit, exitReason) },
                onDeeplink = deeplinkCallback,
                tracker = tracker
            )
        }

        TemplateMessagingTemplate.TEMPLATE2_SINGLE_PAGE -> {
            UiTemplateMessagingTemplate2SinglePage(
                slides = slides,
                tracker = tracker,
                onExit = { exitReason -> onTemplate2SinglePageExit(onExit, exitReason) },
                onDeeplink = deeplinkCallback
            )
        }

        TemplateMessagingTemplate.TEMPLATE3 -> {
            UiTemplateMessagingTemplate3(
                slides = slides,
                onExit = { exitReason -> onTemplate3Exit(onExit, exitReason) },
                onDeeplink = deeplinkCallback,
                tracker = tracker
            )
        }

        else -> {
            UiTemplateMessagingTemplate1(
                slides = slides,
                tracker = tracker,
                onExit = { exitReason -> onDefaultTemplateExit(onExit, exitReason) },
                onDeeplink = deeplinkCallback
            )
        }
    }
}

/**
 * This handler and the four below apply the same conversion, so every template reports its exit to
 * the caller the same way.
 */
private fun onTemplate2SinglePageExit(
    onExit: (ExitReason) -> Unit,
    exitReason: ExitReason
) {
    onExit(exitReason.toExitReason())
}

private fun onTemplate2Exit(
    onExit: (ExitReason) -> Unit,
    exitReason: ExitReason
) {
    onExit(exitReason.toExitReason())
}

private fun onDefaultTemplateExit(
    onExit: (ExitReason) -> Unit,
    exitReason: ExitReason
) {
    onExit(exitReason.toExitReason())
}

private fun onTemplate3Exit(
    onExit: (ExitReason) -> Unit,
    exitReason: ExitReason
) {
    onExit(exitReason.toExitReason())
}

private fun onTemplate1SinglePageExit(
    onExit: (ExitReason) -> Unit,
    exitReason: ExitReason
) {
    onExit(exitReason.toExitReason())
}

// Helper extension function to convert exitReason to ExitReason
private fun Any.toExitReason(): ExitReason {
    // Matching is on the reason's string form: only a value whose toString is exactly "Complete"
    // or "Skip" maps to those reasons. Any other string form yields a new Error with the message
    // "Unknown exit reason" and no cause.
    return when {
        toString() == "Complete" -> ExitReason.Complete
        toString() == "Skip" -> ExitReason.Skip
        else -> ExitReason.Error("Unknown exit reason", null)
    }
}
