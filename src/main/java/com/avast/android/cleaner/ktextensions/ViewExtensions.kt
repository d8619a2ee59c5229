/*
 * View helpers the screens share: a fade-out (duration in ms), showing a view or a ViewAnimator
 * child by id, waiting for a running view animation, a view drawn
 * into a drawable, and the shorter names some screens use for the insets and FAQ scrolling
 * helpers.
 */
package com.avast.android.cleaner.ktextensions

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import android.widget.ViewAnimator
import androidx.annotation.IdRes
import androidx.core.view.drawToBitmap
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * Fades the view out and then removes it from the layout (GONE).
 */
fun View.fadeOut(duration: Int = 300, endAction: () -> Unit = {}) {
    animate().alpha(0f).setDuration(duration.toLong()).withEndAction {
        visibility = View.GONE
        endAction()
    }.start()
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Animates the view to the given fraction of its full appearance: alpha and scale both.
 */
fun ViewPropertyAnimator.setAlphaFraction(fraction: Float): ViewPropertyAnimator =
    fraction.coerceIn(0f, 1f).let { alpha(it).scaleX(it).scaleY(it) }

/**
 * Shows the child with the given id; an id that is not a child leaves the display unchanged.
 */
fun ViewAnimator.displayChild(@IdRes childId: Int) {
    val index = indexOfChild(findViewById(childId))
    if (index >= 0 && index != displayedChild) displayedChild = index
}

/**
 * Runs action when the view's running animation ends and returns true; returns false, without
 * running it, when no animation is running.
 */
fun View.runWhenAnimationEnds(action: () -> Unit): Boolean {
    val running = animation?.takeIf { it.hasStarted() && !it.hasEnded() } ?: return false
    running.setAnimationListener(
        object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit

            override fun onAnimationRepeat(animation: Animation) = Unit

            override fun onAnimationEnd(animation: Animation) = action()
        },
    )
    return true
}

fun View.applyInsets() = applyEdgeToEdgeInsets()

fun View.animateToItem(
    container: NestedScrollView,
    recyclerView: RecyclerView,
    @IdRes titleId: Int,
    @IdRes descriptionId: Int,
) = scrollToFaqItem(container, recyclerView, titleId, descriptionId)

/**
 * Scrolls so that the expanded item (its parentId part) ends inside the visible area, keeping the
 * paddingTopId part below the top edge.
 */
fun scrollItemIntoView(
    item: View,
    scrollView: NestedScrollView,
    recyclerView: RecyclerView,
    @IdRes parentId: Int,
    @IdRes paddingTopId: Int,
) = item.scrollToFaqItem(scrollView, recyclerView, paddingTopId, parentId)

/**
 * Measures and lays out a view that has no parent at its wrapped size, then draws it.
 */
fun View.toBitmapDrawable(): BitmapDrawable {
    if (width == 0 || height == 0) {
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, measuredWidth, measuredHeight)
    }
    return BitmapDrawable(resources, drawToBitmap())
}

fun Context.createIntent(activityClass: Class<*>): Intent = Intent(this, activityClass)
