/*
 * Draws a horizontal step indicator: a progress bar stretched across this layout, with one child
 * step view per state placed along it. The init block reads the icons, colors, progress drawable
 * and step size from styled attributes. It then gives the layout an id and adds the progress bar.
 * setProgress validates a StepState list, removes the old step views, sets the bar's percentage up
 * to the in-progress step and adds new step views positioned by horizontal bias. An invalid list
 * leaves the whole layout GONE.
 */
package com.avast.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.getDimensionOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.avast.android.ui.R
import com.avast.android.ui.utils.ColorUtils
import com.avast.android.ui.utils.resolveResourceId
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmOverloads

public class StepProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The delegate is declared before the init block, so it already exists when init reads it as a
     * default color. LazyThreadSafetyMode.NONE does no locking, so two threads reading it for the
     * first time at once could each resolve the color.
     */
    private val colorOnSurface by lazy(mode = LazyThreadSafetyMode.NONE) {
        resolveColorOnSurface()
    }

    /**
     * This is the default for both the in-progress and the skipped color. getColor evaluates its
     * default argument eagerly, so this theme lookup runs during init even when both attributes
     * are set.
     */
    private val colorPrimary by lazy(mode = LazyThreadSafetyMode.NONE) {
        resolveColorPrimary()
    }

    private val completeIconRes: Int
    private val skippedIconRes: Int
    private val inProgressIconRes: Int
    private val pendingIconRes: Int
    private val inProgressColor: Int
    private val skippedColor: Int
    private val pendingColor: Int
    private val progressDrawableRes: Int
    private val stepSize: Float
    private val stepCircleSize: Float
    private val progressBar: ProgressBar

    init {
        val array =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.StepProgressBar,
                R.attr.StepProgressBarStyle,
                defStyleAttr
            )

        // Each getResourceIdOrThrow call throws if the style does not supply the attribute. The
        // icons and the progress drawable are therefore required, while the three colors fall back
        // to theme colors.
        completeIconRes = array.getResourceIdOrThrow(R.styleable.StepProgressBar_spb_completeIcon)
        skippedIconRes = array.getResourceIdOrThrow(R.styleable.StepProgressBar_spb_skippedIcon)
        inProgressIconRes = array.getResourceIdOrThrow(R.styleable.StepProgressBar_spb_inProgressIcon)
        pendingIconRes = array.getResourceIdOrThrow(R.styleable.StepProgressBar_spb_pendingIcon)
        inProgressColor =
            array.getColor(R.styleable.StepProgressBar_spb_stepInProgressColor, colorPrimary)
        skippedColor =
            array.getColor(R.styleable.StepProgressBar_spb_stepSkippedColor, colorPrimary)
        pendingColor =
            array.getColor(R.styleable.StepProgressBar_spb_stepPendingColor, colorOnSurface)
        progressDrawableRes =
            array.getResourceIdOrThrow(R.styleable.StepProgressBar_spb_progressDrawable)
        // The dimension read from the array is already in pixels for the display density. It is
        // used as each step's width and height and as the bar's height.
        stepSize =
            array.getDimensionOrThrow(R.styleable.StepProgressBar_spb_stepSize)
        stepCircleSize = stepSize * 0.6f

        // This must run before createProgressBar, because the bar's constraints point at this
        // layout's id. With NO_ID they would not resolve to this parent.
        ensureId()

        progressBar = createProgressBar()

        // The array is recycled only after all attribute reads, since it cannot be used
        // afterwards.
        array.recycle()
    }

    /**
     * Sets the state of every step. The bar is shown only if the list is valid, see [isValidStepList].
     *
     * @param stateOfSteps - [StepState] list from 0. Each element represents a single step.
     */
    public fun setProgress(stateOfSteps: List<StepState>) {
        // Hiding first means an invalid list leaves the layout GONE, with the previous step views
        // still attached but unseen. A valid list is rebuilt before the layout is shown again.
        setProgressBarVisibility(false)
        if (isValidStepList(stateOfSteps)) {
            rebuildSteps(stateOfSteps)
            setProgressBarVisibility(true)
        }
    }

    /**
     * Determines if [stateOfSteps] has proper config.
     * Requires at least two steps and either exactly one IN_PROGRESS step or no PENDING step.
     */
    private fun isValidStepList(stateOfSteps: List<StepState>): Boolean {
        fun isAtLeastTwo(size: Int) = size >= 2

        val hasSingleInProgress = { states: List<StepState> ->
            states.count { it == StepState.IN_PROGRESS } == 1
        }

        // This reduces to: exactly one IN_PROGRESS, or no PENDING at all. So [COMPLETE,
        // IN_PROGRESS, PENDING] passes and [COMPLETE, PENDING] fails. [COMPLETE, SKIPPED] passes
        // as a finished run, and two IN_PROGRESS entries pass only when no PENDING is present.
        val isCompletedOrNoPending = { states: List<StepState> ->
            hasSingleInProgress(states) || (!hasSingleInProgress(states) && !states.contains(StepState.PENDING))
        }

        // Lists of zero or one step are rejected before the state checks, which also keeps
        // numberOfSteps in addStepViews from being zero.
        return isAtLeastTwo(stateOfSteps.size) && isCompletedOrNoPending(stateOfSteps)
    }

    /**
     * Clears and rebuilds the configuration of step icons.
     *
     * @param stateOfSteps - [StepState] list from 0. Each element represents a single step.
     */
    private fun rebuildSteps(stateOfSteps: List<StepState>) {
        // Clearing first keeps exactly one set of step views. The progress bar survives because
        // clearStepViews removes only ConstraintLayout children.
        clearStepViews()
        addStepViews(stateOfSteps)
    }

    /**
     * Sets the progress up to the current step and adds a step view for every state,
     * spread evenly along the progress bar.
     */
    private fun addStepViews(stateOfSteps: List<StepState>) {
        // This counts the gaps between steps, not the steps. For example, 5 states give 4.0, which
        // is both the progress denominator and the divisor for each step's horizontal bias.
        val numberOfSteps = stateOfSteps.size - 1F
        // indexOf finds the first IN_PROGRESS. With none, the run counts as finished and the bar
        // fills to the last step. For [COMPLETE, COMPLETE, IN_PROGRESS, PENDING, PENDING],
        // currentStep is 2.0, so progress is 2 / 4 * 100 = 50.
        val currentStep =
            if (stateOfSteps.indexOf(StepState.IN_PROGRESS) != -1) stateOfSteps.indexOf(StepState.IN_PROGRESS)
                .toFloat() else numberOfSteps // treat -1 as completed

        setUnderlyingProgressBarsProgress((currentStep percentOf numberOfSteps).toInt())

        // The range 0..numberOfSteps covers every index of the list, so step views are added left
        // to right in list order.
        for (index in 0..numberOfSteps.toInt()) {
            // Adding 1 to the index makes the displayed step numbers start at 1.
            val stepView = createStepView(index + 1, stateOfSteps[index])
            val stepLayoutParams = LayoutParams(stepSize.toInt(), stepSize.toInt())
            // Constraining start and end to the progress bar lets horizontalBias place the step
            // along the bar's width. Constraining top and bottom to this layout centres the step
            // vertically.
            stepLayoutParams.startToStart = progressBar.id
            stepLayoutParams.endToEnd = progressBar.id
            stepLayoutParams.topToTop = id
            stepLayoutParams.bottomToBottom = id
            val step = index.toFloat()
            // With 4 gaps, indices 0 to 4 get biases 0, 0.25, 0.5, 0.75 and 1, so the first and
            // last steps sit at the bar's ends.
            stepLayoutParams.horizontalBias = ( step divideBy numberOfSteps)
            addView(stepView, stepLayoutParams)
        }
    }

    /*** Desc: Helper function to handle percentages.*/
    private infix fun Float.percentOf(other: Float): Float = (this divideBy other) * 100

    /**
     * Desc: Helper function to divide two numbers.
     * We need Float instead of Int, otherwise we can obtain only 0% or 100% as percentage.
     */
    private infix fun Float.divideBy(other: Float): Float = this / other

    /**
     * Desc: Creates the progress bar behind the steps and adds it into this layout.
     */
    private fun createProgressBar(): ProgressBar {
        // No default style attribute is passed, so the bar's look comes from progressDrawableRes.
        // The ProgressBar's default max of 100 matches the percentage computed in addStepViews.
        val progressBar = ProgressBar(context, null, 0)
        val stepSizeInt = stepSize.toInt()
        progressBar.progressDrawable = ContextCompat.getDrawable(context, progressDrawableRes)
        // The bar is full width and one step tall, constrained on all four sides to this layout so
        // it sits centred vertically behind the step views.
        val progressBarLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, stepSizeInt)
        progressBarLayoutParams.startToStart = id
        progressBarLayoutParams.endToEnd = id
        progressBarLayoutParams.topToTop = id
        progressBarLayoutParams.bottomToBottom = id
        addView(progressBar, progressBarLayoutParams)
        return progressBar
    }

    /**
     * Desc: sets the progress (in percent) of the underlying progress bar.
     */
    private fun setUnderlyingProgressBarsProgress(currentStep: Int) {
        progressBar.progress = currentStep
    }

    /**
     * Clears the step views and their step numbers from the layout
     */
    private fun clearStepViews() {
        setUnderlyingProgressBarsProgress(0)
        // The children are copied to a list first, so removing views does not alter the sequence
        // being iterated. Only step views are ConstraintLayouts, so the progress bar stays.
        children.toList().forEach { stepView ->
            if (stepView is ConstraintLayout) {
                removeView(stepView)
            }
        }
    }

    /**
     * Observe whether this ConstraintLayout has defined id. If not, generate it. Used for constraint bindings
     */
    private fun ensureId() {
        if (id == View.NO_ID) id = ViewCompat.generateViewId()
    }

    /**
     * Creates a single step view. Step icon, step number.
     */
    private fun createStepView(index: Int, state: StepState): ConstraintLayout {
        val view = ConstraintLayout(context)
        // Each step view needs an id because its image and number constrain to it.
        view.id = ViewCompat.generateViewId()

        when (state) {
            // Complete steps show only their icon. The other states also overlay the 1-based step
            // number in that state's color.
            StepState.COMPLETE -> createStepImage(view, completeIconRes)
            StepState.SKIPPED -> addStepNumber(view = view, stepImageView = createStepImage(view, skippedIconRes), index = index, color = skippedColor)
            StepState.IN_PROGRESS -> addStepNumber(view = view, stepImageView = createStepImage(view, inProgressIconRes), index = index, color = inProgressColor)
            StepState.PENDING -> addStepNumber(view = view, stepImageView = createStepImage(view, pendingIconRes), index = index, color = pendingColor)
        }

        return view
    }

    /**
     * Creates a step image that inhabits the whole step view, attaches along the way
     */
    private fun createStepImage(stepView: ConstraintLayout, @DrawableRes iconRes: Int): AppCompatImageView =
        AppCompatImageView(context).apply {
            id = ViewCompat.generateViewId()
            setImageResource(iconRes)
            tag = iconRes

            // The image matches the step view's size, which addStepViews sets to a stepSize
            // square.
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            params.topToTop = stepView.id
            params.bottomToBottom = stepView.id
            params.startToStart = stepView.id
            params.endToEnd = stepView.id

            stepView.addView(this, params)
        }

    /**
     * Adds a step number view into the provided step view, tied into the image.
     */
    private fun addStepNumber(
        view: ConstraintLayout,
        stepImageView: AppCompatImageView,
        index: Int,
        color: Int
    ) {
        // The H4 text appearance is applied before the color, so the state color overrides any
        // color that appearance defines.
        val stepNumberView = AppCompatTextView(context).apply {
            setTextAppearance(context.resolveResourceId(R.attr.H4TextAppearance))
            text = index.toString()
            setTextColor(color)
        }
        val stepNumberLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // Constraining all four sides to the image centres the number over the icon.
        stepNumberLayoutParams.topToTop = stepImageView.id
        stepNumberLayoutParams.bottomToBottom = stepImageView.id
        stepNumberLayoutParams.startToStart = stepImageView.id
        stepNumberLayoutParams.endToEnd = stepImageView.id
        view.addView(stepNumberView, stepNumberLayoutParams)
    }

    /**
     * Resolves the theme color of the `colorOnSurface` attribute
     */
    private fun resolveColorOnSurface() = ColorUtils.getThemeColor(context, com.google.android.material.R.attr.colorOnSurface)

    /**
     * Resolves the theme color of the `colorPrimary` attribute
     */
    private fun resolveColorPrimary() = ColorUtils.getThemeColor(context, R.attr.colorPrimary)

    /**
     * Changes layout visibility from GONE to VISIBLE and vice versa.
     */
    private fun setProgressBarVisibility(isVisible: Boolean) {
        // This hides or shows the entire layout, including the progress bar, not just the bar.
        visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * A state's position in the list maps to its position on the bar. Only IN_PROGRESS sets the
     * fill point, and only COMPLETE renders without a number.
     */
    public enum class StepState {
        COMPLETE,
        SKIPPED,
        IN_PROGRESS,
        PENDING
    }

    public companion object
}
