/*
 * Bundles the drag modifier, the finger offset and the spring-back animatable that a pager reads
 * to place its content.
 */
package com.avast.android.cleaner.subscription.welcomeToPro

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.Modifier

data class PagerDragState(
    val modifier: Modifier,
    val dragOffsetX: Float,
    val dragOffsetAnimatable: Animatable<Float, AnimationVector1D>,
)
