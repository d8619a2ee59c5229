/*
 * A FrameLayout around an inflated progress bar that an ObjectAnimator fills linearly from 0 to
 * 100, reporting start and finish through a ProgressCallback. startAnimation replaces any earlier
 * animator, and pause and resume act on the current one. fillProgress and resetProgress set the
 * bar to 100 or 0 and cancel after detaching listeners, so no onFinish fires from the animator;
 * skipForward and rewindProgress then call onFinish themselves. Duration and start offset take
 * effect only on the next startAnimation.
 */
package com.avast.android.ui.view.storyviewer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.avast.android.ui.databinding.UiPausableProgressBinding
import com.avast.android.ui.utils.ColorUtils

class PausableProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = UiPausableProgressBinding.inflate(LayoutInflater.from(context), this, true)

    private var callback: ProgressCallback? = null
    private var animator: Animator? = null

    // Defaults
    private var duration: Long = 6_000
    /**
     * The delay before filling; the fill runs for duration minus startOffset, so the defaults give
     * 200 ms of waiting plus 5800 ms of filling, 6000 ms in all.
     */
    private var startOffset: Long = 200

    fun setCallback(callback: ProgressCallback) {
        this.callback = callback
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setProgressBarColor(@ColorInt color: Int) {
        binding.progressBar.apply {
            progressDrawable = ColorUtils.tintDrawable(progressDrawable, color)
        }
    }

    fun setStartOffset(offset: Long) {
        this.startOffset = offset
    }

    fun fillProgress() {
        binding.progressBar.progress = 100
        // Listeners are removed before cancel because cancel ends the animation, which would
        // otherwise call onFinish.
        animator?.removeAllListeners()
        animator?.cancel()
    }

    fun rewindProgress() {
        resetProgress()
        callback?.onFinish()
    }

    fun resetProgress() {
        binding.progressBar.progress = 0
        animator?.removeAllListeners()
        animator?.cancel()
    }

    fun cancelAnimation() {
        animator?.removeAllListeners()
        animator?.cancel()
        // Dropping the reference makes later pause and resume calls do nothing until
        // startAnimation runs again.
        animator = null
    }

    fun pauseAnimation() {
        animator?.pause()
    }

    fun resumeAnimation() {
        animator?.resume()
    }

    fun startAnimation() {
        cancelAnimation()
        // Animates through the bar's progress property by name.
        val progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100)
        progressAnimator.duration = duration - startOffset
        progressAnimator.startDelay = startOffset
        progressAnimator.interpolator = LinearInterpolator()
        progressAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                callback?.onStart()
            }

            override fun onAnimationEnd(animation: Animator) {
                callback?.onFinish()
            }
        })
        progressAnimator.start()
        animator = progressAnimator
    }

    fun skipForward() {
        fillProgress()
        callback?.onFinish()
    }

    interface ProgressCallback {
        fun onStart()
        fun onFinish()
    }

    companion object
}
