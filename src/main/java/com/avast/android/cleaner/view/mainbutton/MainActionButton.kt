/*
 * Shows a square, circular, raised button with a main label and an optional second label, built
 * from an inflated binding layout. The init block reads a theme color, wraps it in a
 * MainActionButtonTheme and applies that theme's background with fixed padding. Clicks on the
 * whole view go to one OnClickListener. The plain label setters change text at once, while the
 * animated setters fade a label out, swap its text and fade it back in. Measuring always forces
 * equal width and height.
 */
package com.avast.android.cleaner.view.mainbutton

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.ViewMainActionButtonBinding
import com.avast.android.utils.android.GUIUtils
import com.avast.android.utils.android.UIUtils

@StabilityInferred(parameters = 0)
class MainActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.avast.android.ui.R.attr.ՙ,
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Because this is a property initializer declared above init, the binding already exists when
     * init reads and styles its views.
     */
    private val binding: ViewMainActionButtonBinding = ViewMainActionButtonBinding.inflate(LayoutInflater.from(context), this)

    private var anchorView: ViewGroup? = null

    private var padding = 0
    private var buttonTheme: MainActionButtonTheme? = null
    private var buttonOnClickListener: OnClickListener? = null

    /**
     * Gives the button's center relative to anchorView's top-left corner. For example, a button at
     * screen (100, 200) of size 148x148 with the anchor at (0, 50) gives (174, 224). With no
     * anchor the offset array stays (0, 0), so the result is the center in plain screen
     * coordinates.
     */
    private val buttonCenterOnScreen: IntArray
        get() {
            val anchorViewPosition = IntArray(2)
            anchorView?.getLocationOnScreen(anchorViewPosition)

            val mainActionButtonPosition = IntArray(2)
            getLocationOnScreen(mainActionButtonPosition)
            mainActionButtonPosition[0] += width / 2 - anchorViewPosition[0]
            mainActionButtonPosition[1] += height / 2 - anchorViewPosition[1]

            return mainActionButtonPosition
        }

    var secondText: String?
        get() = binding.mainActionButtonSecondText.getText().toString()
        set(secondText) {
            // A null or empty value hides the second label and centers the main label. Any other
            // value shows the second label and moves the main label to bottom-center.
            if (TextUtils.isEmpty(secondText)) {
                binding.mainActionButtonText.gravity = Gravity.CENTER
                binding.mainActionButtonSecondText.visibility = View.GONE
            } else {
                binding.mainActionButtonText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                binding.mainActionButtonSecondText.visibility = View.VISIBLE
            }

            binding.mainActionButtonSecondText.setText(secondText)
        }

    var text: String?
        get() = binding.mainActionButtonText.getText().toString()
        set(mainText) {
            binding.mainActionButtonText.setText(mainText)
        }

    var textSize: Float
        get() = binding.mainActionButtonText.textSize
        set(textSize) {
            binding.mainActionButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

    interface OnClickListener {
        fun onButtonClick(button: MainActionButton)
    }

    override fun onClick(v: View) {
        buttonOnClickListener?.onButtonClick(this)
    }

    init {
        elevation = 6f
        // The LayoutTransition animates layout changes of this container's children, such as the
        // visibility toggles made by the second text setter.
        layoutTransition = LayoutTransition()
        padding = context.resources.getDimensionPixelSize(R.dimen.main_action_button_padding)

        // setup theme
        val themeId = TypedValue()
        // The attribute is resolved with references followed, and its data field is used directly
        // as the background color.
        context.theme.resolveAttribute(R.attr.main_action_button_theme, themeId, true)
        buttonTheme = MainActionButtonTheme(color = themeId.data)

        setButtonTheme(buttonTheme!!)
        setOnClickListener(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The side is the smallest of 148 dp and the two spec sizes. For example, 296 px at
        // density 2 against a 250 px width spec gives 250x250. A spec size of 0 gives 0.
        val size = UIUtils.dpToPx(context, DEFAULT_SIZE).coerceAtMost(View.MeasureSpec.getSize(widthMeasureSpec))
            .coerceAtMost(View.MeasureSpec.getSize(heightMeasureSpec))
        val measureSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        super.onMeasure(measureSpec, measureSpec)
    }

    fun setButtonOnClickListener(listener: OnClickListener?) {
        buttonOnClickListener = listener
    }

    fun setButtonTheme(theme: MainActionButtonTheme) {
        buttonTheme = theme

        background = theme.background
        // Padding is applied again after the background because setting a background can replace a
        // view's padding with the drawable's own padding.
        setPadding(padding, padding, padding, padding)
    }

    fun setSupportAllCaps(allCaps: Boolean) {
        binding.mainActionButtonText.isAllCaps = allCaps
        binding.mainActionButtonSecondText.isAllCaps = allCaps
    }

    fun setTextSizeWithUnit(unit: Int, textSize: Float) {
        binding.mainActionButtonText.setTextSize(unit, textSize)
    }

    fun setSecondTextAnimated(text: CharSequence, duration: Int) {
        // When the label goes from empty to non-empty or back, the text is set at once so the
        // visibility and gravity change in the setter runs. Only a change from text to text is
        // faded.
        if (TextUtils.isEmpty(binding.mainActionButtonSecondText.getText()) != TextUtils.isEmpty(text)) {
            secondText = text.toString()
        } else {
            val view: TextView = binding.mainActionButtonSecondText
            animateTextChange(view, text, duration)
        }
    }

    fun setTextAnimated(text: CharSequence, duration: Int) {
        val view: TextView = binding.mainActionButtonText
        animateTextChange(view, text, duration)
    }

    private fun animateTextChange(view: TextView, text: CharSequence, duration: Int) {
        val originalColor: ColorStateList = view.textColors
        val currentColor = view.currentTextColor
        val currentAlpha = Color.alpha(currentColor)
        val halfDuration = duration / 2

        // The animated alpha is passed, together with the color captured at the start, to
        // GUIUtils.withAlpha.
        fun updateTextColor(view: TextView, color: Int, valueAnimator: ValueAnimator) {
            val alpha = valueAnimator.animatedValue as Int
            view.setTextColor(GUIUtils.withAlpha(color, alpha))
        }

        val listener: ValueAnimator.AnimatorUpdateListener =
            ValueAnimator.AnimatorUpdateListener { animation -> updateTextColor(view, currentColor, animation) }

        // fade out
        val fadeOutText = ValueAnimator.ofInt(*intArrayOf(currentAlpha, 0))
        fadeOutText.addUpdateListener(listener)
        fadeOutText.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The text is swapped when the label is fully transparent, so the change is never
                // seen.
                view.text = text
            }
        })

        // fade in
        val fadeInText = ValueAnimator.ofInt(*intArrayOf(0, currentAlpha))
        fadeInText.addUpdateListener(listener)
        fadeInText.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Restoring the saved ColorStateList brings back state-dependent colors that the
                // single fixed color replaced during the fade.
                view.setTextColor(originalColor)
            }
        })
        val fade = AnimatorSet()
        fade.playSequentially(fadeOutText, fadeInText)
        // AnimatorSet gives this duration to each child, so a duration of 500 runs as 250 + 250.
        // Integer division makes 501 run as 250 + 250 as well.
        fade.duration = halfDuration.toLong()
        fade.interpolator = AccelerateInterpolator()
        fade.start()
    }

    companion object {
        // button size in dp
        private const val DEFAULT_SIZE = 148
    }
}
