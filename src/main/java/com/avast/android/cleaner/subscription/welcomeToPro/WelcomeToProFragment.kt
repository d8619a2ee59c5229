/*
 * Shows a full-screen, swipeable sequence of welcome pages. Each page has an image, a title, a
 * description and an optional action button, all taken from the view model's UI state.
 * FragmentContent collects that state and hands it to PaginatedWelcomeProScreen. That composable
 * keeps the current and previous page indices and a drag flag in saveable state, feeds drag
 * gestures through a pager drag handler, and passes the combined offset to SharedContent.
 * SharedContent chooses per-element alpha and horizontal translation from either the live drag or
 * a page animation state. Closing, by back press or by the close icon, always goes through
 * showMessageAndClose, which shows a toast before navigating back.
 */
package com.avast.android.cleaner.subscription.welcomeToPro

import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.android.cleaner.fragment.BaseComposeFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.navigateBack
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.translations.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiButtonSmall
import com.avast.android.ui.compose.components.UiButtonType
import com.avast.android.ui.compose.components.UiTopAppBarNavigateUpIcon
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import net.torvador.easyAnvil.core.injectedViewModel
import kotlin.math.abs

/**
 * Hosts the welcome pages in a Compose fragment; the view model is supplied by injection and the
 * screen is reported for tracking.
 */
@Injected
@FragmentDestination
class WelcomeToProFragment : BaseComposeFragment(), TrackedFragment {

    /**
     * Supplies uiState, which drives the pages and the header title, and handles main button
     * clicks for the current page.
     */
    private val viewModel: WelcomeToProViewModel by injectedViewModel()

    /**
     * Together with isFullscreen, this lets the pages use the whole screen with the status bar
     * hidden.
     */
    override val isStatusBarVisible: Boolean
        get() = false

    override val isFullscreen: Boolean = true

    /**
     * Chooses the tracked screen from the user's premium status at the moment it is asked for.
     */
    override val trackedScreen: TrackedScreenList
        get() {
        val entryPoint = EntryPoints.get<PremiumEntryPoint>()
        // Premium is checked before pro-for-free, so a user who matches both is tracked as
        // WELCOME_PRO.
        return when {
            entryPoint.getPremiumService().isPremium() -> TrackedScreenList.WELCOME_PRO
            entryPoint.getProForFreeUtil().isCheckedRecently() -> TrackedScreenList.WELCOME_P4F
            else -> TrackedScreenList.WELCOME_FREE
        }
    }

    @Composable
    override fun FragmentContent() {
        // The lifecycle-aware collection only gathers state while the lifecycle is at least
        // STARTED.
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        // Back press closes the screen with a message
        BackHandler {
            // Back and the close icon share one exit path, so the toast is shown both ways.
            showMessageAndClose()
        }

        PaginatedWelcomeProScreen(
            state = state.value,
            onClose = {
                showMessageAndClose()
            }
        )
    }

    /**
     * Needs the fragment to be attached, because requireContext throws otherwise; the toast is
     * shown before navigating back.
     */
    private fun showMessageAndClose() {
        Toast.makeText(requireContext(), R.string.x1, Toast.LENGTH_LONG).show()
        navigateBack()
    }

    /**
     * Owns all pager state and wires the drag handler, header, page content and indicator dots
     * into one column.
     */
    @Composable
    private fun PaginatedWelcomeProScreen(
        state: WelcomeToProUiState,
        onClose: () -> Unit = {}
    ) {

        // Keep the scroll position over rotation.
        val currentPageIndex = rememberSaveable { mutableIntStateOf(0) }
        // Paired with currentPageIndex so the animation state can tell which page is being left;
        // it is updated in onPageChange.
        val previousPageIndex = rememberSaveable { mutableIntStateOf(0) }
        // Set back to true on every page change, and set false by SharedContent's onDragEnd
        // callback.
        val isVisible = rememberSaveable { mutableStateOf(true) }
        // When generalTitleRes is null the header shows empty text instead of being removed, so
        // the header keeps its minimum height.
        val title = state.generalTitleRes?.let { stringResource(it) } ?: ""

        // Check if app uses RTL language
        val configuration = LocalConfiguration.current
        // Passed on to the page animation state so direction-based motion can follow the layout
        // direction.
        val isRtl = configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

        // Switched on by SharedContent's onDragStart once the first page has come in; from then on,
        // elements follow the finger on top of the animation values.
        val isDraggingInProgress = rememberSaveable { mutableStateOf(false) }
        // Converts the screen width to pixels so it uses the same unit as drag offsets; e.g. 360dp
        // at density 3 gives 1080px.
        val screenWidthPx = with(LocalDensity.current) {
            configuration.screenWidthDp.dp.toPx()
        }

        // Setup and configure pager drag handler for drag interactions
        val dragHandler = rememberPagerDragHandler(
            currentPage = currentPageIndex.intValue,
            totalPages = state.pages.size,
            containerWidthPx = screenWidthPx,
            onPageChange = { previousPage, newPage ->
                previousPageIndex.intValue = previousPage
                currentPageIndex.intValue = newPage
                isVisible.value = true
            }
        )

        // Only the status bar insets are applied as content padding.
        Scaffold(
            contentWindowInsets = WindowInsets.statusBars,
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .testTag("WelcomeToPro.DragHandle")
                    .then(dragHandler.modifier),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header box is marked as a heading and a polite live region, so a title
                // change is announced without interrupting speech.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 100.dp)
                        .background(UiTheme.colors.surface)
                        .semantics {
                            heading()
                            liveRegion = LiveRegionMode.Polite
                        },
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 48.dp)
                            .padding(top = 28.dp, bottom = 20.dp),
                        color = UiTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = UiTheme.typography.headline
                    )

                    // Drawn inside the same box as the centred title, with the box aligning it at
                    // CenterStart; the title's 48dp horizontal padding keeps its text clear of the
                    // icon.
                    UiTopAppBarNavigateUpIcon(
                        imageVector = Icons.Outlined.Close,
                        contentDescription = stringResource(id = com.avast.android.ui.R.string.close),
                        onClick = onClose,
                    )
                }

                // Takes all the height left between the header and the dots, so page content grows
                // or shrinks with the screen.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The offset given is the handler's animated offset plus the raw finger
                    // offset, so both a settling animation and an active drag move the content.
                    SharedContent(
                        pages = state.pages,
                        currentPageIndex = currentPageIndex.intValue,
                        previousPageIndex = previousPageIndex.intValue,
                        dragOffset = dragHandler.dragOffsetAnimatable.value + dragHandler.dragOffsetX,
                        isRtl = isRtl,
                        screenWidthPx = screenWidthPx,
                        isDraggingInProgress = isDraggingInProgress.value,
                        isVisible = isVisible.value,
                        onDragStart = { isDraggingInProgress.value = true },
                        onDragEnd = { isVisible.value = false }
                    )
                }

                // With zero or one page there is nothing to swipe to, so no dots are drawn.
                if (state.pages.size > 1) {
                    HorizontalPagerIndicator(
                        selectedIndex = currentPageIndex.intValue,
                        total = state.pages.size,
                        modifier = Modifier
                            .padding(top = 36.dp)
                    )
                }

                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }

    /**
     * Draws one dot per page and highlights the dot whose index equals selectedIndex.
     */
    @Composable
    private fun HorizontalPagerIndicator(
        selectedIndex: Int,
        total: Int,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each dot is 8dp with 4dp of padding on each side, so dot centres are 16dp apart.
            repeat(total) { index ->
                val color = if (selectedIndex == index) {
                    UiTheme.colors.primary
                } else {
                    UiTheme.colors.divider
                }

                val padding = 4.dp
                Box(
                    modifier = Modifier
                        .padding(horizontal = padding)
                        .size(8.dp)
                        .background(color, CircleShape)
                )
            }
        }
    }

    /**
     * Renders only the current page; its motion and fading come from the drag offset while
     * dragging and from rememberPageAnimationState otherwise.
     */
    @Composable
    private fun SharedContent(
        pages: List<WelcomeToProPage>,
        currentPageIndex: Int,
        previousPageIndex: Int,
        dragOffset: Float,
        isRtl: Boolean,
        screenWidthPx: Float,
        isDraggingInProgress: Boolean,
        isVisible: Boolean,
        onDragStart: () -> Unit,
        onDragEnd: () -> Unit
    ) {
        // Created before the early return below, so it is in place on every composition whatever
        // the guard decides.
        val coroutineScope = rememberCoroutineScope()
        // Draws nothing when there are no pages, or when a restored saveable index is beyond a
        // shorter list, which prevents an out-of-range access.
        if (pages.isEmpty() || currentPageIndex >= pages.size) return

        val currentPage = pages[currentPageIndex]
        // Direction is dropped here; only the distance matters for fading. The signed offset is
        // still used for translation.
        val clampedDragOffset = abs(dragOffset)
        // A fraction of the screen width, e.g. a 270px drag on a 1080px screen gives 0.25.
        val normalizedDragProgress = clampedDragOffset / screenWidthPx

        // Outside a drag the raw offset is ignored and the animation state alone places the
        // elements.
        val appliedDragOffset = if (isDraggingInProgress) {
            dragOffset
        } else {
            0f
        }

        // Fades linearly to zero by half a screen width: progress 0.25 gives 1 - 0.25/0.5 = 0.5,
        // and 0.5 or more gives 0. Despite its name, it is applied to the title and description,
        // not to the image.
        val alphaForImage = when {
            !isDraggingInProgress -> 1f
            normalizedDragProgress >= 0.5f -> 0f
            normalizedDragProgress <= 0f -> 1f
            else -> 1f - (normalizedDragProgress / 0.5f)
        }

        // Gets per-element alpha and offset animations keyed on the page change, visibility and
        // direction; the drag callbacks are passed through to it.
        val animationState = rememberPageAnimationState(
            currentPage = currentPageIndex,
            previousPage = previousPageIndex,
            hasShownInitialPage = !isVisible,
            animateInitialPage = true,
            isRtl = isRtl,
            screenWidthPx = screenWidthPx,
            onInitialPageShown = onDragStart,
            onTransitionComplete = onDragEnd
        )

        val title = stringResource(currentPage.titleResId)
        val description = stringResource(currentPage.descResId)
        // Joined so a screen reader reads the title and description of the page as one
        // announcement.
        val combinedText = "$title, $description"

        // Page content is recreated for each page
        key(currentPageIndex) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 16.dp)
                    .padding(horizontal = 40.dp)
                    .semantics {
                        contentDescription = combinedText
                        liveRegion = LiveRegionMode.Polite
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(currentPage.iconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .width(280.dp)
                        .weight(1f)
                        .graphicsLayer {
                            // While dragging, the image stays fully opaque and moves with the
                            // finger on top of its animated offset.
                            alpha = if (isDraggingInProgress) 1f else animationState.imageAlpha.value
                            translationX = if (isDraggingInProgress) {
                                appliedDragOffset + animationState.imageTranslationX.value
                            } else {
                                animationState.imageTranslationX.value
                            }
                        }
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .graphicsLayer {
                            // While dragging, the title fades by drag distance multiplied by its
                            // animated alpha, and its translation comes only from the animation.
                            alpha = if (isDraggingInProgress) {
                                alphaForImage * animationState.titleAlpha.value
                            } else {
                                animationState.titleAlpha.value
                            }
                            translationX = animationState.titleTranslationX.value
                        },
                    textAlign = TextAlign.Center,
                    style = UiTheme.typography.headline
                )

                Spacer(modifier = Modifier.height(11.dp))

                Text(
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .graphicsLayer {
                            // Same rule as the title: drag-distance fade times the animated alpha
                            // during a drag, animation alone otherwise.
                            alpha = if (isDraggingInProgress) {
                                alphaForImage * animationState.descAlpha.value
                            } else {
                                animationState.descAlpha.value
                            }
                            translationX = animationState.descTranslationX.value
                        },
                    color = UiTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = UiTheme.typography.body
                )

                Spacer(modifier = Modifier.height(52.dp))

                // The button is optional per page.
                currentPage.button?.let { button ->
                    UiButtonSmall(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .graphicsLayer {
                                // The button moves with the drag only while dragging; otherwise
                                // its translation is fixed at zero and only its alpha animates.
                                alpha = if (isDraggingInProgress) 1f else animationState.buttonAlpha.value
                                translationX = if (isDraggingInProgress) {
                                    appliedDragOffset + animationState.buttonTranslationX.value
                                } else {
                                    0f
                                }
                            }
                            .testTag("WelcomeToPro.MainButton"),
                        type = UiButtonType.SECONDARY,
                        text = stringResource(id = button.textRes).uppercase(),
                        onClick = {
                            coroutineScope.launch {
                                // Runs the button of the page captured in this composition; the
                                // call runs in the composable's coroutine scope, which is
                                // cancelled when the content leaves composition.
                                button.onClick(requireActivity(), findNavController())
                            }
                        }
                    )
                } ?: run {
                    // If no button is set, keep its space
                    Spacer(modifier = Modifier.height(48.dp))
                }
            }
        }
    }
}
