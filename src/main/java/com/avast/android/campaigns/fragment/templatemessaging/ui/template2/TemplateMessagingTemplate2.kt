/*
 * Renders the second messaging template as a story-style sequence of slides. Paging, exits and
 * deeplinks are handed to UiTemplateMessagingStoryBasedTemplate, and this code supplies each
 * page's content through its trailing lambda. For each page it finds the slide whose analytics
 * slideId equals the page state's slideId and reports it to the tracker. The report carries the
 * slide's position, the slide count and a scaled duration. It then calls renderContent with the
 * same state.
 */
package com.avast.android.campaigns.fragment.templatemessaging.ui.template2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.avast.android.campaigns.fragment.templatemessaging.tracking.TemplateMessagingTracker
import com.avast.android.campaigns.fragment.templatemessaging.ui.ExitReason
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
 * Public entry point whose four parameters are forwarded unchanged; the tracker is used both by
 * the shared template and directly here for slide-shown events.
 */
@Composable
internal fun UiTemplateMessagingTemplate2(
  slides: List<TemplateMessagingSlide>,
  onExit: (ExitReason) -> Unit,
  onDeeplink: (String) -> Unit,
  tracker: TemplateMessagingTracker
) {

  UiTemplateMessagingStoryBasedTemplate(
    slides = slides,
    tracker = tracker,
    onExit = onExit,
    onDeeplink = onDeeplink
  ) { state ->

    // Tracks the slide that belongs to the current page once the page is shown
    LaunchedEffect(Unit) {
      // Keyed on Unit, so the effect runs once when this page content enters composition, not on
      // later recompositions. Slides without analytics never match. If several slides share a
      // slideId, the first in list order wins, and if none matches nothing is tracked.
      val slide = slides.firstOrNull { it.analytics?.slideId == state.slideId }
      if (slide != null) {
        // Arguments are the slide id, its zero-based index from indexOf, the slide count and
        // durationOrZero's result times 1000. For example, the second of three slides gives index
        // 1 with size 3, and a duration result of 5 is sent as 5000L.
        tracker.trackSlideShown(
          requireNotNull(slide.analytics).slideId,
          slides.indexOf(slide),
          slides.size,
          1000L * durationOrZero(slide.slideshow?.duration)
        )
      }
    }

    // Called in the same composition as the effect; the effect's coroutine starts only after
    // composition, so tracking never holds up this call.
    renderContent(state)
  }
}

/**
 * Preview that composes the template with the one-slide sample, no-op exit and deeplink handlers,
 * and PreviewTracker.
 */
@Composable
private fun Preview() {
  UiTemplateMessagingTemplate2(
    slides = previewSlides,
    onExit = ::ignoreExitReason,
    onDeeplink = ::ignoreDeeplink,
    tracker = PreviewTracker
  )
}

private fun ignoreExitReason(exitReason: ExitReason) = Unit

private fun ignoreDeeplink(deepLink: String) = Unit

/**
 * Single sample slide whose analytics slideId is the literal "slideId", so the tracking effect
 * reports it only when the shared template's page state carries that same id.
 */
private val previewSlides = listOf(
  TemplateMessagingSlide(
    slideshow = TemplateMessagingSlideshow(
      position = 0,
      duration = 1000
    ),
    template = TemplateMessagingTemplate.TEMPLATE2,
    title = TemplateMessagingText(text = "Keep your device protected"),
    body = TemplateMessagingText(
      text = "Against ransomware, malware, spyware, and other online threats."
    ),
    illustration = TemplateMessagingIllustration(
      size = TemplateMessagingIllustration.Size.M,
      path = "https://cdn.example/img/media-image-1.png"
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
