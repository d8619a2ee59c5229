/*
 * Renders a paged slide screen from a list of TemplateMessagingSlide values: each slide is
 * flattened into a TemplateMessagingTemplate3PageState, the pages are shown in a horizontal
 * viewer, and a top bar and a bottom card are layered over it inside one Box. A single remembered
 * page index is shared by all of them: swipes in the viewer and the bottom buttons write it, while
 * the dot paginator and the bottom card read it. Bottom button presses go through
 * handleActionClick, which moves the index, reports prev/next to the tracker or ends the flow
 * through onExit, and top-bar actions go through onTopNavAction.
 */
package com.avast.android.campaigns.fragment.templatemessaging.ui.template3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage as SingletonAsyncImage
import com.avast.android.campaigns.fragment.templatemessaging.data.TemplateMessagingTemplate3PageState
import com.avast.android.campaigns.fragment.templatemessaging.tracking.TemplateMessagingTracker
import com.avast.android.campaigns.fragment.templatemessaging.ui.ExitReason
import com.avast.android.campaigns.fragment.templatemessaging.ui.common.OnClickAction
import com.avast.android.campaigns.fragment.templatemessaging.ui.common.TemplateMessagingTemplateBottomButtonRow
import com.avast.android.campaigns.fragment.templatemessaging.ui.common.TopNavBarActionButton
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
import com.avast.android.ui.compose.LocalUiContentColor
import com.avast.android.ui.compose.LocalUiTypography
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiContentHeaderLazy
import com.avast.android.ui.compose.components.dotpaginator.UiDotPaginator
import com.avast.android.ui.compose.components.viewer.UiPaginatedHorizontalViewer
import java.io.File

/**
 * Entry composable for the screen; the caller owns what exit and deeplink mean, and this function
 * only decides when to invoke onExit, onDeeplink and the tracker.
 */
@Composable
internal fun UiTemplateMessagingTemplate3(
    slides: List<TemplateMessagingSlide>,
    onExit: (ExitReason) -> Unit,
    onDeeplink: (String) -> Unit,
    tracker: TemplateMessagingTracker
) {
    // Rebuilt on each recomposition of this function; every slide must carry analytics with a
    // slideId, otherwise requireNotNull throws IllegalArgumentException while composing. A slide
    // without bottomNavigation falls back to the BUTTON style with no button texts.
    val pageStates = slides.map {
        TemplateMessagingTemplate3PageState(
            slideId = requireNotNull(it.analytics?.slideId),
            title = it.title?.text,
            body = it.body?.text,
            illustrationUrl = it.illustration.path,
            buttonStartText = it.bottomNavigation?.prevText,
            buttonEndText = it.bottomNavigation?.nextText,
            buttonStyle = it.bottomNavigation?.style ?: TemplateMessagingBottomNavigation.Style.BUTTON
        )
    }

    // Expects at least one slide: with an empty list the count is 0 and BottomBarContent still
    // indexes page 0, which throws.
    val totalPageCount = pageStates.size
    // Remembered so the current page survives recomposition; it starts at the first page and is
    // the single source of truth for the viewer, paginator and bottom buttons.
    val currentPageIndex = remember { mutableIntStateOf(0) }

    // Children of this Box are stacked in order, so the top bar and bottom card are drawn over the
    // page viewer rather than beside it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The viewer is controlled: it shows currentPageIndex and reports swipes back through
        // onCurrentPageIndexChanged, which writes the same state the bottom buttons change.
        UiPaginatedHorizontalViewer(
            pageCount = totalPageCount,
            currentPageIndex = currentPageIndex.intValue,
            onCurrentPageIndexChanged = { currentPageIndex.intValue = it },
            itemContent = { pageIndex ->
                val state = pageStates[pageIndex]
                LaunchedEffect(Unit) {
                    // LaunchedEffect keyed on Unit runs once each time this page's content enters
                    // composition, so a page is reported again if it leaves and later re-enters.
                    // Tracking happens only when a slide with this page's slideId is found in the
                    // input list.
                    slides.find { it.analytics?.slideId == state.slideId }?.let {
                        // Reports the zero-based page index and the page count, e.g. (slideId2, 1,
                        // 3) for the second of three pages.
                        tracker.trackSlideShown(state.slideId, pageIndex, totalPageCount)
                    }
                }
                PageContent(state)
            }
        )
        // Takes its actions only from the first slide, so the top buttons stay the same on every
        // page.
        TopBarContent(
            onExit = onExit,
            slides = slides,
            onDeeplink = onDeeplink
        )
        // The lambda captures the state object itself, not its current value, so handleActionClick
        // reads and writes the live page index on each click.
        BottomBarContent(
            pageStates = pageStates,
            totalPageCount = totalPageCount,
            pageIndex = currentPageIndex.intValue,
            action = OnClickAction { handleActionClick(currentPageIndex, onExit, tracker, totalPageCount, onDeeplink, it) }
        )
    }
}

@Composable
internal fun BoxScope.TopBarContent(
    slides: List<TemplateMessagingSlide>,
    onExit: (ExitReason) -> Unit,
    onDeeplink: (String) -> Unit
) {
    // Either corner button may be absent; when topNavigation or an action is null, nothing is
    // drawn in that corner.
    val navigation = slides.firstOrNull()?.topNavigation
    // One shared handler for both corners; the action's own type decides whether it skips or opens
    // a deeplink.
    val onAction = { it: TemplateMessagingNavAction -> onTopNavAction(onExit, onDeeplink, it) }
    navigation?.actionStart?.let {
        TopNavBarActionButton(
            modifier = Modifier.align(Alignment.TopStart).padding(horizontal = 8.dp, vertical = 8.dp),
            action = it,
            onClickAction = onAction
        )
    }
    navigation?.actionEnd?.let {
        TopNavBarActionButton(
            modifier = Modifier.align(Alignment.TopEnd).padding(horizontal = 8.dp, vertical = 8.dp),
            action = it,
            onClickAction = onAction
        )
    }
}

/**
 * Bottom card pinned to the bottom edge with square corners and a 16dp shadow; its layout and
 * button texts follow the current page, so the buttons change as the page changes.
 */
@Composable
private fun BoxScope.BottomBarContent(
    pageStates: List<TemplateMessagingTemplate3PageState>,
    totalPageCount: Int,
    pageIndex: Int,
    action: OnClickAction
) {
    Card(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(0.dp),
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors().copy(
            containerColor = UiTheme.colors.surface,
            contentColor = UiTheme.colors.onSurface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 16.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Re-read on every recomposition, so a page change picks the matching button texts and
            // style.
            val state = pageStates[pageIndex]
            // BUTTON stacks the dots above full buttons; any other style puts text buttons and
            // dots into one overlapping row.
            if (state.buttonStyle == TemplateMessagingBottomNavigation.Style.BUTTON) {
                ColumnWithPaginatorRowAndButtonsRow(
                    state,
                    totalPageCount,
                    pageIndex,
                    action
                )
            } else {
                SingleRowWithTextButtonsAndPaginator(
                    state,
                    totalPageCount,
                    pageIndex,
                    action
                )
            }
            // Optional extra line under the buttons, drawn only when the page state carries one.
            state.underCtaText?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                    color = LocalUiContentColor.current,
                    style = UiTheme.typography.body,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Vertical layout: the dot paginator on top and the button row 14dp below it, both centred.
 */
@Composable
private fun ColumnWithPaginatorRowAndButtonsRow(
    state: TemplateMessagingTemplate3PageState,
    totalPageCount: Int,
    pageIndex: Int,
    action: OnClickAction
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        UiDotPaginator(
            count = totalPageCount,
            selectedIndex = pageIndex
        )
        TemplateMessagingTemplateBottomButtonRow(
            buttonStyle = TemplateMessagingBottomNavigation.Style.BUTTON,
            modifier = Modifier.padding(top = 14.dp),
            prevText = state.buttonStartText,
            nextText = state.buttonEndText,
            onCtaClick = action
        )
    }
}

/**
 * Overlapping layout: the dots and the TEXT-style button row share one Box centred on the same
 * spot, so the dots sit between the start and end text buttons.
 */
@Composable
private fun SingleRowWithTextButtonsAndPaginator(
    state: TemplateMessagingTemplate3PageState,
    totalPageCount: Int,
    pageIndex: Int,
    action: OnClickAction
) {
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        UiDotPaginator(
            count = totalPageCount,
            selectedIndex = pageIndex
        )
        TemplateMessagingTemplateBottomButtonRow(
            buttonStyle = TemplateMessagingBottomNavigation.Style.TEXT,
            prevText = state.buttonStartText,
            nextText = state.buttonEndText,
            onCtaClick = action
        )
    }
}

/**
 * One page: header at the top, then a bordered card with the illustration filling the rest of the
 * height.
 */
@Composable
private fun PageContent(state: TemplateMessagingTemplate3PageState) {
    // The 56dp top padding leaves room for the corner buttons that TopBarContent draws over the
    // page.
    Column(
        modifier = Modifier.fillMaxSize().padding(start = 20.dp, top = 56.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null title becomes an empty string so the header always receives a title, while a null
        // body leaves out the subtitle.
        UiContentHeaderLazy(
            title = state.title.orEmpty().toLazyAnnotatedString(),
            modifier = Modifier.padding(top = 16.dp),
            description = state.body?.toLazyAnnotatedString(),
            titleStyle = LocalUiTypography.current.headline
        )
        Card(
            modifier = Modifier.fillMaxSize().padding(start = 8.dp, end = 8.dp),
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            colors = CardDefaults.cardColors().copy(
                containerColor = UiTheme.colors.background,
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 16.dp),
            border = BorderStroke(
                width = 6.dp,
                color = Color(0xFFBCBCBC)
            )
        ) {
            // The illustration path is wrapped in a File before it is handed to the image loader;
            // the image is cropped to fill the card and anchored at its top edge.
            SingletonAsyncImage(
                model = File(state.illustrationUrl),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Applies one bottom-bar click to the shared page state; on the first or last page the click ends
 * the flow instead of moving.
 */
private fun handleActionClick(
    pageIndex: MutableIntState,
    onExit: (ExitReason) -> Unit,
    tracker: TemplateMessagingTracker,
    totalPageCount: Int,
    onDeeplink: (String) -> Unit,
    type: OnClickAction.ActionType
) {
    when (type) {
        OnClickAction.ActionType.StartButton -> {
            // Start on the first page means Skip and is not reported as a prev CTA.
            if (pageIndex.intValue == 0) {
                onExit(ExitReason.Skip)
            } else {
                tracker.trackCta("prev")
                // With a positive index the modulo never wraps, e.g. page 2 of 3 gives (2 - 1) % 3
                // = 1.
                pageIndex.intValue = (pageIndex.intValue - 1) % totalPageCount
            }
        }

        OnClickAction.ActionType.EndButton -> {
            // End on the last page means Complete, so the index is never pushed past
            // totalPageCount - 1.
            if (pageIndex.intValue == totalPageCount - 1) {
                onExit(ExitReason.Complete)
            } else {
                tracker.trackCta("next")
                // For example page 0 of 3 gives (0 + 1) % 3 = 1; the last page never reaches this
                // line because it exits above.
                pageIndex.intValue = (pageIndex.intValue + 1) % totalPageCount
            }
        }

        is OnClickAction.ActionType.LinkAction -> {
            // Link clicks only forward the URL; they neither track a CTA nor change the page.
            onDeeplink(type.url)
        }
    }
}

/**
 * Maps a top-bar action to the screen callbacks: Skip exits with ExitReason.Skip and Deeplink
 * forwards its link.
 */
private fun onTopNavAction(
    onExit: (ExitReason) -> Unit,
    onDeeplink: (String) -> Unit,
    it: TemplateMessagingNavAction
) {
    when (val action = it.action) {
        is TemplateMessagingNavAction.Action.Skip -> {
            onExit(ExitReason.Skip)
        }

        is TemplateMessagingNavAction.Action.Deeplink -> {
            onDeeplink(action.deeplink)
        }
    }
}

/**
 * Three TEMPLATE3 sample slides: the first has only a Next button and an end-side Skip action, the
 * middle one has Back and Next with markup in its title, and the last has no title or body and
 * ends with Finish, which covers every bottom-button case in handleActionClick.
 */
private val slides = listOf(
    TemplateMessagingSlide(
        slideshow = TemplateMessagingSlideshow(position = 0, duration = 1000),
        template = TemplateMessagingTemplate.TEMPLATE3,
        title = TemplateMessagingText("Keep your device protected"),
        body = TemplateMessagingText("Against ransomware, malware, spyware, and other online threats."),
        illustration = TemplateMessagingIllustration(
            path = "https://static.example/web/img/media-image-1.png",
            size = TemplateMessagingIllustration.Size.M
        ),
        topNavigation = TemplateMessagingTopNavigation(
            actionEnd = TemplateMessagingNavAction(
                text = "Skip",
                action = TemplateMessagingNavAction.Action.Skip,
                null
            )
        ),
        bottomNavigation = TemplateMessagingBottomNavigation(nextText = "Next"),
        analytics = TemplateMessagingAnalytics(
            onboardingId = "onboardingId",
            slideId = "slideId1",
            testId = "testId",
            testVariant = "testVariant",
            screenId = "screenId"
        )
    ),
    TemplateMessagingSlide(
        slideshow = TemplateMessagingSlideshow(position = 1, duration = 1000),
        template = TemplateMessagingTemplate.TEMPLATE3,
        title = TemplateMessagingText(text = "Your IP address:<br/><font color=\"@{success}\">192.168.0.2</font>"),
        body = null,
        illustration = TemplateMessagingIllustration(
            path = "https://static.example/web/img/media-image-1.png",
            size = TemplateMessagingIllustration.Size.M
        ),
        bottomNavigation = TemplateMessagingBottomNavigation(prevText = "Back", nextText = "Next"),
        analytics = TemplateMessagingAnalytics(
            onboardingId = "onboardingId",
            slideId = "slideId2",
            testId = "testId",
            testVariant = "testVariant",
            screenId = "screenId"
        )
    ),
    TemplateMessagingSlide(
        slideshow = TemplateMessagingSlideshow(position = 2, duration = 1000),
        template = TemplateMessagingTemplate.TEMPLATE3,
        title = null,
        body = null,
        illustration = TemplateMessagingIllustration(
            path = "https://static.example/web/img/media-image-1.png",
            size = TemplateMessagingIllustration.Size.M
        ),
        bottomNavigation = TemplateMessagingBottomNavigation(prevText = "Back", nextText = "Finish"),
        analytics = TemplateMessagingAnalytics(
            onboardingId = "onboardingId",
            slideId = "slideId3",
            testId = "testId",
            testVariant = "testVariant",
            screenId = "screenId"
        )
    )

)
