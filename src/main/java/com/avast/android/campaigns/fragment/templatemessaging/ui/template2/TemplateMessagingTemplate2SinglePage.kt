/*
 * Renders the single-page variant of the second messaging template by handing slides, tracker,
 * exit and deeplink callbacks to SinglePageTemplate. The content lambda passed in receives the
 * current slide and three further values but emits nothing itself. Everything shown and tracked
 * therefore comes from SinglePageTemplate. A private preview composes it with a one-slide sample
 * matching the story variant's, no-op callbacks and PreviewTracker.
 */
package com.avast.android.campaigns.fragment.templatemessaging.ui.template2

import androidx.compose.runtime.Composable
import com.avast.android.campaigns.fragment.templatemessaging.tracking.TemplateMessagingTracker
import com.avast.android.campaigns.fragment.templatemessaging.ui.ExitReason
import com.avast.android.campaigns.fragment.templatemessaging.ui.common.PreviewTracker
import com.avast.android.campaigns.fragment.templatemessaging.ui.common.UiTemplateMessagingSinglePageBasedTemplate
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingAnalytics
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingBottomNavigation
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingIllustration
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingNavAction
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingSlide
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingSlideshow
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingTemplate
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingText
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingTopNavigation

/**
 * No slide-shown event is sent here directly; the tracker only reaches SinglePageTemplate. The
 * parameter order differs from UiTemplateMessagingTemplate2, with tracker before onExit, so
 * positional calls cannot be swapped between the two.
 */
@Composable
internal fun UiTemplateMessagingTemplate2SinglePage(
  slides: List<TemplateMessagingSlide>,
  tracker: TemplateMessagingTracker,
  onExit: (ExitReason) -> Unit,
  onDeeplink: (String) -> Unit
) {

  // The content lambda takes four parameters, and the underscores discard the last three.
  UiTemplateMessagingSinglePageBasedTemplate(
    slides = slides,
    tracker = tracker,
    onExit = onExit,
    onDeeplink = onDeeplink,
    content = { _ ->
    })
}

@Composable
private fun Preview() {
  // PreviewTracker is referenced without a constructor call, so the preview reuses that single
  // value rather than building a tracker.
  val tracker = PreviewTracker
  UiTemplateMessagingTemplate2SinglePage(
    slides = previewSlides,
    tracker = tracker,
    onExit = ::ignoreExitReason,
    onDeeplink = ::ignoreDeeplink
  )
}

/**
 * These handlers are file-private, as is previewSlides below, so they do not clash with the
 * same-named declarations in the other file of this package.
 */
private fun ignoreExitReason(exitReason: ExitReason) = Unit

private fun ignoreDeeplink(deepLink: String) = Unit

/**
 * The analytics slideId here is the literal "slideId". The TEMPLATE2 template value matches the
 * template this file renders.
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
