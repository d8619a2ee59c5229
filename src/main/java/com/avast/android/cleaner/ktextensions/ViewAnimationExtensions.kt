/*
 * View animations of the What's new screen: a fade-in for an expanding list, and a scroll that
 * brings an expanded list item into view with its secondary content faded in. The animateAlpha and
 * animateScale animators run from the view's current value; the caller starts them. fadeIn,
 * slideIn and animateOut show and hide views of the first-run wizard and the progress screens.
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

/**
 * Fades the view in from transparent over duration ms and runs endAction when done. A view that is
 * already fully shown is left as it is: then nothing is started, endAction does not run, and false
 * is returned.
 */
fun View.fadeIn(duration: Int = 300, endAction: () -> Unit = {}): Boolean {
    if (visibility == View.VISIBLE && alpha == 1f) return false
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration.toLong()).withEndAction { endAction() }.start()
    return true
}

/**
 * Shows the view by sliding it up by its own height while fading it in over duration ms.
 */
fun View.slideIn(duration: Int = 300) {
    alpha = 0f
    visibility = View.VISIBLE
    translationY = height.toFloat()
    animate().alpha(1f).translationY(0f).setDuration(duration.toLong()).start()
}

/**
 * Fades the view out over duration ms and then removes it from the layout (GONE).
 */
fun View.animateOut(duration: Int = 300) {
    animate().alpha(0f).setDuration(duration.toLong()).withEndAction { visibility = View.GONE }.start()
}
