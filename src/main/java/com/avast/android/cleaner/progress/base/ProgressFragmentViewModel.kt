/*
 * Holds the progress screen's title and progress as LiveData and animates progress toward a
 * requested percent. animateProgressUpdate turns the percent into a 0–1 fraction and runs one
 * shared ValueAnimator from the current fraction. Each frame passes through updateProgress, which
 * publishes to progressData. setProgress only moves the start point of the next animation and
 * publishes nothing.
 */
package com.avast.android.cleaner.progress.base

import android.animation.ValueAnimator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.math.abs

open class ProgressFragmentViewModel : ViewModel() {

    val progressData = MutableLiveData<Float>()
    val titleData = MutableLiveData<String>()
    val messageData = MutableLiveData<String>()
    val stateData = MutableLiveData<String>()

    private var progress: Float = 0f
    private var targetPercent: Int = 0
    private var paused: Boolean = false

    /**
     * Created with no values; animateProgressUpdate sets the range before every start.
     */
    private val progressAnimator = ValueAnimator.ofFloat().apply {
        addUpdateListener { onAnimationUpdate(it) }
    }

    private fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val progressPercent = valueAnimator.animatedValue as Float
        updateProgress(progressPercent)
    }

    // Skips updates that would not visibly change the progress
    private fun updateProgress(
        progress: Float
    ) {
        if (abs(this.progress - progress) > 0.001f) {
            this.progress = progress
            progressData.value = progress
        }
    }

    fun setProgress(progress: Int) {
        this.progress = progress.toFloat() / 100f
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    fun animateProgressUpdate(percent: Int, duration: Long = 250L) {
        // A repeat of the current nonzero target is ignored so the running animation is not
        // restarted; a target of 0 always restarts it.
        if (targetPercent != 0 && targetPercent == percent) return
        targetPercent = percent

        val percents = percent.toFloat() / 100f

        if (progressAnimator.isStarted) {
            progressAnimator.cancel()
        }
        progressAnimator.duration = duration
        progressAnimator.setFloatValues(progress, percents)

        progressAnimator.start()
    }

    fun setTitle(title: String) {
        titleData.value = title
    }

    companion object
}
