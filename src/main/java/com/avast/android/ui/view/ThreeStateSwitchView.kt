/*
 * Drives a switch whose look follows a current State (ON, OFF, PROGRESS or DISABLED). Each
 * per-state property always stores its value, but it pushes that value into the inflated views
 * only when its state is current and the affected view isn't being animated. An optional pulse
 * runs as a loop: its AnimatorSet restarts itself from its end listener, gated by pulseEnabled and
 * pulseWhenOffOnly, and it is rebuilt whenever a timing value changes. Clicks go through the
 * switch container, and stateAnimator, which the listener classes clear, decides whether ON
 * accepts a tap.
 */
package com.avast.android.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.avast.android.ui.R
import com.avast.android.ui.databinding.UiViewThreeStateSwitchBinding
import com.google.android.material.color.MaterialColors

class ThreeStateSwitchView protected constructor() : FrameLayout(
    null
) {
    companion object {
        private val DEFAULT_STATE = State.OFF
    }

    /**
     * Declared before pulseAnimator because createPulseAnimator reads its child views during
     * construction; if it were declared later, that initializer would reach an unset property.
     */
    val viewBinding: UiViewThreeStateSwitchBinding =
        UiViewThreeStateSwitchBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The state-gated setters read this, so it must be assigned before any of them runs, or the
     * lateinit access throws.
     */
    private lateinit var _state: State

    val state: State
        get() = _state

    /**
     * Each theme color is resolved from its attribute through this view's context only once, on
     * first read.
     */
    private val colorCritical by lazy { MaterialColors.getColor(this, R.attr.colorCritical) }
    private val colorOnBackground by lazy { MaterialColors.getColor(this, R.attr.colorOnBackground) }
    private val colorOnBackgroundLight by lazy { MaterialColors.getColor(this, R.attr.colorOnBackgroundLight) }
    private val colorOnBackgroundSecondary by lazy {
        MaterialColors.getColor(this, R.attr.colorOnBackgroundSecondary)
    }
    private val colorOnCritical by lazy { MaterialColors.getColor(this, R.attr.colorOnCritical) }
    private val colorOnSuccess by lazy { MaterialColors.getColor(this, R.attr.colorOnSuccess) }
    private val colorSuccess by lazy { MaterialColors.getColor(this, R.attr.colorSuccess) }
    /**
     * The inset, applied on every side, between the thumb container and the thumb background and
     * icon in setHeight.
     */
    private val thumbEdgePadding by lazy {
        resources.getDimensionPixelSize(R.dimen.ui_three_state_switch_thumb_edge_padding)
    }

    var animationDuration: Long = 0L
    var adjustSizeIfPulseDisabled: Boolean = false

    /**
     * This pattern is shared by all per-state setters. The field always keeps the value, but views
     * change only while that state is current. Colors and icons also wait while stateAnimator
     * runs, and pulseBackground waits while the pulse runs.
     */
    var onTextColor: Int = 0
        set(value) {
            field = value
            if (_state == State.ON && !isStateAnimating) {
                viewBinding.text.setTextColor(value)
                viewBinding.secondaryText.setTextColor(value)
            }
        }
    /**
     * The two backgrounds are guarded separately, so a running pulse keeps its image while
     * switchBackground still updates.
     */
    var onBackgroundColor: Int = 0
        set(value) {
            field = value
            if (_state == State.ON) {
                if (!isStateAnimating) {
                    viewBinding.switchBackground.setImageResource(value)
                }
                if (!isPulseRunning) {
                    viewBinding.pulseBackground.setImageResource(value)
                }
            }
        }
    var onIcon: Int = 0
        set(value) {
            field = value
            if (_state == State.ON && !isStateAnimating) {
                viewBinding.thumbIcon.setImageResource(value)
            }
        }
    /**
     * Labels and content descriptions apply at once, even during a state animation.
     */
    var onText: String = ""
        set(value) {
            field = value
            if (_state == State.ON) {
                viewBinding.text.text = value
            }
        }
    var onContentDescription: String? = null
        set(value) {
            field = value
            if (_state == State.ON) {
                contentDescription = value
            }
        }
    var onWidth: Int = 0
        private set

    var offTextColor: Int = 0
        set(value) {
            field = value
            if (_state == State.OFF && !isStateAnimating) {
                viewBinding.text.setTextColor(value)
            }
        }
    var offBackgroundColor: Int = 0
        set(value) {
            field = value
            if (_state == State.OFF) {
                if (!isStateAnimating) {
                    viewBinding.switchBackground.setImageResource(value)
                }
                if (!isPulseRunning) {
                    viewBinding.pulseBackground.setImageResource(value)
                }
            }
        }
    var offIcon: Int = 0
        set(value) {
            field = value
            if (_state == State.OFF && !isStateAnimating) {
                viewBinding.thumbIcon.setImageResource(value)
            }
        }
    var offText: String = ""
        set(value) {
            field = value
            if (_state == State.OFF) {
                viewBinding.text.text = value
            }
        }
    var offContentDescription: String? = null
        set(value) {
            field = value
            if (_state == State.OFF) {
                contentDescription = value
            }
        }
    var offWidth: Int = 0
        private set

    var progressBackgroundColor: Int = 0
        set(value) {
            field = value
            if (_state == State.PROGRESS) {
                if (!isStateAnimating) {
                    viewBinding.switchBackground.setImageResource(value)
                }
                if (!isPulseRunning) {
                    viewBinding.pulseBackground.setImageResource(value)
                }
            }
        }
    var thumbProgressColor: Int = 0
        private set

    var progressWidth: Int = 0
        private set
    var progressContentDescription: String? = null
        set(value) {
            field = value
            if (_state == State.PROGRESS) {
                contentDescription = value
            }
        }

    var disabledTextColor: Int = 0
        set(value) {
            field = value
            if (_state == State.DISABLED && !isStateAnimating) {
                viewBinding.text.setTextColor(value)
                viewBinding.secondaryText.setTextColor(value)
            }
        }
    var disabledBackgroundColor: Int = 0
        set(value) {
            field = value
            if (_state == State.DISABLED) {
                if (!isStateAnimating) {
                    viewBinding.switchBackground.setImageResource(value)
                }
                if (!isPulseRunning) {
                    viewBinding.pulseBackground.setImageResource(value)
                }
            }
        }

    var thumbDisabledColor: Int = 0
        private set
    var thumbOffColor: Int = 0
        private set
    var thumbOnColor: Int = 0
        private set
    var disabledWidth: Int = 0
        private set

    private var switchHeight: Int = 0
    var disabledText: String = ""
        set(value) {
            field = value
            if (_state == State.DISABLED) {
                viewBinding.text.text = value
            }
        }
    var disabledContentDescription: String? = null
        set(value) {
            field = value
            if (_state == State.DISABLED) {
                contentDescription = value
            }
        }
    var disabledIcon: Int = 0
        set(value) {
            field = value
            if (_state == State.DISABLED && !isStateAnimating) {
                viewBinding.thumbIcon.setImageResource(value)
            }
        }

    /**
     * This isn't gated on state. A null value hides secondaryText as GONE, and any string shows
     * it, even an empty one.
     */
    var secondaryOnText: String? = null
        set(value) {
            field = value
            viewBinding.secondaryText.isVisible = value != null
            viewBinding.secondaryText.text = value
        }

    /**
     * Turning this on can stop the loop: once the state isn't OFF, maybeStartPulse won't restart
     * it, so the pulse ends after the current cycle.
     */
    var pulseWhenOffOnly: Boolean = false
        set(value) {
            field = value
            maybeStartPulse()
        }
    /**
     * Durations are fixed into the animators when they are built, so each timing change replaces
     * the whole set.
     */
    var pulseScaleDuration: Long = 0L
        set(value) {
            field = value
            rebuildPulseAnimator()
        }
    var pulseFadeDuration: Long = 0L
        set(value) {
            field = value
            rebuildPulseAnimator()
        }
    private var pulseEnabled: Boolean = false
    var pulseInitialAlpha: Float = 0f
        set(value) {
            field = value
            rebuildPulseAnimator()
        }
    var timeBetweenPulses: Long = 0L
        set(value) {
            field = value
            rebuildPulseAnimator()
        }

    internal var stateAnimator: Animator? = null
    /**
     * This is first built with every timing field still 0. Only the setters' rebuild applies real
     * timings.
     */
    private var pulseAnimator: AnimatorSet = createPulseAnimator()

    private fun createAlphaAnimation(target: View, from: Float, to: Float): ValueAnimator {
        return ValueAnimator.ofFloat(from, to).apply {
            addUpdateListener { target.alpha = it.animatedValue as Float }
        }
    }

    private fun createScaleAnimation(target: View, from: Float, to: Float): ValueAnimator {
        return ValueAnimator.ofFloat(from, to).apply {
            addUpdateListener {
                val scaleValue = it.animatedValue as Float
                target.scaleX = scaleValue
                target.scaleY = scaleValue
            }
        }
    }

    private val isPulseRunning: Boolean
        get() = pulseAnimator.isRunning

    /**
     * A null animator counts as idle, so once StateChangeEndListener clears it, the gated setters
     * and ON clicks work again.
     */
    private val isStateAnimating: Boolean
        get() = stateAnimator?.isRunning == true

    private fun rebuildPulseAnimator() {
        // Cancelling a started set fires onAnimationEnd, and its maybeStartPulse posts a start.
        // That posted block reads the pulseAnimator field later, so it starts the replacement
        // built on the next line.
        pulseAnimator.cancel() // In case it was running
        pulseAnimator = createPulseAnimator()
    }

    private fun maybeStartPulse() {
        // When pulseWhenOffOnly is false, the check short-circuits before _state is read.
        if (pulseWhenOffOnly && _state != State.OFF) return

        if (!isPulseRunning && pulseEnabled) {
            // Start the pulse only if it isn't running yet and is enabled.
            post { pulseAnimator.start() }
        }
    }

    private fun createPulseAnimator(): AnimatorSet {

        // The scale phase splits pulseScaleDuration into sevenths. For 700 ms, the grow takes 300,
        // the shrink waits 100 and then takes 300, so the phase ends at 700.
        val scaleAnim = createScaleAnimation(viewBinding.switchContainer, 1f, 1.15f).apply {
            duration = (pulseScaleDuration / 7.0 * 3.0).toLong()
        }
        val scaleBackAnim = createScaleAnimation(viewBinding.switchContainer, 1.15f, 1f).apply {
            startDelay = pulseScaleDuration / 7
            duration = (pulseScaleDuration / 7.0 * 3.0).toLong()
        }
        // Expand and fade wait out the scale phase, then grow pulseBackground to twice its size
        // while fading it from pulseInitialAlpha to 0. With a fade of 500, one cycle lasts 1200 ms
        // after timeBetweenPulses.
        val expandAnim = createScaleAnimation(viewBinding.pulseBackground, 1f, 2f).apply {
            startDelay = pulseScaleDuration
            duration = pulseFadeDuration
        }
        val fadeAnim = createAlphaAnimation(viewBinding.pulseBackground, pulseInitialAlpha, 0f).apply {
            startDelay = pulseScaleDuration
            duration = pulseFadeDuration
        }

        return AnimatorSet().apply {
            startDelay = timeBetweenPulses
            // Both groups begin when the set starts. The fade group's own startDelay places it
            // after the scale group.
            playSequentially(scaleAnim, scaleBackAnim)
            playTogether(expandAnim, fadeAnim)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // This restarts the cycle. It also runs after a cancel, so maybeStartPulse's
                    // checks decide whether the loop continues.
                    maybeStartPulse()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })

        }
    }

    private fun cancelPulse() {
        pulseAnimator.cancel()
    }

    /**
     * The thumb is a square whose side equals the height. Background and icon are inset on both
     * sides: height 48 with padding 4 gives 40 by 40. thumbProgress takes only the inset height.
     */
    fun setHeight(height: Int) {
        val binding = viewBinding
        switchHeight = height
        binding.switchContainer.updateLayoutParams {
            this.height = height
        }
        binding.pulseBackground.updateLayoutParams {
            this.height = height
        }
        binding.switchContainer.updateLayoutParams {
            this.height = height
        }
        binding.thumbContainer.updateLayoutParams {
            this.height = height
            width = height
        }
        binding.thumbBackground.updateLayoutParams {
            this.height = height - thumbEdgePadding * 2
            width = height - thumbEdgePadding * 2
        }
        binding.thumbIcon.updateLayoutParams {
            this.height = height - thumbEdgePadding * 2
            width = height - thumbEdgePadding * 2
        }
        binding.thumbProgress.updateLayoutParams {
            this.height = height - thumbEdgePadding * 2
        }
    }

    fun setThumbColor(@ColorInt color: Int) {
        viewBinding.thumbBackground.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun setThumbIconColor(@ColorInt color: Int) {
        viewBinding.thumbIcon.imageTintList = ColorStateList.valueOf(color)
        viewBinding.thumbProgress.setIndicatorColor(color)
    }

    fun setPulseEnabled(enabled: Boolean) {
        // The flag is written before cancelPulse because cancelling fires onAnimationEnd, and
        // maybeStartPulse must see false there or it would post a restart.
        this.pulseEnabled = enabled
        if (enabled) {
            maybeStartPulse()
        } else {
            cancelPulse()
        }
    }

    /**
     * The listener is installed on switchContainer even when onClickListener is null, so accepted
     * taps still give haptic feedback. PROGRESS and DISABLED taps are dropped, and the forwarded
     * view is switchContainer.
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        // Redirect click to the switch container.
        viewBinding.switchContainer.setOnClickListener { clickedView ->
            // OFF is always clickable, ON only while no state change is animating.
            if ((!isStateAnimating && _state == State.ON) || _state == State.OFF) {
                performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // Forward click if set.
                onClickListener?.onClick(clickedView)
            }
        }
    }
}
