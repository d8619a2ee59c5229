/*
 * Plays a staggered slide-and-fade entrance for a page's image, button, title and description each
 * time the page index changes. It works out the slide direction from the page order and the layout
 * direction and keeps eight Animatables keyed on the page. One effect per page change moves them
 * off screen and makes them transparent, animates them back in parallel and then calls the two
 * callbacks.
 */
@file:JvmName("PageAnimationStateKt")

package com.avast.android.cleaner.subscription.welcomeToPro

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.launch

@Composable
fun rememberPageAnimationState(
    currentPage: Int,
    previousPage: Int,
    hasShownInitialPage: Boolean,
    animateInitialPage: Boolean,
    isRtl: Boolean,
    screenWidthPx: Float,
    onInitialPageShown: () -> Unit,
    onTransitionComplete: () -> Unit
): PageAnimationState {
    // Equal pages count as backward, so the offset is negative; LTR page 1 to 2 on a 1080 px
    // screen gives initialOffset 1080.
    val isForward = (currentPage > previousPage && !isRtl) || (currentPage < previousPage && isRtl)
    val initialOffset = if (isForward) screenWidthPx else -screenWidthPx
    // Equals !hasShownInitialPage || animateInitialPage: once the initial page has been shown,
    // pages animate only if animateInitialPage is true.
    val shouldAnimate = !(hasShownInitialPage && !animateInitialPage)

    // These starting values only cover the frames before the effect snaps them. The first page
    // starts transparent and in place, and later pages start shifted by initialOffset.
    val imageAlpha = remember(currentPage) {
        Animatable(if (shouldAnimate && !hasShownInitialPage) 0f else 1f)
    }
    val imageTranslation = remember(currentPage) {
        Animatable(if (shouldAnimate && hasShownInitialPage) initialOffset else 0f)
    }
    val buttonTranslation = remember(currentPage) {
        Animatable(if (shouldAnimate && hasShownInitialPage) initialOffset else 0f)
    }
    val buttonAlpha = remember(currentPage) {
        Animatable(if (shouldAnimate && !hasShownInitialPage) 0f else 1f)
    }
    val titleAlpha = remember(currentPage) {
        Animatable(if (shouldAnimate) 0f else 1f)
    }
    val titleTranslation = remember(currentPage) {
        Animatable(if (shouldAnimate && hasShownInitialPage) initialOffset else 0f)
    }
    val descriptionAlpha = remember(currentPage) {
        Animatable(if (shouldAnimate) 0f else 1f)
    }
    val descriptionTranslation = remember(currentPage) {
        Animatable(if (shouldAnimate && hasShownInitialPage) initialOffset else 0f)
    }

    LaunchedEffect(currentPage) {
        if (!shouldAnimate) return@LaunchedEffect

        // The first page ignores page order and always enters from the trailing side:
        // +screenWidthPx in LTR, -screenWidthPx in RTL.
        val animationOffset = if (hasShownInitialPage) {
            if (isForward) screenWidthPx else -screenWidthPx
        } else {
            if (!isRtl) screenWidthPx else -screenWidthPx
        }

        // Set initial states
        imageTranslation.snapTo(animationOffset)
        // Every value is snapped, not left to remember, because the first page's translations were
        // created at 0 but must slide in from animationOffset.
        buttonTranslation.snapTo(animationOffset)
        titleTranslation.snapTo(animationOffset)
        descriptionTranslation.snapTo(animationOffset)

        imageAlpha.snapTo(0f)
        titleAlpha.snapTo(0f)
        descriptionAlpha.snapTo(0f)
        buttonAlpha.snapTo(0f)

        // Start animations with staggered delays
        val imageTranslationJob = launch {
            imageTranslation.animateTo(0f, tween(300, 0, FastOutSlowInEasing))
        }
        val imageAlphaJob = launch {
            imageAlpha.animateTo(1f, tween(300, 0, FastOutSlowInEasing))
        }
        val buttonTranslationJob = launch {
            buttonTranslation.animateTo(0f, tween(300, 0, FastOutSlowInEasing))
        }
        val buttonAlphaJob = launch {
            buttonAlpha.animateTo(1f, tween(300, 0, FastOutSlowInEasing))
        }
        val titleTranslationJob = launch {
            // The title waits 100 ms and the description 150 ms, while the image and button start
            // at once; each tween lasts 300 ms, so the entrance ends at 450 ms.
            titleTranslation.animateTo(0f, tween(300, 100, FastOutSlowInEasing))
        }
        val titleAlphaJob = launch {
            titleAlpha.animateTo(1f, tween(300, 100, FastOutSlowInEasing))
        }
        val descriptionTranslationJob = launch {
            descriptionTranslation.animateTo(0f, tween(300, 150, FastOutSlowInEasing))
        }
        val descriptionAlphaJob = launch {
            descriptionAlpha.animateTo(1f, tween(300, 150, FastOutSlowInEasing))
        }

        // Wait for all animations to complete
        imageTranslationJob.join()
        // If currentPage changes mid-animation, LaunchedEffect cancels this coroutine, the joins
        // throw and neither callback runs.
        imageAlphaJob.join()
        buttonTranslationJob.join()
        buttonAlphaJob.join()
        titleTranslationJob.join()
        titleAlphaJob.join()
        descriptionTranslationJob.join()
        descriptionAlphaJob.join()

        // onInitialPageShown fires only after the first page's entrance, while
        // onTransitionComplete fires after every finished run.
        if (!hasShownInitialPage) {
            onInitialPageShown()
        }
        onTransitionComplete()
    }

    return PageAnimationState(
        imageAlpha = imageAlpha,
        imageTranslationX = imageTranslation,
        buttonAlpha = buttonAlpha,
        buttonTranslationX = buttonTranslation,
        titleAlpha = titleAlpha,
        titleTranslationX = titleTranslation,
        descAlpha = descriptionAlpha,
        descTranslationX = descriptionTranslation
    )
}
