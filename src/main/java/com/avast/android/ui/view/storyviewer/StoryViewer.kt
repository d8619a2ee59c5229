/*
 * Hosts a horizontal RecyclerView of story segments under a StoryProgressView and keeps the two in
 * step. setStorySegments feeds the adapter, sizes the progress bar and records each segment's
 * button. startFromSegment then scrolls to a start index and hands it to the progress bar, whose
 * onSegmentChanged and onComplete callbacks drive later scrolling, button labels and the caller's
 * callbacks. Taps and holds on rewind and skip pause, resume or move the progress bar and report
 * the current index to an OnStoryActionListener, while an optional Lifecycle pauses, resumes and
 * resets it. Window insets push the top controls and bottom buttons clear of the system bars.
 */
package com.avast.android.ui.view.storyviewer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.avast.android.ui.R
import com.avast.android.ui.databinding.UiViewStoryViewerBinding
import com.avast.android.ui.utils.AccessibilityUtils
import com.avast.android.ui.utils.ColorUtils
import kotlin.math.max

/**
 * A custom view for displaying a story.
 */
class StoryViewer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StoryProgressView.StoryListener,
    DefaultLifecycleObserver {

    /**
     * Inflated into this view while properties are initialized, which happens before init runs, so
     * every later member can use it.
     */
    private val binding = UiViewStoryViewerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds one entry per segment, in the order given to setStorySegments; setStorySegment looks
     * up the button by segment index.
     */
    private val storyButtons = mutableListOf<StoryButton>()
    private var storyActionListener: OnStoryActionListener? = null
    private var completeCallback: () -> Unit = { }
    private var segmentChangeCallback: (Int) -> Unit = {}
    private var pressStartTime = 0L
    /**
     * Shared by the rewind and skip views. It counts the fingers currently down on either view, so
     * only the first down pauses the progress and only the last up resumes it.
     */
    private var pressCount = 0
    /**
     * A press longer than this many milliseconds makes the touch listener consume the up event.
     */
    private var holdThresholdMillis = 500L

    /**
     * Returning false for the down event lets the view keep receiving the gesture. Returning true
     * for the up event consumes it, so the view's click listener does not fire. With both views: a
     * down on rewind makes the count 1 and pauses; a down on skip makes it 2 and is consumed; an
     * up on skip drops it to 1 and is consumed; an up on rewind drops it to 0 and resumes. Timing
     * runs from the first down, so a 700 ms hold returns true and no click runs, while a 200 ms
     * tap returns false and the click runs.
     */
    private val touchListener = View.OnTouchListener { _, event ->
        val isShortPress: Boolean
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressCount++
                if (pressCount > 1) return@OnTouchListener true
                pressStartTime = System.currentTimeMillis()
                binding.progressView.pauseCurrent()
                isShortPress = false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pressCount--
                if (pressCount > 0) return@OnTouchListener true
                val pressDuration = System.currentTimeMillis() - pressStartTime
                binding.progressView.resumeCurrent()
                isShortPress = pressDuration > holdThresholdMillis
            }

            else -> return@OnTouchListener false
        }
        isShortPress
    }

    init {
        applyStyledAttributes(attrs)
        with(binding) {
            progressView.setStoryListener(this@StoryViewer)
            button.setOnClickListener {
                onPrimaryButtonClicked(binding, it)
            }
            buttonSecondary.setOnClickListener {
                onSecondaryButtonClicked(binding, it)
            }
            // Only one pair of rewind and skip views is visible, chosen once when the view is
            // built. Only the regular pair gets the hold-to-pause touch listener.
            val isAccessibilityEnabled = AccessibilityUtils.isAccessibilityEnabled(context)
            rewind.isVisible = !isAccessibilityEnabled
            skip.isVisible = !isAccessibilityEnabled
            a11yRewind.isVisible = isAccessibilityEnabled
            a11ySkip.isVisible = isAccessibilityEnabled
            rewind.setOnClickListener {
                onRewindClicked(this@StoryViewer, binding, it)
            }
            rewind.setOnTouchListener(touchListener)
            skip.setOnClickListener {
                onSkipClicked(binding, this@StoryViewer, it)
            }
            skip.setOnTouchListener(touchListener)
            a11yRewind.setOnClickListener {
                onA11yRewindClicked(binding, it)
            }
            a11ySkip.setOnClickListener {
                onA11ySkipClicked(binding, it)
            }
        }
        applyWindowInsets()
    }

    /**
     * Called with the new index each time the progress bar reports a segment change, after the
     * list has scrolled and the button has been updated.
     */
    fun setOnSegmentChangeListener(onSegmentChange: (Int) -> Unit) {
        segmentChangeCallback = onSegmentChange
    }

    /**
     * Set a callback to receive story actions such as skip and rewind.
     */
    fun setOnStoryActionListener(listener: OnStoryActionListener) {
        storyActionListener = listener
    }

    /**
     * Customize the color of the progress bar.
     */
    fun setProgressColor(@ColorInt color: Int) {
        binding.progressView.setProgressColor(color)
    }

    /**
     * When accessibility is enabled, the rewind view is hidden and the accessibility rewind view is shown instead.
     * The description is set on both views.
     */
    fun setRewindContentDescription(contentDescription: String) {
        binding.rewind.contentDescription = contentDescription
        binding.a11yRewind.contentDescription = contentDescription
    }

    /**
     * Sets the description on the skip views and on both action buttons.
     */
    fun setSkipContentDescription(contentDescription: String) {
        binding.skip.contentDescription = contentDescription
        binding.a11ySkip.contentDescription = contentDescription
        binding.button.contentDescription = contentDescription
        binding.buttonSecondary.contentDescription = contentDescription
    }

    /**
     * Set the color of the top right text button.
     */
    fun setTopRightTextButtonColor(@ColorInt color: Int) {
        binding.thirdButton.setTextColor(color)
    }

    /**
     * Pause the story progress.
     */
    fun pauseStory() {
        binding.progressView.pauseCurrent()
    }

    /**
     * Resume the story progress.
     */
    fun resumeStory() {
        binding.progressView.resumeCurrent()
    }

    /**
     * Start displaying the story segments with specified durations.
     *
     * @param storySegments The segments to display.
     * @param durationMillis The duration of each segment.
     * @param secondDurationMillis Second duration handed to the progress bar.
     * @param scrollable Whether the progress advances to the next segment on its own.
     */
    fun setStorySegments(
        storySegments: List<StorySegment>,
        durationMillis: Long = 6000L,
        secondDurationMillis: Long = 200L,
        lifecycle: Lifecycle? = null,
        scrollable: Boolean = true
    ) {
        // The viewer becomes a lifecycle observer so that resume, pause and destroy events drive
        // the progress bar; with a null lifecycle, pauseStory and resumeStory must be called by
        // hand.
        lifecycle?.addObserver(this)
        val storyAdapter = StoryAdapter(context, storySegments)
        // The progress bar gets one segment per story segment, so the indices used by the progress
        // bar, the adapter and storyButtons line up.
        binding.progressView.initSegments(storySegments.size, durationMillis, secondDurationMillis)
        binding.progressView.autoAdvance = scrollable
        binding.recyclerView.adapter = storyAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Cleared before refilling so that a second call keeps no buttons from an earlier story;
        // entry i belongs to segment i.
        storyButtons.clear()
        storySegments.forEach { storyButtons.add(it.storyButton) }
    }

    /**
     * @param contentDescription Content description of the cancel action button
     * @param onCancelCallback Cancel callback. If null, cancel button will be hidden.
     */
    fun setCancelAction(
        contentDescription: String? = null,
        onCancelCallback: (() -> Unit)? = null
    ) {
        // The listener is always attached and does nothing when the callback is null; in that case
        // the button is hidden as well.
        binding.cancelAction.setOnClickListener { onCancelCallback?.invoke() }
        binding.cancelAction.contentDescription = contentDescription
        binding.cancelAction.isVisible = (onCancelCallback != null)
    }

    /**
     * Start from a specific segment index and set a completion callback.
     *
     * @param startIndex The index of the segment to start from.
     * @param moveForward Passed to the progress bar together with the start index.
     * @param onComplete Callback invoked when the progress bar reports completion.
     */
    fun startFromSegment(startIndex: Int = 0, moveForward: Boolean = true, onComplete: () -> Unit) {
        // The list and button are set directly for the start index. The callback is stored before
        // the progress bar is updated, so any completion it reports reaches onComplete. startIndex
        // must lie within the segments passed to setStorySegments.
        setStorySegment(startIndex)
        completeCallback = onComplete
        binding.progressView.updateProgress(startIndex, isCompletionEnabled = moveForward)
    }

    /**
     * Invoked by the progress bar; moves the list and button to the reported index before telling
     * the caller.
     */
    override fun onSegmentChanged(index: Int) {
        setStorySegment(index)
        segmentChangeCallback.invoke(index)
    }

    override fun onComplete() {
        completeCallback.invoke()
    }

    /**
     * Resumes when the owner resumes and pauses when the owner pauses.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumeStory()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pauseStory()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // On destroy the bars are reset rather than only paused.
        binding.progressView.resetBars()
    }

    /**
     * Jumps the list to the index and shows at most one action button: Primary labels and shows
     * the main button, Secondary does the same for the secondary one, and None hides both. Throws
     * IndexOutOfBoundsException when the index is outside storyButtons, which includes any call
     * made before segments are set.
     */
    private fun setStorySegment(index: Int) {
        binding.recyclerView.scrollToPosition(index)
        val storyButton = storyButtons[index]
        when (storyButton) {
            is StoryButton.Primary -> {
                val firstButtonText = context.getString(storyButton.labelResId)
                binding.button.text = firstButtonText
            }

            is StoryButton.Secondary -> {
                val secondButtonText = context.getString(storyButton.labelResId)
                binding.buttonSecondary.text = secondButtonText
            }

            is StoryButton.None -> {}
        }
        binding.button.isVisible = (storyButton is StoryButton.Primary)
        binding.buttonSecondary.isVisible = (storyButton is StoryButton.Secondary)
    }

    private fun applyStyledAttributes(attrs: AttributeSet?) {
        // Colors set in XML take precedence, and missing ones fall back to the theme colors. The
        // TypedArray is recycled once both colors have been applied.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StoryViewer, 0, 0)

        val progressColor = ta.getColor(
            R.styleable.StoryViewer_progressColor,
            ColorUtils.getThemeColor(context, R.attr.colorStoryProgress)
        )
        val topRightTextButtonColor = ta.getColor(
            R.styleable.StoryViewer_topRightTextButtonColor,
            ColorUtils.getThemeColor(context, com.google.android.material.R.attr.colorOnPrimary)
        )
        setProgressColor(progressColor)
        setTopRightTextButtonColor(topRightTextButtonColor)

        ta.recycle()
    }

    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The controls keep at least this margin, even where the system insets are smaller.
            val rootViewControlsPadding = resources.getDimensionPixelSize(R.dimen.story_viewer_controls_padding)
            // Each margin is the larger of the system inset and the padding. With a 24 px top
            // inset and 16 px padding the top margin is 24, while a 0 px left inset gives 16.
            val firstViewTargetTopMargin = max(insets.top, rootViewControlsPadding)
            val firstViewTargetLeftMargin = max(insets.left, rootViewControlsPadding)
            val firstViewTargetRightMargin = max(insets.right, rootViewControlsPadding)
            val firstViewConstraintLayout = binding.progressViewContainer
            val firstViewParams = firstViewConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams
            firstViewParams.topMargin = firstViewTargetTopMargin
            firstViewParams.leftMargin = firstViewTargetLeftMargin
            firstViewParams.rightMargin = firstViewTargetRightMargin
            // Assigning the params back makes the view request a new layout with the changed
            // margins.
            firstViewConstraintLayout.layoutParams = firstViewParams

            val buttonTargetBottomMargin = max(insets.bottom, rootViewControlsPadding)
            // Both buttons get the same bottom margin whether or not they are visible, so showing
            // one later needs no new inset pass.
            listOf(binding.button, binding.buttonSecondary).forEach { button ->
                val buttonParams = button.layoutParams as ViewGroup.MarginLayoutParams
                buttonParams.bottomMargin = buttonTargetBottomMargin
                button.layoutParams = buttonParams
            }

            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }

    /**
     * Listener interface for story actions such as skip and rewind.
     */
    interface OnStoryActionListener {
        /**
         * Receives the progress bar's storyIndex as read right after the skip attempt.
         */
        fun onSkip(index: Int)
        /**
         * Receives the storyIndex as read before the progress bar is paused.
         */
        fun onRewind(index: Int)
    }

    /**
     * The click handlers take the binding as a parameter. Only the rewind and skip handlers, which
     * also report to the action listener, need the viewer.
     */
    companion object {
        private fun onRewindClicked(viewer: StoryViewer, binding: UiViewStoryViewerBinding, view: View) {
            viewer.storyActionListener?.onRewind(viewer.binding.progressView.storyIndex)
            binding.progressView.pause()
        }

        /**
         * Unlike onRewindClicked, this handler reports nothing to the action listener.
         */
        private fun onA11yRewindClicked(binding: UiViewStoryViewerBinding, view: View) {
            binding.progressView.pause()
        }

        /**
         * Both action buttons move to the next segment the same way; they differ only in their
         * label.
         */
        private fun onPrimaryButtonClicked(binding: UiViewStoryViewerBinding, view: View) {
            binding.progressView.skipToNext()
        }

        private fun onSecondaryButtonClicked(binding: UiViewStoryViewerBinding, view: View) {
            binding.progressView.skipToNext()
        }

        private fun onSkipClicked(binding: UiViewStoryViewerBinding, viewer: StoryViewer, view: View) {
            binding.progressView.tryAdvance()
            viewer.storyActionListener?.onSkip(viewer.binding.progressView.storyIndex)
        }

        /**
         * Advances without notifying the action listener.
         */
        private fun onA11ySkipClicked(binding: UiViewStoryViewerBinding, view: View) {
            binding.progressView.tryAdvance()
        }
    }
}
