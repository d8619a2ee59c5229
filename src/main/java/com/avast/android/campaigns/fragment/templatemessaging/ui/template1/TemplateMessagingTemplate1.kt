/*
 * Renders a deck of template-1 slides by handing them to the shared story-based template. That
 * template is given the slides, callbacks and tracker, and it calls back with a page state for
 * each page. For each page, this code reports the matching slide to the tracker once and then
 * draws the page through UiTemplateMessagingTemplate1Content. A one-slide sample deck drives a
 * design-time preview that uses PreviewTracker and no-op callbacks.
 */
package com.avast.android.campaigns.fragment.templatemessaging.ui.template1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.tooling.preview.Preview

import com.avast.android.campaigns.fragment.templatemessaging.ui.ExitReason
import com.avast.android.campaigns.fragment.templatemessaging.tracking.TemplateMessagingTracker
import com.avast.android.campaigns.fragment.templatemessaging.ui.common.PreviewTracker
import com.avast.android.campaigns.fragment.templatemessaging.ui.common.UiTemplateMessagingStoryBasedTemplate
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingAnalytics
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingBottomNavigation
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingIllustration
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingNavAction
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingSlide
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingSlideshow
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingTemplate
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingText
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingTopNavigation
import com.avast.android.campaigns.internal.templatemessaging.model.durationOrZero

/**
 * onExit and onDeeplink are passed through unchanged. The only tracking call made directly here is
 * trackSlideShown; anything else the tracker receives comes from the shared template.
 */
@Composable
internal fun UiTemplateMessagingTemplate1(
    slides: List<TemplateMessagingSlide>,
    tracker: TemplateMessagingTracker,
    onExit: (ExitReason) -> Unit,
    onDeeplink: (deepLink: String) -> Unit,
) {
    // The trailing lambda is the per-page content slot. Each page state it receives is used both
    // to find the slide for analytics and to render the page.
    UiTemplateMessagingStoryBasedTemplate(
        slides = slides,
        onExit = onExit,
        onDeeplink = onDeeplink,
        tracker = tracker
    ) { pageState ->
        // Reports the slide matching the current page as shown
        LaunchedEffect(Unit) {
            // Slides are matched by analytics slideId, so a slide without analytics is never
            // reported. If a slideId repeats, find and indexOf both use the first such slide. For
            // example, a match on the second of three slides reports slideIndex 1 and slidesCount
            // 3. Multiplying the durationOrZero result by 1000L gives a Long, so a duration of 5 is
            // reported as 5000 milliseconds.
            slides.find { it.analytics?.slideId == pageState.slideId }?.let { slide ->
                tracker.trackSlideShown(
                    slideId = requireNotNull(slide.analytics).slideId,
                    slideIndex = slides.indexOf(slide),
                    slidesCount = slides.size,
                    duration = 1000L * durationOrZero(slide.slideshow?.duration)
                )
            }
        }

        // Rendering happens after the effect is scheduled, but it does not depend on tracking
        // succeeding or finding a slide.
        UiTemplateMessagingTemplate1Content(pageState)
    }
}

/**
 * A single fully populated slide used only by the preview. It covers the illustration, title,
 * body, a Skip forward button, a Next bottom button and analytics ids.
 */
private val sampleSlides =
    listOf(
        TemplateMessagingSlide(
            slideshow = TemplateMessagingSlideshow(position = 0, duration = 1000),
            template = TemplateMessagingTemplate.TEMPLATE1,
            title = TemplateMessagingText("Keep your device protected"),
            body = TemplateMessagingText("Against ransomware, malware, spyware, and other online threats."),
            illustration =
                TemplateMessagingIllustration(
                    size = TemplateMessagingIllustration.Size.M,
                    path =
                        "https://static.example/img/media-image-1.png",
                ),
            topNavigation = TemplateMessagingTopNavigation(
                actionEnd = TemplateMessagingNavAction(
                    text = "Skip",
                    action = TemplateMessagingNavAction.Action.Skip,
                    icon = null
                )
            ),
            bottomNavigation = TemplateMessagingBottomNavigation(
                nextText = "Next",
                style = TemplateMessagingBottomNavigation.Style.BUTTON
            ),
            analytics = TemplateMessagingAnalytics(
                onboardingId = "onboardingId",
                slideId = "slideId",
                testId = "testId",
                testVariant = "testVariant",
                screenId = "screenId"
            )
        )
    )

@Preview
@Composable
private fun Preview() {
    // The exit and deeplink callbacks are empty, so tapping Skip, Next or a link in the preview
    // has no outside effect.
    UiTemplateMessagingTemplate1(
        slides = sampleSlides,
        tracker = PreviewTracker,
        onExit = {},
        onDeeplink = {},
    )
}
