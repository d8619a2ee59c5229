/*
 * Combines an action button and a surrounding progress circle into one view that forwards button
 * clicks, shows two progress arcs and can run a repeating zoom "pulse". The constructor reads
 * styled attributes and theme colours, and onMeasure sizes the button in proportion to the smaller
 * side of the view. startPulseAnimation builds a delayed AnimatorSet that restarts itself when it
 * ends unless pulseAnimationCancelled is set. pulseAnimationStarted records that a pulse is
 * wanted, so onLayout, onAttachedToWindow and power-save broadcasts can resume it. Detaching stops
 * the pulse but keeps that flag, and a power-save receiver is registered on the application
 * context only while the view is attached.
 */
package com.avast.android.cleaner.view.mainbutton

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.annotation.FloatRange
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.ViewMainProgressButtonBinding
import com.avast.android.utils.android.UIUtils

@Keep
public class MainProgressButton : FrameLayout {

    companion object {

        /**
         * One pulse cycle waits 3000 ms, then zooms the button to 1.1 over 1000 ms and back over
         * 200 ms, then zooms the circle to 1.03 and back over 100 ms each, so each cycle takes
         * 4400 ms.
         */
        private const val PULSE_BUTTON_ZOOM_TARGET_SCALE = 1.1f
        private const val PULSE_PROGRESS_ZOOM_TARGET_SCALE = 1.03f
        private const val PULSE_BUTTON_ZOOM_IN_DURATION = 1000
        private const val PULSE_PROGRESS_ZOOM_IN_DURATION = 100
        private const val PULSE_BUTTON_ZOOM_OUT_DURATION = 200
        private const val PULSE_PROGRESS_ZOOM_OUT_DURATION = 100
        private const val PULSE_ANIMATION_DELAY = 3000

        /**
         * Reference sizes in dp: the action button takes 148/180 of the smaller side of the view,
         * whatever the actual size.
         */
        private const val PREFERRED_SIZE = 180
        private const val PREFERRED_ACTION_BUTTON_SIZE = 148
    }

    /**
     * Passing this view as parent attaches the inflated children directly to this FrameLayout.
     */
    private val binding = ViewMainProgressButtonBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Kept here instead of being passed to super, so it is invoked only from the inner action
     * button's click callback.
     */
    private var onClickListener: OnClickListener? = null
    /**
     * Records that the caller wants a pulse; it stays true through power save and detach so the
     * pulse can be resumed later.
     */
    private var pulseAnimationStarted: Boolean = false
    /**
     * Read by the AnimatorSet end listener, because cancel() also ends the set; without this flag,
     * stopping would immediately restart the pulse.
     */
    private var pulseAnimationCancelled: Boolean = false
    /**
     * Non-null from a successful start until the next stop; isPulseAnimationRunning relies on
     * this.
     */
    private var pulseAnimation: AnimatorSet? = null
    private val powerManager: PowerManager
    private var powerSaveModeReceiver: PowerSaveModeReceiver? = null
    /**
     * Guards registerReceiver and unregisterReceiver so the receiver is never registered twice or
     * unregistered when not registered.
     */
    private var powerSaveModeReceiverRegistered: Boolean = false
    private var defaultTheme: MainProgressButtonTheme
    private val preferredSize: Int
    private val preferredButtonSize: Int

    /**
     * Shared by both button zoom animators, each applying the same value to both axes for a
     * uniform scale.
     */
    private val buttonZoomAnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
        val animatedValue = it.animatedValue as Float
        binding.actionButton.apply {
            scaleX = animatedValue
            scaleY = animatedValue
        }
    }

    /**
     * Same as the button listener, but scales the progress circle.
     */
    private val progressZoomAnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
        val animatedValue = it.animatedValue as Float
        binding.progressCircle.apply {
            scaleX = animatedValue
            scaleY = animatedValue
        }
    }

    @get:FloatRange
    public val primaryProgress: Float
        get() = binding.progressCircle.primaryProgress

    @get:FloatRange
    public val secondaryProgress: Float
        get() = binding.progressCircle.secondaryProgress

    public val buttonText: String?
        get() = binding.actionButton.text

    @JvmOverloads
    public constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // The outer listener receives this MainProgressButton, not the inner button that was
        // tapped.
        binding.actionButton.setButtonOnClickListener(object : MainActionButton.OnClickListener {
            override fun onButtonClick(button: MainActionButton) {
                onClickListener?.onClick(this@MainProgressButton)
            }
        })

        // The circle is not clickable, so clicks reach the listener only through the action
        // button.
        binding.progressCircle.isClickable = false

        val styledAttributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.MainProgressButton, defStyleAttr, 0)

        // A resource id is tried first; -1 means the attribute is not a reference, so the literal
        // string is used, which may be null.
        val buttonTextResource = styledAttributes.getResourceId(
            R.styleable.MainProgressButton_mainButtonText, -1
        )

        binding.actionButton.text = if (buttonTextResource != -1) {
            context.getString(buttonTextResource)
        } else {
            styledAttributes.getString(R.styleable.MainProgressButton_mainButtonText)
        }

        // Defaults to 270 degrees when the attribute is absent.
        val startAngle = styledAttributes.getFloat(
            R.styleable.MainProgressButton_mainButtonArcStart, 270f
        )
        binding.progressCircle.startAngle = startAngle
        binding.actionButton.secondText =
            styledAttributes.getString(R.styleable.MainProgressButton_mainButtonSubText)

        // Recycled only after the last attribute read.
        styledAttributes.recycle()

        powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        pulseAnimationStarted = false

        // One TypedValue is reused; each colour is copied out of data before the next
        // resolveAttribute overwrites it.
        val typedValue = TypedValue()

        context.theme.resolveAttribute(R.attr.backgroundContourColor, typedValue, true)
        val backgroundContourColor = typedValue.data

        context.theme.resolveAttribute(R.attr.primaryColor, typedValue, true)
        val primaryColor = typedValue.data

        context.theme.resolveAttribute(R.attr.buttonColor, typedValue, true)
        val buttonColor = typedValue.data

        defaultTheme = MainProgressButtonTheme(
            primaryColor, backgroundContourColor, buttonColor
        )

        setButtonTheme(defaultTheme)

        // Both sizes are converted to pixels once; onMeasure only uses their ratio.
        preferredSize = UIUtils.dpToPx(context, PREFERRED_SIZE)
        preferredButtonSize = UIUtils.dpToPx(context, PREFERRED_ACTION_BUTTON_SIZE)
    }

    /**
     * Example at density 2: preferredSize is 360 px and preferredButtonSize 296 px, so a 180×200
     * px view gives layoutSize 180, ratio 0.5 and a 148 px square button. The button's measurement
     * from super is replaced with EXACTLY specs, while the circle keeps super's measurement.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = this.measuredWidth
        val height = this.measuredHeight
        val layoutSize = if (height < width) height else width
        val ratio = layoutSize / preferredSize.toFloat()
        val actionButtonSize = (preferredButtonSize * ratio).toInt()
        binding.actionButton.measure(
            MeasureSpec.makeMeasureSpec(actionButtonSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(actionButtonSize, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Resets view.
     */
    public fun destroyView() {
        // The default argument also clears pulseAnimationStarted, so later layouts or broadcasts
        // will not resume the pulse.
        stopPulseAnimation()
        unregisterPowerSaveModeReceiver()
        powerSaveModeReceiver = null
    }

    /**
     * @return true if pulse animation is currently running
     */
    public fun isPulseAnimationRunning(): Boolean = pulseAnimation != null

    /**
     * Sets inverted arc direction of primary arc.
     *
     * @param invertArcDirection true if primary arc should progress in inverted direction, false otherwise
     */
    public fun setInvertPrimaryArcDirection(invertArcDirection: Boolean) {
        binding.progressCircle.setInvertPrimaryArcDirection(invertArcDirection)
    }

    /**
     * Sets inverted arc direction of secondary arc.
     *
     * @param invertArcDirection true if secondary arc should progress in inverted direction, false otherwise
     */
    public fun setInvertSecondaryArcDirection(invertArcDirection: Boolean) {
        binding.progressCircle.setInvertSecondaryArcDirection(invertArcDirection)
    }

    /**
     * Sets progress of primary arc.
     */
    public fun setPrimaryProgress(@FloatRange progress: Float) {
        binding.progressCircle.primaryProgress = progress
    }

    /**
     * Sets progress of secondary arc.
     */
    public fun setSecondaryProgress(@FloatRange progress: Float) {
        binding.progressCircle.secondaryProgress = progress
    }

    /**
     * Sets progress of primary arc.
     *
     * @param animated true if primary progress should animate
     */
    public fun setPrimaryProgress(@FloatRange progress: Float, animated: Boolean) {
        // The animated path hands the target to the progress circle's own animation; the other
        // path sets the value at once.
        if (animated) {
            binding.progressCircle.animatePrimaryProgress(progress)
        } else {
            setPrimaryProgress(progress)
        }
    }

    /**
     * Sets progress of secondary arc.
     *
     * @param animated true if secondary progress should animate
     */
    public fun setSecondaryProgress(@FloatRange progress: Float, animated: Boolean) {
        if (animated) {
            binding.progressCircle.animateSecondaryProgress(progress)
        } else {
            setSecondaryProgress(progress)
        }
    }

    /**
     * Sets text that should be displayed on action button.
     *
     * @param textRes string resource to display
     */
    public fun setButtonText(@StringRes textRes: Int, animated: Boolean) {
        // Resolves the resource and shares the text-setting path with the CharSequence overload.
        val text = resources.getString(textRes)
        setButtonText(text, animated)
    }

    /**
     * Sets text that should be displayed on action button.
     *
     * @param text     text that should be displayed
     * @param animated whether the animation of text should be applied
     */
    public fun setButtonText(text: CharSequence, animated: Boolean) {
        if (animated) {
            binding.actionButton.setTextAnimated(text, 300)
        } else {
            binding.actionButton.text = text.toString()
        }
    }

    /**
     * Sets subText that should be displayed on action button under the text.
     *
     * @param text     subText that should be displayed
     * @param animated whether the animation of subText should be applied
     */
    public fun setButtonSecondText(text: CharSequence, animated: Boolean) {
        if (animated) {
            binding.actionButton.setSecondTextAnimated(text, 300)
        } else {
            binding.actionButton.secondText = text.toString()
        }
    }

    /**
     * Sets size of main button text in SP.
     *
     * @param value size
     */
    public fun setButtonTextSize(value: Float) {
        // The value is always interpreted in SP units.
        binding.actionButton.setTextSizeWithUnit(TypedValue.COMPLEX_UNIT_SP, value)
    }

    /**
     * Sets the start angle shared by primary and secondary arcs.
     */
    public fun setStartAngle(angle: Float) {
        binding.progressCircle.setStartAngle(angle)
    }

    /**
     * Sets theme of a button.
     *
     * @param theme theme for this button
     */
    private fun setButtonTheme(theme: MainProgressButtonTheme) {
        // The circle takes the arc colours, and the button takes the whole theme, whose base class
        // carries the button colour.
        binding.progressCircle.apply {
            primaryColor = theme.primaryColor
            backgroundContourColor = theme.backgroundContourColor
        }
        binding.actionButton.setButtonTheme(theme)
    }

    /**
     * Sets allCaps property of [MainActionButton].
     */
    public fun setMainButtonAllCaps(allCaps: Boolean) {
        binding.actionButton.setSupportAllCaps(allCaps)
    }

    /**
     * Sets click listener to action button.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // Overrides View's setter, so super never gets the listener and taps on this view outside
        // the button do nothing.
        onClickListener = l
    }

    /**
     * Starts zoom pulse animation for this button.
     */
    public fun startPulseAnimation() {
        // Stopping first means repeated calls never leave two sets running; it sets the cancelled
        // flag, which is cleared just below.
        stopPulseAnimation()

        // Set before the power-save check so that a later power-save change can resume the pulse.
        pulseAnimationStarted = true
        pulseAnimationCancelled = false

        // on power save mode, do not perform animation
        if (powerManager.isPowerSaveMode) {
            // No AnimatorSet is created, so pulseAnimation stays null while the started flag stays
            // true.
            return
        }

        // Pivots at the centre make the scale grow from the middle; they depend on current sizes,
        // which are zero before layout.
        binding.actionButton.apply {
            pivotX = width / 2f
            pivotY = height / 2f
        }

        binding.progressCircle.apply {
            pivotX = width / 2f
            pivotY = height / 2f
        }

        val buttonZoomInAnimator = ValueAnimator
            .ofFloat(1f, PULSE_BUTTON_ZOOM_TARGET_SCALE).apply {
                addUpdateListener(buttonZoomAnimatorUpdateListener)
                interpolator = AccelerateDecelerateInterpolator()
                duration = PULSE_BUTTON_ZOOM_IN_DURATION.toLong()
            }

        val buttonZoomOutAnimator = ValueAnimator
            .ofFloat(PULSE_BUTTON_ZOOM_TARGET_SCALE, 1f).apply {
                addUpdateListener(buttonZoomAnimatorUpdateListener)
                interpolator = AccelerateInterpolator()
                duration = PULSE_BUTTON_ZOOM_OUT_DURATION.toLong()
            }

        val progressZoomInAnimator = ValueAnimator
            .ofFloat(1f, PULSE_PROGRESS_ZOOM_TARGET_SCALE).apply {
                addUpdateListener(progressZoomAnimatorUpdateListener)
                interpolator = LinearInterpolator()
                duration = PULSE_PROGRESS_ZOOM_IN_DURATION.toLong()
            }

        val progressZoomOutAnimator = ValueAnimator
            .ofFloat(PULSE_PROGRESS_ZOOM_TARGET_SCALE, 1f).apply {
                addUpdateListener(progressZoomAnimatorUpdateListener)
                interpolator = LinearInterpolator()
                duration = PULSE_PROGRESS_ZOOM_OUT_DURATION.toLong()
            }

        // startDelay applies again at each restart because every cycle builds a fresh set through
        // startPulseAnimation.
        val pulseAnimatorSet = AnimatorSet().apply {
            playSequentially(
                buttonZoomInAnimator, buttonZoomOutAnimator,
                progressZoomInAnimator, progressZoomOutAnimator
            )
            startDelay = PULSE_ANIMATION_DELAY.toLong()
            addListener(object : AnimatorListenerAdapter() {
                // Called both on natural end and after cancel(); the flag makes only the natural
                // end start the next cycle.
                override fun onAnimationEnd(animation: Animator) {
                    if (!pulseAnimationCancelled) {
                        startPulseAnimation()
                    }
                }
            })
        }

        pulseAnimatorSet.start()
        pulseAnimation = pulseAnimatorSet
    }

    /**
     * Stops zoom pulse animation for this button.
     */
    private fun stopPulseAnimation(setPulseAnimationStarted: Boolean = true) {
        // onDetachedFromWindow passes false so the pulse is still wanted after reattaching.
        if (setPulseAnimationStarted) {
            pulseAnimationStarted = false
        }

        pulseAnimationCancelled = true
        // cancel() runs the end listener synchronously while the cancelled flag is already true,
        // so no restart happens.
        pulseAnimation?.cancel()
        pulseAnimation = null

        // Puts the button and the circle back to full size at once instead of leaving them at a
        // mid-pulse scale.
        binding.actionButton.apply {
            scaleX = 1f
            scaleY = 1f
        }
        binding.progressCircle.apply {
            scaleX = 1f
            scaleY = 1f
        }
    }

    private fun registerPowerSaveModeReceiver() {
        if (!powerSaveModeReceiverRegistered) {
            // Created lazily and reused across attach and detach cycles.
            if (powerSaveModeReceiver == null) {
                powerSaveModeReceiver = PowerSaveModeReceiver()
            }

            val filter = IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
            // Registered on the application context, not on this view's context.
            context.applicationContext.registerReceiver(powerSaveModeReceiver, filter)
            powerSaveModeReceiverRegistered = true
        }
    }

    private fun unregisterPowerSaveModeReceiver() {
        if (powerSaveModeReceiverRegistered) {
            context.applicationContext.unregisterReceiver(powerSaveModeReceiver)
            powerSaveModeReceiverRegistered = false
        }
    }

    /**
     * Resuming always restarts from scratch, including the 3000 ms delay.
     */
    private fun continuePulseAnimationIfStarted() {
        if (pulseAnimationStarted) {
            startPulseAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Resumes only once the button has a size, because the pivots come from it; otherwise
        // onLayout resumes the pulse.
        if (binding.actionButton.width > 0 && binding.actionButton.height > 0) {
            continuePulseAnimationIfStarted()
        }

        registerPowerSaveModeReceiver()
    }

    override fun onDetachedFromWindow() {
        // Stops the pulse and unregisters the receiver before the view leaves the window.
        stopPulseAnimation(false)
        unregisterPowerSaveModeReceiver()
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Restarts a wanted pulse only when the bounds changed or no pulse is running, so the
        // pivots stay current without resetting a running pulse on every layout pass.
        if (changed || !isPulseAnimationRunning()) {
            continuePulseAnimationIfStarted()
        }
    }

    private inner class PowerSaveModeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (PowerManager.ACTION_POWER_SAVE_MODE_CHANGED != intent.action) {
                return
            }
            // Entering power save stops the pulse, because startPulseAnimation stops first and
            // then returns early; leaving power save starts it again.
            continuePulseAnimationIfStarted()
        }
    }
}
