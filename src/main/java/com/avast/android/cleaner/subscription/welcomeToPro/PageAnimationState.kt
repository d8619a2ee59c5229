/*
 * Groups the animated values for one page of a welcome screen. The image, button, title and
 * description each get their own alpha and horizontal offset, so the four elements can fade and
 * slide independently. Each Animatable holds its own current value, which the page reads while it
 * animates.
 */
package com.avast.android.cleaner.subscription.welcomeToPro

import androidx.compose.animation.core.Animatable

data class PageAnimationState(
    val imageAlpha: Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    val imageTranslationX: Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    val buttonAlpha: Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    val buttonTranslationX: Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    val titleAlpha: Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    val titleTranslationX: Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    val descAlpha: Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    val descTranslationX: Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
)
