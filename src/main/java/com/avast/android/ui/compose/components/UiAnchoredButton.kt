/*
 * Builds two bottom-anchored button bars: a vertical stack with a full-width primary button and an
 * optional secondary one, and a pager bar with a secondary text button, a dot indicator and a
 * primary text button. In the pager bar both buttons route through handlePageChange, which
 * launches on a scope tied to the composition and either advances pagerState by one page or calls
 * onPagerFinished on the last page. The indicator reads pagerState.currentPage, so it redraws as
 * pages change. The primary button's chevron follows the layout direction.
 */
package com.avast.android.ui.compose.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Preview of the vertical variant with both buttons shown.
 */
@Composable
private fun PreviewAnchoredButtons() {
    Surface {
        UiAnchoredButtonVertical(
            primaryOnClick = { },
            secondaryOnClick = { },
            primaryText = "Hello world",
            secondaryText = "Hello world!"
        )
    }
}

/**
 * Both branches use SECONDARY type, so isTextButton changes only the visual form of the button,
 * not its role.
 */
@Composable
private fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    isTextButton: Boolean,
    enabled: Boolean
) {
    if (isTextButton) {
        UiButtonText(
            modifier = modifier,
            type = UiButtonType.SECONDARY,
            text = text,
            onClick = { onClick() },
            enabled = enabled
        )
    } else {
        UiButton(
            modifier = modifier,
            type = UiButtonType.SECONDARY,
            text = text,
            onClick = { onClick() },
            enabled = enabled
        )
    }
}

/**
 * With secondaryText null only the primary button renders and secondaryOnClick is never used,
 * which is why it can default to a no-op. enabled and isTextButton are passed only to the
 * secondary button.
 */
@Composable
fun UiAnchoredButtonVertical(
    modifier: Modifier = Modifier,
    primaryOnClick: () -> Unit,
    secondaryOnClick: () -> Unit = {},
    primaryText: String,
    secondaryText: String? = null,
    isTextButton: Boolean = false,
    enabled: Boolean = true
) {
    Surface(color = UiTheme.colors.background) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            UiButton(
                modifier = Modifier.fillMaxWidth(),
                text = primaryText,
                onClick = { primaryOnClick() }
            )
            if (secondaryText != null) {
                // The spacer sits inside the null check so no 8dp gap is left when the secondary
                // button is absent.
                Spacer(Modifier.height(8.dp))
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { secondaryOnClick() },
                    text = secondaryText,
                    isTextButton = isTextButton,
                    enabled = enabled
                )
            }
        }
    }
}

/**
 * Draws one circle per page, filled for the current page and hollow for the others.
 */
@Composable
private fun PagerIndicator(modifier: Modifier = Modifier, state: PagerState, pageCount: Int) {
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterHorizontally)
        ) {
            repeat(pageCount) { iteration ->
                val indicatorSize = 8.dp
                // Example: with currentPage 2 of 4 pages, the third dot fills with primary and the
                // other three stay transparent, showing only their primary-colored border ring.
                val color = if (iteration == state.currentPage) {
                    UiTheme.colors.primary
                } else {
                    Color.Transparent
                }
                // Each dot keeps its own animation state through its position in the repeat loop,
                // so the fill fades in and out as the current page moves.
                val animatedColor by animateColorAsState(
                    targetValue = color,
                    label = ""
                )
                // Padding is applied before size, so each dot is 8dp wide with 4dp around it,
                // leaving 8dp between neighbouring dots.
                Box(
                    modifier = Modifier
                        .padding(indicatorSize / 2)
                        .background(animatedColor, CircleShape)
                        .border(1.dp, UiTheme.colors.primary, CircleShape)
                        .size(indicatorSize)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}


/**
 * The icon default is resolved during composition from the current layout direction.
 */
@Composable
fun UiPagerAnchoredButton(
    modifier: Modifier = Modifier,
    primaryOnClick: () -> Unit,
    secondaryOnClick: () -> Unit,
    onPagerFinished: () -> Unit,
    pagerState: PagerState,
    primaryText: String,
    icon: Int? = getChevronIconRes(),
    secondaryText: String,
    enabled: Boolean = true
) {
    // Jobs launched from this scope are cancelled when the bar leaves the composition.
    val scope = rememberCoroutineScope()
    Surface(color = UiTheme.colors.background) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(80.dp)
                .padding(horizontal = 16.dp)
        ) {
            UiButtonText(
                modifier = Modifier.align(Alignment.CenterVertically),
                type = UiButtonType.SECONDARY,
                text = secondaryText,
                onClick = {
                    handlePageChange(scope, pagerState, secondaryOnClick, onPagerFinished)
                },
                enabled = enabled
            )
            // weight(1f) gives the indicator all the width left between the two buttons, which
            // centres the dots.
            PagerIndicator(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .fillMaxHeight(),
                state = pagerState,
                pageCount = pagerState.pageCount
            )
            UiButtonText(
                modifier = Modifier.align(Alignment.CenterVertically),
                type = UiButtonType.PRIMARY,
                text = primaryText,
                icon = icon,
                onClick = {
                    handlePageChange(scope, pagerState, primaryOnClick, onPagerFinished)
                },
                enabled = enabled
            )
        }
    }
}

@Composable
private fun getChevronIconRes(): Int {
    val direction = LocalLayoutDirection.current
    // Right-to-left layouts get the left chevron, so the icon points in the reading direction.
    return if (direction == LayoutDirection.Ltr) {
        R.drawable.ic_chevron_right
    } else {
        R.drawable.ic_chevron_left
    }
}

// Moves to the next page, or reports the end of the pager when already on the last page
private fun handlePageChange(
    scope: CoroutineScope,
    pagerState: PagerState,
    onPageChange: () -> Unit,
    onPagerFinished: () -> Unit
): Job {
    // Runs in a coroutine because animateScrollToPage suspends.
    return scope.launch {
        val currentPage = pagerState.currentPage
        val nextPage = currentPage + 1
        // Example: with pageCount 3 on page 2, nextPage is 3, so onPagerFinished runs and nothing
        // scrolls. On page 0 it scrolls to page 1 instead. With pageCount 0, nextPage 1 is already
        // past the end, so the pager is reported finished.
        if (nextPage >= pagerState.pageCount) {
            onPagerFinished()
        } else {
            pagerState.animateScrollToPage(nextPage)
            // onPageChange runs only after the scroll animation completes, so it is skipped if the
            // scope is cancelled mid-scroll.
            onPageChange()
        }
    }
}
