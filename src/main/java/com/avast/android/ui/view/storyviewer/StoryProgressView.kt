/*
 * Shows a story's segments as a row of up to five progress bars and moves between them.
 * initSegments builds the bars with spacer views between them and gives each bar a callback bound
 * to its index. onStart records that index as storyIndex, and onFinish either steps back, shows
 * the next segment or reports completion. Navigation through tryAdvance, skipToNext and pause is
 * ignored while isBlocked holds: before any bar has started, during an advance, or while a step
 * back is pending. showSegment notifies the listener and then redraws every bar through
 * updateBars.
 */
package com.avast.android.ui.view.storyviewer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.avast.android.ui.R
import com.avast.android.ui.utils.AccessibilityUtils

@SuppressLint("CustomViewStyleable")
class StoryProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface StoryListener {
        fun onSegmentChanged(index: Int)
        fun onComplete()
    }

    /**
     * Set by advance and cleared at the end of a normal onFinish, so isBlocked rejects further
     * navigation in between.
     */
    private var isAnimating = false
    /**
     * Set by pause(); it tells the next onFinish to step back a segment instead of going forward.
     */
    private var isPaused = false

    /**
     * Set once the last segment finishes; after that advance(false) does nothing, and a later
     * finish reports completion even if completion is disabled.
     */
    private var isUserPaused = false

    /**
     * Stays -1 until the first bar's onStart fires; pauseCurrent, resumeCurrent and isBlocked
     * check for this.
     */
    var storyIndex = -1
        private set

    var autoAdvance = true
    private val bars: MutableList<PausableProgressBar>

    /**
     * 0 means no color has been set, so new bars keep their default color.
     */
    private var progressColor: Int = 0

    private var storyListener: StoryListener? = null
    /**
     * Shared by every spacer; its width is the story_progress_spacing dimension.
     */
    private val segmentParams: LinearLayout.LayoutParams

    private var isCompletionEnabled = true

    init {
        bars = ArrayList()

        segmentParams =
            LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.story_progress_spacing), ViewGroup.LayoutParams.WRAP_CONTENT)

        orientation = HORIZONTAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * onFinish only auto-advances when accessibility is off and autoAdvance is on, so in the
     * opposite case the next segment is shown here directly.
     */
    private fun advance(forceAdvance: Boolean) {
        if (!isBlocked()) {
            if (forceAdvance || !isUserPaused) {
                isAnimating = true
                bars[storyIndex].skipForward()
                if (AccessibilityUtils.isAccessibilityEnabled(context) || !autoAdvance) {
                    val nextIdx = storyIndex + 1
                    if (nextIdx <= bars.size - 1) {
                        showSegment(nextIdx)
                    }
                }
            }
        }
    }

    fun setProgressColor(@ColorInt color: Int) {
        progressColor = color

        for (progressBar in bars) {
            progressBar.setProgressBarColor(color)
        }
    }

    fun setStoryListener(storyListener: StoryListener?) {
        this.storyListener = storyListener
    }

    fun initSegments(segmentCount: Int, segmentDuration: Long, startOffset: Long) {
        // More than five segments throws; zero leaves the view empty and storyIndex unchanged.
        if (segmentCount > 5) throw IllegalArgumentException("A story cannot contain more than 5 segments")
        bars.clear()
        removeAllViews()
        for (i in 0 until segmentCount) {
            val progressBar = createProgressBar()
            progressBar.setDuration(segmentDuration)
            progressBar.setStartOffset(startOffset)
            progressBar.setCallback(createCallback(i))
            if (progressColor != 0) progressBar.setProgressBarColor(progressColor)

            bars.add(progressBar)
            addView(progressBar)
            // Spacers go only between bars, so n bars get n-1 spacers.
            if (i + 1 < segmentCount) addView(createSpacer())
        }
    }

    private fun createSpacer(): View {
        val spacer = View(context)
        spacer.layoutParams = segmentParams
        return spacer
    }

    private fun createProgressBar(): PausableProgressBar {
        val progressBar = PausableProgressBar(context)
        // This sets the gravity of this layout, not of the new bar.
        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        return progressBar
    }

    /**
     * Reset all the progress & animations
     */
    fun resetBars() {
        for (bar in bars) {
            bar.cancelAnimation()
        }
    }

    /**
     * Skip to the next segment regardless of [isUserPaused]
     */
    fun skipToNext() {
        advance(true)
    }

    /**
     * Refresh the appearance of bars considering some data has been changed
     */
    fun updateProgress(index: Int, isCompletionEnabled: Boolean) {
        this.isCompletionEnabled = isCompletionEnabled
        updateBars(index)
    }

    /**
     * For example, with three bars and storyIndex 1, bar 0 is filled, bar 1 animates and bar 2 is
     * cleared; an index past the end fills every bar.
     */
    private fun updateBars(storyIndex: Int) {
        for ((i, bar) in bars.withIndex()) {
            when {
                i in 0 until storyIndex -> {
                    bar.fillProgress()
                }
                i == storyIndex -> {
                    bar.startAnimation()
                }
                else -> {
                    bar.cancelAnimation()
                }
            }
        }
    }

    fun pauseCurrent() {
        if (storyIndex < 0) return
        bars[storyIndex].pauseAnimation()
    }

    fun resumeCurrent() {
        if (storyIndex < 0) return
        bars[storyIndex].resumeAnimation()
    }

    /**
     * Rewinds the current bar and marks a pending step back, which the next onFinish carries out.
     */
    fun pause() {
        if (isBlocked()) return

        isUserPaused = false
        isPaused = true
        bars[storyIndex].rewindProgress()
    }

    private fun isBlocked(): Boolean {
        return isAnimating || isPaused || storyIndex < 0
    }

    fun tryAdvance() {
        advance(false)
    }

    private fun showSegment(idx: Int) {
        storyListener?.onSegmentChanged(idx)
        updateBars(idx)
    }

    private fun createCallback(index: Int): PausableProgressBar.ProgressCallback {
        return object : PausableProgressBar.ProgressCallback {
            override fun onStart() {
                storyIndex = index
            }

            override fun onFinish() {
                if (isPaused) {
                    // At index 0 there is no earlier segment, so the first segment is shown again.
                    if (storyIndex - 1 >= 0) {
                        storyIndex--
                        bars[storyIndex].resetProgress()
                    }
                    showSegment(storyIndex)
                    isPaused = false
                    return
                }
                val nextIdx = storyIndex + 1
                if (nextIdx <= bars.size - 1) {
                    // In the opposite case advance() shows the next segment itself.
                    if (!AccessibilityUtils.isAccessibilityEnabled(context) && autoAdvance) {
                        showSegment(nextIdx)
                    }
                } else {
                    // isUserPaused is already true after an earlier pass over the last segment, so
                    // a repeated finish still reports completion when completion is disabled.
                    if (isCompletionEnabled || isUserPaused) {
                        storyListener?.onComplete()
                    }
                    isUserPaused = true
                }

                // The step-back branch above returns before this line, so it leaves isAnimating
                // unchanged.
                isAnimating = false
            }
        }
    }

}
