/*
 * View animations of the What's new screen: a fade-in for an expanding list, and a scroll that
 * brings an expanded list item into view with its secondary content faded in. The animateAlpha and
 * animateScale animators run from the view's current value; the caller starts them.
 */
package com.avast.android.cleaner.ktextensions

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the view by fading it in from transparent; onAnimationEnd runs once the fade has ended.
 */
fun View.animateVisibility(durationInMs: Long, onAnimationEnd: () -> Unit = {}) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(durationInMs).withEndAction { onAnimationEnd() }.start()
}

/**
 * Scrolls the container so that this item of the recycler view starts at its top, and fades in
 * the item's secondary content (contentMain when there is none).
 */
fun ViewGroup.animateChildView(
    container: NestedScrollView,
    recyclerView: RecyclerView,
    @IdRes contentMain: Int,
    @IdRes contentSecondary: Int,
) {
    val item = this
    container.post { container.smoothScrollTo(0, recyclerView.top + item.top) }
    val content = findViewById<View>(contentSecondary) ?: findViewById<View>(contentMain) ?: return
    content.animateVisibility(durationInMs = 200)
}

fun View.animateAlpha(to: Float): ObjectAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, to)

fun View.animateScaleX(to: Float): ObjectAnimator = ObjectAnimator.ofFloat(this, View.SCALE_X, to)

fun View.animateScaleY(to: Float): ObjectAnimator = ObjectAnimator.ofFloat(this, View.SCALE_Y, to)
