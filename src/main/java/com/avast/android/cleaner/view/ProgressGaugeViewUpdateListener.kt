/*
 * Drives a ProgressGaugeView from a ValueAnimator of Int values. It writes currentProgress
 * directly, so maxValue is left unchanged, and it limits how often the callback is notified while
 * still redrawing on every frame. The view must be assigned before the animator starts.
 */
package com.avast.android.cleaner.view

import android.animation.ValueAnimator

class ProgressGaugeViewUpdateListener : ValueAnimator.AnimatorUpdateListener {

    private var lastUpdateTime: Long = 0

    lateinit var view: ProgressGaugeView

    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (animator.isRunning) {
            // The cast requires an integer animator, such as one created with ofInt.
            val progress = animator.animatedValue as Int
            view.currentProgress = progress

            // call callback only if more than 10ms passed since the last call, or when the animation has finished
            if (lastUpdateTime == 0L || animator.currentPlayTime - lastUpdateTime > 10L || animator.animatedFraction == 1f) {
                view.progressGaugeViewCallback?.onProgressChanged(view.progress, animator.animatedFraction)
                lastUpdateTime = animator.currentPlayTime
            }

            view.invalidate()
        }
    }


}
