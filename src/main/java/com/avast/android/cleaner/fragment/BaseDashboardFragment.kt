/*
 * Gives dashboard-style toolbar fragments two helpers. One is a staggered entrance animation:
 * views start hidden, offset and disabled, then fade and slide into place after a delay. The other
 * switches touch scrolling of a ScrollView on or off.
 */
package com.avast.android.cleaner.fragment

import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import androidx.annotation.LayoutRes

abstract class BaseDashboardFragment(
    @LayoutRes contentLayoutId: Int
) : BaseToolbarFragment(contentLayoutId) {

    /**
     * For example, with delay 200, x 50 and the default 400 ms, each view starts 50 px to the
     * left. It starts moving at 200 ms and turns clickable at about 600 ms.
     */
    fun animateElements(
        delay: Int,
        x: Float,
        y: Float,
        animationTime: Int = 400,
        vararg views: View
    ) {
        views.forEach {
            // Views stay disabled until the fade-in ends, so they cannot be tapped while still
            // invisible or moving.
            it.isEnabled = false
            it.alpha = 0f
            it.translationX = -x
            it.translationY = -y
            it.postDelayed({ fadeInView(it, animationTime) }, delay.toLong())
        }
    }

    /**
     * Same animation with no offset, so views only fade in. Because views is a vararg after a
     * defaulted parameter, views passed positionally need animationTime before them.
     */
    fun animateElements(
        delay: Int,
        animationTime: Int = 400,
        vararg views: View
    ) {
        animateElements(delay, 0F, 0F, animationTime, *views)
    }

    private fun fadeInView(view: View, animationTime: Int) {
        // The posted callback can run after the fragment is removed. Then nothing animates, and
        // the views stay transparent and disabled.
        if (!isAdded) {
            return
        }
        view.postDelayed({ enableView(view) }, animationTime.toLong())
        view.animate()
            .setDuration(animationTime.toLong())
            .alpha(1F)
            .translationX(0F)
            .translationY(0F)
    }

    private fun enableView(view: View) {
        view.isEnabled = true
    }

    /**
     * Blocks touch scrolling of [scrollContainer] unless [scrollEnabled] is true.
     */
    fun setScrollTouchBlocked(scrollContainer: ScrollView, scrollEnabled: Boolean) {
        if (scrollEnabled) {
            // Removing the listener gives touch events back to the ScrollView's own scrolling.
            scrollContainer.setOnTouchListener(null)
        } else {
            // Consumes every touch event, so the view does not scroll
            scrollContainer.setOnTouchListener { _: View, _: MotionEvent -> true }
        }
    }
}
