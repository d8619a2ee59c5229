/*
 * Draws and drives an 11-step 0–10 rating slider: a row of score labels above a thick rounded
 * track with dots and a thumb. All selection changes go through the currentScoreIndex setter,
 * whether they come from touch (the inner gesture listener), keys, accessibility actions or
 * setCurrentScore. That setter redraws, notifies the listener, emits a text-changed accessibility
 * event and switches the pulsing glow on or off. Geometry is computed in onSizeChanged and reused
 * by drawing and by touch hit-testing. Accessibility focus and text-changed events are converted
 * into spoken announcements, with text changes debounced through a StateFlow.
 */
package com.avast.android.cleaner.nps

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.os.Bundle
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.SeekBar
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.R
import com.avast.android.cleaner.ui.ktextensions.getActivity
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.drawAlignedText
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

/**
 * Shows current rating value
 */
class NPSSurveyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Maps the selected index back to its score value; null while nothing is selected. Because
     * scores are 0..10, index and score are currently equal.
     */
    @get:JvmName("getCurrentScore")
    val currentScore: Int?
        get() = currentScoreIndex?.let { scores[it] }

    /**
     * The single entry point for selection changes. Null means "not rated yet" and is accepted.
     */
    @get:JvmName("getCurrentScoreIndex")
    var currentScoreIndex: Int? = null
        set(score) {
            // Out-of-range indices are silently dropped, keeping the previous value. Callers rely
            // on this: decrementing from 0 or from null produces -1, which is rejected here.
            if (score != null && (score < 0 || score >= scores.size)) {
                return
            }

            field = score
            invalidate()
            scoreChangeListener?.invoke(currentScore)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED)

            // The glow only pulses while unrated. end() leaves the animator at its end value
            // rather than mid-cycle.
            if (currentScoreIndex == null) {
                pulsingAnimator.start()
            } else {
                pulsingAnimator.end()
            }
        }

    private var scoreChangeListener: ((Int?) -> Unit)? = null

    /**
     * Track geometry in pixels, filled by onSizeChanged. It stays zero until the first layout,
     * which selectScoreAt guards against.
     */
    private var lineStartX: Float = 0f
    private var lineEndX: Float = 0f
    private var dotSpacing: Float = 0f

    private var lineY: Float = 0f
    private var scoresTextY: Float = 0f

    private val textGap = dpToPx(13)
    private val selectedTextSize = spToPx(24)
    private val textSize = spToPx(20)

    /**
     * Computed once, using the larger of the two label sizes so that selecting a score never
     * changes the reserved height. As a side effect it leaves textPaint at that size, which
     * drawScoreLabels overwrites anyway.
     */
    private val scoresLineHeight by lazy {
        textPaint.textSize = max(selectedTextSize, textSize)
        textPaint.descent() - textPaint.ascent()
    }

    /**
     * The stroke width doubles as the thumb diameter; thumbRadius reads and writes it. A round cap
     * makes the track extend by one radius past lineStartX and lineEndX.
     */
    private val linePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = dpToPx(20) * 2
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val circlePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private val textPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG)
    }

    private val gradientPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private val textBounds = Rect()

    private val gestureDetector = GestureDetector(context, ThumbGestureListener())

    /**
     * Animates pulsingScale by reflection through its setter, bouncing between 1.2 and 1.5 every
     * 750 ms indefinitely. Each step rebuilds the glow shader.
     */
    private val pulsingAnimator by lazy {
        ObjectAnimator().apply {
            target = this@NPSSurveyView
            setPropertyName("pulsingScale")
            setFloatValues(1.2f, 1.5f)
            duration = 750L
            interpolator = AccelerateDecelerateInterpolator()
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
        }
    }

    /**
     * A StateFlow drops consecutive equal texts. Together with the debounce in onAttachedToWindow,
     * only the last score of a quick drag is spoken.
     */
    private val scoreTextFlow = MutableStateFlow("")

    private var announceJob: Job? = null

    /**
     * Changing it needs a new layout because both the measured height and the track ends depend on
     * it.
     */
    @get:Dimension
    var thumbRadius
        get() = linePaint.strokeWidth / 2
        set(@Dimension thumbRadius) {
            linePaint.strokeWidth = thumbRadius * 2
            requestLayout()
            if (isLaidOut) onSizeChanged(width, height, width, height)
            invalidate()
        }

    var dotRadius: Float = dpToPx(2)
        set(dotRadius) {
            field = dotRadius
            invalidate()
        }

    @ColorInt
    var activeColor: Int = getAccentColor()
        set(@ColorInt activeColor) {
            field = activeColor
            invalidate()
        }

    @ColorInt
    var lineBackgroundColor = Color.GRAY
        set(@ColorInt lineBackgroundColor) {
            field = lineBackgroundColor
            invalidate()
        }

    @ColorInt
    var textColor = Color.GRAY
        set(@ColorInt textColor) {
            field = textColor
            invalidate()
        }

    /**
     * Rebuilding the shader here keeps the gradient radius in step with the animation frame.
     */
    var pulsingScale: Float = 1f
        set(pulsingRadius) {
            field = pulsingRadius
            updateGradientShader()
            invalidate()
        }

    /**
     * Reads XML attributes and falls back to the current defaults. The default thumb radius is
     * 20dp, taken from the linePaint stroke.
     */
    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.NPSSurveyView,
            defStyleAttr,
            0
        )

        // The score attribute is a score value, not an index, so it goes through setCurrentScore.
        // An unknown value leaves the view unrated.
        if (typedArray.hasValue(R.styleable.NPSSurveyView_currentScore)) {
            setCurrentScore(typedArray.getInteger(R.styleable.NPSSurveyView_currentScore, 0))
        }
        thumbRadius = typedArray.getDimensionPixelSize(
            R.styleable.NPSSurveyView_thumbRadius,
            thumbRadius.toInt()
        ).toFloat()

        dotRadius = typedArray.getDimensionPixelSize(
            R.styleable.NPSSurveyView_dotRadius,
            dotRadius.toInt()
        ).toFloat()

        activeColor = typedArray.getColor(R.styleable.NPSSurveyView_activeColor, activeColor)
        lineBackgroundColor = typedArray.getColor(R.styleable.NPSSurveyView_lineBackgroundColor, lineBackgroundColor)
        textColor = typedArray.getColor(R.styleable.NPSSurveyView_textColor, textColor)

        typedArray.recycle()

        isFocusable = true

        // Only overrides AUTO, so an explicit setting in XML is respected.
        if (importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        // The setter only starts the animator when a score is assigned, so a view created without
        // a score must start the pulse here.
        if (currentScoreIndex == null) {
            pulsingAnimator.start()
        }
    }

    /**
     * Reporting the SeekBar class makes accessibility services treat the view as a slider.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return SeekBar::class.java.name
    }

    /**
     * The touch listener exists only while the view is attached and is cleared on detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
        announceJob = (getActivity() as AppCompatActivity).lifecycleScope.launchWhenCreated {
            // Runs in the hosting activity's lifecycle scope while the view is attached, and the
            // cast requires that activity to be an AppCompatActivity. Texts pushed by
            // onInitializeAccessibilityEvent are announced once they have been stable for 500 ms.
            scoreTextFlow.debounce(500).collect {
                announceForAccessibility(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setOnTouchListener(null)
        announceJob?.cancel()
        announceJob = null
    }

    /**
     * Paint order matters: the thumb is drawn over the dots, so the selected dot is hidden beneath
     * it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTrack(canvas)
        drawDots(canvas)
        drawThumb(canvas)
        drawScoreLabels(canvas)
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)

        event.itemCount = scores.size
        // An unrated view reports index 0 to accessibility services.
        event.currentItemIndex = currentScoreIndex ?: 0

        // sent in place of TYPE_VIEW_ACCESSIBILITY_FOCUSED, see sendAccessibilityEvent
        if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
            // This branch handles focus events that sendAccessibilityEvent rewrote to
            // FOCUS_CLEARED. Unrated, it announces the range and the end descriptions; rated, the
            // current score and its description.
            if (currentScoreIndex == null) {
                val minDescription = getScoreDescription(scores.first())
                val maxDescription = getScoreDescription(scores.last())
                announceForAccessibility(
                    context.getString(
                        com.avast.android.cleaner.translations.R.string.stp_nps_rating_desc_a11y_not_rated,
                        scores.first(), minDescription,
                        scores.last(), maxDescription
                    )
                )
            } else {
                val description = getScoreDescription(currentScore)
                announceForAccessibility(
                    context.getString(
                        com.avast.android.cleaner.translations.R.string.stp_nps_rating_desc_a11y_rated,
                        currentScore, description
                    )
                )
            }
        }

        // Only the text is queued here; the actual announcement happens in the debounced collector
        // started in onAttachedToWindow.
        if (event.eventType == AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED) {
            scoreTextFlow.update {
                val score = currentScore
                val description = getScoreDescription(currentScore)
                if (score == null) "" else "$score, $description"
            }
        }
    }

    /**
     * @see View.onInitializeAccessibilityNodeInfo
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)

        // Backward is offered only when a score above the first is selected. Forward is offered
        // when unrated or below 10.
        if (isEnabled) {
            currentScoreIndex?.let {
                if (it > 0) {
                    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD)
                }
            }
            if ((currentScoreIndex ?: 0) < scores.lastIndex) {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD)
            }
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS)
        }

        // Since scores equal indices, the range 0..10 and the current score value line up. An
        // unrated view reports 0.
        val range = AccessibilityNodeInfo.RangeInfo.obtain(
            AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_INT,
            0f,
            (scores.size - 1).toFloat(),
            currentScore?.toFloat() ?: 0f
        )
        info.setRangeInfo(range)
    }

    /**
     * @see View.onKeyDown
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Left or minus from an unrated view gives -1, which the setter rejects. Right, plus or
        // equals from an unrated view selects index 1. Every other key reaches the superclass.
        if (isEnabled) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_MINUS ->
                    currentScoreIndex = (currentScoreIndex ?: 0) - 1

                KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_PLUS, KeyEvent.KEYCODE_EQUALS -> {
                    currentScoreIndex = (currentScoreIndex ?: 0) + 1
                    return true
                }

                else -> return super.onKeyDown(keyCode, event)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minw = suggestedMinimumWidth + paddingLeft + paddingRight
        // The height is the label line plus the gap plus the thumb diameter, matching the vertical
        // positions computed in onSizeChanged.
        val minh = (scoresLineHeight + textGap + thumbRadius * 2).toInt() + paddingTop + paddingBottom

        setMeasuredDimension(
            View.resolveSize(minw, widthMeasureSpec),
            View.resolveSize(minh, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        lineStartX = paddingStart + thumbRadius
        lineEndX = width - paddingEnd - thumbRadius
        // The track is split into 10 equal gaps. Example: width 1000, no padding, and a 40 px
        // thumb radius give lineStartX 40, lineEndX 960 and a spacing of 92.
        dotSpacing = (lineEndX - lineStartX) / (scores.lastIndex)
        lineY = paddingTop + scoresLineHeight + textGap + thumbRadius
        // Labels sit one gap above the top of the thumb, which puts them at paddingTop plus the
        // label line height.
        scoresTextY = lineY - thumbRadius - textGap
        updateGradientShader()
    }

    override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
        // Let the framework try to perform the action
        if (super.performAccessibilityAction(action, arguments)) {
            return true
        }

        if (!isEnabled) {
            return false
        }

        // Any action that arrives with arguments is treated as set-progress. The float is
        // truncated to an index and passed through the setter's range check.
        if (arguments != null) {
            val progress =
                arguments.getFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE)
            currentScoreIndex = progress.toInt()
            return true
        }

        when (action) {
            AccessibilityNodeInfo.ACTION_SCROLL_FORWARD -> {
                // Forward from unrated starts at -1, so it selects index 0. Backward from unrated
                // yields -1 and is ignored.
                currentScoreIndex = (currentScoreIndex ?: -1) + 1
                return true
            }
            AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD -> {
                currentScoreIndex = (currentScoreIndex ?: 0) - 1
                return true
            }
        }
        return false
    }

    /**
     * Focus events are rewritten so that onInitializeAccessibilityEvent can recognise them and
     * speak the full rating description.
     */
    override fun sendAccessibilityEvent(eventType: Int) {
        super.sendAccessibilityEvent(
            when (eventType) {
                AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED -> AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED
                else -> eventType
            }
        )
    }

    /**
     * Content-change and selection events are suppressed so that announcements come only from the
     * explicit paths above.
     */
    override fun sendAccessibilityEventUnchecked(event: AccessibilityEvent) {
        // Window content changes and selection events are not sent
        if (event.eventType != AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED &&
            event.eventType != AccessibilityEvent.TYPE_VIEW_SELECTED
        ) {
            super.sendAccessibilityEventUnchecked(event)
        }
    }

    /**
     * Reads colorAccent from the context theme. It returns 0 when the attribute is missing.
     */
    @ColorInt
    private fun getAccentColor(): Int {
        val tts = TypedValue()
        val typedArray = context.obtainStyledAttributes(tts.data, intArrayOf(androidx.appcompat.R.attr.colorAccent))
        val accentColor = typedArray.getColor(0, 0)
        typedArray.recycle()
        return accentColor
    }

    /**
     * Only scores 0, 5 and 10 have descriptions; every other score gets an empty string, so the
     * spoken text becomes, for example, "3, ".
     */
    private fun getScoreDescription(score: Int?): String {
        return when (score) {
            0 -> context.getString(com.avast.android.cleaner.translations.R.string.speedtest_nps_rating_not_likely)
            5 -> context.getString(com.avast.android.cleaner.translations.R.string.speedtest_nps_rating_neutral)
            10 -> context.getString(com.avast.android.cleaner.translations.R.string.speedtest_nps_rating_very_likely)
            else -> ""
        }
    }

    private fun dpToPx(dp: Int): Float {
        return dp * context.resources.displayMetrics.density
    }

    private fun spToPx(dp: Int): Float {
        return dp * context.resources.displayMetrics.scaledDensity
    }

    /**
     * Dots up to and including the selected index use the active colour and the rest use the theme
     * hint colour. Unrated uses -1, so no dot is active.
     */
    private fun drawDots(canvas: Canvas) {
        val rating = currentScoreIndex ?: -1
        scores.forEachIndexed { index, _ ->
            circlePaint.color = if (index <= rating) activeColor else AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.textColorHint)
            canvas.drawCircle(
                lineStartX + index * dotSpacing,
                lineY,
                dotRadius,
                circlePaint
            )
        }
    }

    private fun drawTrack(canvas: Canvas) {
        linePaint.color = lineBackgroundColor
        canvas.drawLine(lineStartX, lineY, lineEndX, lineY, linePaint)

        currentScoreIndex?.let {
            linePaint.color = activeColor
            // The filled part reaches the selected dot and is drawn translucent (115 of 255) over
            // the background track. The next draw's colour assignment resets the alpha.
            linePaint.alpha = 115
            canvas.drawLine(
                lineStartX,
                lineY,
                lineStartX + it * dotSpacing,
                lineY,
                linePaint
            )
        }
    }

    private fun drawScoreLabels(canvas: Canvas) {
        textPaint.isFakeBoldText = true
        scores.forEachIndexed { index, rating ->
            if (currentScore == null || rating != currentScore) {
                // The selected label is drawn larger and in the active colour; all others use the
                // base size and textColor.
                textPaint.textSize = textSize
                textPaint.color = textColor
            } else {
                textPaint.textSize = selectedTextSize
                textPaint.color = activeColor
            }
            // Formatting with the default locale renders the digits in the user's numbering
            // system.
            val ratingText = String.format(Locale.getDefault(), "%d", rating)
            canvas.drawAlignedText(
                ratingText,
                lineStartX + index * dotSpacing,
                scoresTextY,
                0.5f,
                1f,
                textBounds,
                textPaint
            )
        }
    }

    private fun drawThumb(canvas: Canvas) {
        if (currentScoreIndex == null) {
            // The unrated glow fills the whole canvas with the radial shader. Outside the radius,
            // CLAMP keeps the edge colour, which is transparent.
            canvas.drawPaint(gradientPaint)
        }
        // Unrated, the thumb rests on the first dot, the same point where the gradient is centred.
        val center = currentScoreIndex ?: 0
        circlePaint.color = activeColor
        canvas.drawCircle(
            lineStartX + center * dotSpacing,
            lineY,
            thumbRadius,
            circlePaint
        )
    }

    /**
     * The gradient is centred at index 0, where the thumb sits while unrated, and its radius
     * scales with the pulse.
     */
    private fun updateGradientShader() {
        gradientPaint.shader =
            RadialGradient(lineStartX, lineY, thumbRadius * pulsingScale, intArrayOf(activeColor, Color.TRANSPARENT), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
    }

    fun setCurrentScore(score: Int?) {
        // Converts a score value to its index. An unknown score gives -1, which the setter
        // ignores, so the previous selection stays.
        val index = score?.let { s -> scores.indexOfFirst { it == s } }
        currentScoreIndex = index
    }

    fun setScoreChangeListener(listener: ((Int?) -> Unit)?) {
        scoreChangeListener = listener
    }

    /**
     * Maps touch gestures onto score indices using the geometry from onSizeChanged.
     */
    private inner class ThumbGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            val minY = paddingTop
            val maxY = lineY + thumbRadius
            // Only a touch-down between the top padding and the bottom of the thumb claims the
            // gesture. Returning false lets the rest of the gesture go elsewhere.
            return if (e.y in minY.toFloat()..maxY) {
                selectScoreAt(e)
                true
            } else {
                false
            }
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Dragging keeps selecting the nearest dot under the current finger position.
            selectScoreAt(e2)
            return true
        }

        private fun selectScoreAt(event: MotionEvent) {
            // Before the first layout the spacing is zero, and dividing by it would give a
            // non-finite value.
            if (dotSpacing == 0f) {
                return
            }

            // Rounds to the nearest dot and clamps the result to the track. Example: x 250, start
            // 40 and spacing 92 give 2.28, which rounds to index 2; a touch left of the track
            // clamps to 0.
            val ratingIndex = ((event.x - lineStartX) / dotSpacing)
                .roundToInt()
                .coerceIn(0, scores.lastIndex)

            currentScoreIndex = ratingIndex
        }
    }

    companion object {

        /**
         * Score values double as indices; the drawing, measuring and accessibility code all size
         * themselves from this list.
         */
        private val scores: List<Int> = (0..10).toList()
    }
}
