/*
 * Renders template 1 slides as one page. The slide list, tracker and exit and deeplink callbacks
 * pass unchanged to SinglePageTemplate. The lambda given to it draws each slide item as a header
 * with a title and an optional body, followed by the slide's illustration. A preview feeds one
 * sample slide through the same function with callbacks that do nothing.
 */
package com.avast.android.campaigns.fragment.templatemessaging.ui.template1

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.avast.android.campaigns.fragment.templatemessaging.tracking.TemplateMessagingTracker
import com.avast.android.campaigns.fragment.templatemessaging.ui.ExitReason
import com.avast.android.campaigns.fragment.templatemessaging.ui.common.PreviewTracker
import com.avast.android.campaigns.fragment.templatemessaging.ui.common.UiTemplateMessagingSinglePageBasedTemplate
import com.avast.android.campaigns.fragment.templatemessaging.ui.common.toLazyAnnotatedString
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingAnalytics
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingBottomNavigation
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingIllustration
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingNavAction
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingSlide
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingSlideshow
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingTemplate
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingText
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingTopNavigation
import com.avast.android.ui.compose.LocalUiTypography
import com.avast.android.ui.compose.components.UiContentHeaderLazy
import java.io.File

// Sample data shown by the preview.
private val previewSlides = listOf(
    TemplateMessagingSlide(
        TemplateMessagingSlideshow(0, 1000),
        TemplateMessagingTemplate.TEMPLATE1,
        TemplateMessagingText("Keep your device protected"),
        TemplateMessagingText("Against ransomware, malware, spyware, and other online threats."),
        TemplateMessagingIllustration(
            TemplateMessagingIllustration.Size.M,
            "https://cdn.example/media-image-1.png"
        ),
        TemplateMessagingTopNavigation(
            actionEnd = TemplateMessagingNavAction("Skip", TemplateMessagingNavAction.Action.Skip, null)
        ),
        TemplateMessagingBottomNavigation(
            nextText = "Next",
            style = TemplateMessagingBottomNavigation.Style.BUTTON
        ),
        TemplateMessagingAnalytics("onboardingId", "slideId", "testId", "testVariant", "screenId"),
    )
)

/**
 * Adds no state of its own: navigation, tracking and exit handling belong to SinglePageTemplate,
 * and this function only decides how each slide item is drawn.
 */
@Composable
internal fun showSinglePage(
    slides: List<TemplateMessagingSlide>,
    tracker: TemplateMessagingTracker,
    onExit: (ExitReason) -> Unit,
    onDeeplink: (String) -> Unit
) {
    // The arguments are positional, so their order must match SinglePageTemplate's parameters:
    // slides, tracker, exit callback, then deeplink callback.
    UiTemplateMessagingSinglePageBasedTemplate(
        slides,
        tracker,
        onExit,
        onDeeplink,
    ) { item ->
        val typography = LocalUiTypography.current
        // The title is always converted. A null body passes null as the description rather than an
        // empty string, so the header decides how a missing body is shown.
        UiContentHeaderLazy(
            title = item.title.orEmpty().toLazyAnnotatedString(),
            textStyle = typography.textStyle,
            description = item.body?.toLazyAnnotatedString(),
        )
        // The illustration string is wrapped in a File for Coil, and the box is sized from
        // illustrationSize: a width of 120 and a height of 80 give a 120 by 80 dp image, 16 dp
        // below the header, with no content description.
        AsyncImage(
            model = File(item.illustrationUrl),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 16.dp)
                .size(
                    width = item.illustrationSize.width.dp,
                    height = item.illustrationSize.height.dp
                ),
        )
    }
}

/**
 * Shows the sample slide using PreviewTracker, with exit and deeplink callbacks that ignore their
 * input.
 */
@Composable
private fun Preview() {
    val slides = previewSlides
    // The composable is held in a lambda and invoked at once, so it runs in this composition just
    // as a direct call would.
    val content: @Composable () -> Unit = {
        showSinglePage(
            slides = slides,
            tracker = PreviewTracker,
            onExit = {},
            onDeeplink = {}
        )
    }
    content()
}
