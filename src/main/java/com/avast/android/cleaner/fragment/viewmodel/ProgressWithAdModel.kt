/*
 * Holds the state of a progress screen shown next to an ad, as LiveData: progress as a fraction
 * from 0 to 1, plus the message, subtitle and button text. The text setters publish a value only
 * when it differs, so observers are not told again about equal text. animateProgress moves from
 * the last published value to the target over 200 ms, while setProgress jumps straight to the
 * target. Both paths pass through updateProgress, which keeps currentProgress equal to what
 * progress last emitted.
 */
package com.avast.android.cleaner.fragment.viewmodel

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.util.MoreStringUtils
import kotlin.math.abs

class ProgressWithAdModel : ViewModel() {

    private var currentProgress = 0f
    private lateinit var progressAnimator: ValueAnimator

    var adShown: Boolean = false
    val progress = MutableLiveData<Float>()
    val message = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val buttonText = MutableLiveData<String>()

    private fun updateProgress(newProgress: Float) {
        // Changes of 0.001 or less are dropped, so 0.5004 arriving after 0.5 emits nothing.
        if (abs(currentProgress - newProgress) > 0.001f) {
            currentProgress = newProgress
            progress.value = newProgress
        }
    }

    fun setMessage(text: String?) {
        if (!MoreStringUtils.equalsNullSafe(message.value, text)) {
            message.value = text
        }
    }

    fun setSubtitle(text: String?) {
        if (!MoreStringUtils.equalsNullSafe(subtitle.value, text)) {
            subtitle.value = text
        }
    }

    fun setButtonText(text: String?) {
        if (!MoreStringUtils.equalsNullSafe(buttonText.value, text)) {
            buttonText.value = text
        }
    }

    fun animateProgress(progressPercent: Int) {
        val newProgress = progressPercent / 100f

        // The animator is built on the first call and then reused, and each animation frame passes
        // through updateProgress.
        if (!this::progressAnimator.isInitialized) {
            progressAnimator = ValueAnimator.ofFloat().apply {
                addUpdateListener {
                    updateProgress(it.animatedValue as Float)
                }
                interpolator = LinearInterpolator()
                duration = 200L
            }
        }

        val animator = progressAnimator
        if (animator.isStarted) {
            animator.cancel()
        }
        // Starting from currentProgress rather than the old target lets an interrupted run carry
        // on smoothly. If a run from 0.3 to 0.8 is cancelled at 0.5 and 20 is then requested, the
        // new run animates from 0.5 to 0.2.
        animator.setFloatValues(currentProgress, newProgress)
        animator.start()
    }

    fun setProgress(progressPercent: Int) {
        // Dividing by 100f turns 45 into 0.45, and the value is not clamped to the 0 to 100 range.
        val newProgress = progressPercent / 100f
        updateProgress(newProgress)
    }

}
