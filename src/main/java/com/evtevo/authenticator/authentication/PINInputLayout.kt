/*
 * Shows a row of dot images over a PIN edit text, tints each dot as digits are typed or deleted,
 * and tells registered listeners about every change. The edit text's TextWatcher callbacks drive
 * both halves: onTextChanged colors all dots and pulses one, and afterTextChanged calls listeners.
 * The dot count, input limit, colors and animation flag come from XML attributes, so the
 * attributes must be read before any views are built. onLayout shrinks the dots when they are too
 * wide for the view. Clicking the layout focuses the field and asks for the soft keyboard, and
 * reset clears the text and greys every dot.
 */
package com.evtevo.authenticator.authentication

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtevo.authenticator.LH
import com.evtevo.authenticator.R
import com.evtevo.authenticator.databinding.ViewPinEditTextBinding

class PINInputLayout(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), TextWatcher {

    /**
     * Called from afterTextChanged, in the order the listeners were added.
     */
    interface Listener {
        fun onPinChanged(pin: String)
        fun onPinComplete(pin: String)
    }

    private val binding = ViewPinEditTextBinding.inflate(LayoutInflater.from(context), this, true)
    private var pinLength: Int = 4
    private var activeColor: Int = 0
    private var inactiveColor: Int = 0
    private var animateDots: Boolean = false

    private val listeners = ArrayList<Listener>()

    private val dots = ArrayList<ImageView>()

    /**
     * Runs after the property initializers above, so the defaults are set first and then
     * overwritten by readAttributes; initViews then builds the dots from the final pinLength and
     * colors.
     */
    init {
        readAttributes(attrs)
        initViews()
    }

    private fun initViews() {
        val pinEditText = binding.pinEditText
        // Moves the edit text to the top of the child order, so it draws and takes touches above
        // the dot row.
        pinEditText.bringToFront()
        pinEditText.transformationMethod = MaskTransformationMethod()
        // Capping input at pinLength keeps every onTextChanged start index inside dots.
        pinEditText.filters = arrayOf(InputFilter.LengthFilter(pinLength))
        binding.pinEditText.addTextChangedListener(this)

        setOnClickListener { view ->
            binding.pinEditText.setSelection(binding.pinEditText.text?.length ?: 0)
            setFocus(true)
        }

        for (i in 0 until pinLength) {
            val dot = ImageView(context)
            dot.setImageResource(R.drawable.pin_dot)
            dot.contentDescription = dot.resources.getString(R.string.pin_dot_description)
            dot.setColorFilter(inactiveColor)
            dot.adjustViewBounds = true
            // Starting size in pixels; onLayout shrinks it when pinLength dots of this size do not
            // fit.
            val initialDotSize = 30
            val dotParams = LinearLayout.LayoutParams(initialDotSize, initialDotSize)
            // these margins get adjusted in onLayout to fit the view's width
            dotParams.setMargins(20, 20, 20, 20)
            dot.layoutParams = dotParams
            dots.add(dot)
            binding.pinLayout.addView(dot)
        }

        binding.pinLayout.invalidate()
    }

    private fun animateDot(dot: View, startDelay: Long) {
        val dotAnimator = ObjectAnimator.ofPropertyValuesHolder(
            dot,
            PropertyValuesHolder.ofFloat("scaleX", 1.5F),
            PropertyValuesHolder.ofFloat("scaleY", 1.5F)
        )

        // One reversed repeat scales the dot up to 1.5 and back again, so one pulse lasts 160 ms.
        dotAnimator.repeatCount = 1
        dotAnimator.repeatMode = ValueAnimator.REVERSE
        dotAnimator.duration = 80L
        dotAnimator.startDelay = startDelay
        dotAnimator.start()
    }

    private fun readAttributes(attrs: AttributeSet) {
        val attributeArray =
            context.obtainStyledAttributes(attrs, R.styleable.PINInputLayout)
        pinLength = attributeArray.getInt(R.styleable.PINInputLayout_pinLength, 4)
        activeColor =
            attributeArray.getColor(R.styleable.PINInputLayout_activeColor, context.getColor(R.color.pin_dot_active))
        inactiveColor =
            attributeArray.getColor(R.styleable.PINInputLayout_inactiveColor, context.getColor(R.color.pin_dot_inactive))
        animateDots = attributeArray.getBoolean(R.styleable.PINInputLayout_animateDots, false)
        // Recycling releases the typed array once all values are read; missing attributes fall
        // back to length 4, the color resources and no animation.
        attributeArray.recycle()
    }

    /**
     * Every listener gets onPinChanged with the full text on each edit, then onPinComplete only
     * when the text is exactly pinLength long, for example on the fourth digit of a 4-digit PIN.
     */
    override fun afterTextChanged(s: Editable?) {
        listeners.forEach {
            it.onPinChanged(pinText)

            if (pinText.length == pinLength) {
                it.onPinComplete(pinText)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Returns the real characters, because a transformation method only changes what the field
     * displays.
     */
    val pinText: String
        get() = binding.pinEditText.text.toString()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Gives each dot half of its share of the inner width, with the other half used as
        // margins: a width of 400 with 20 padding on each side gives 360 / 8 = 45, so each dot is
        // 45 wide with margins of 22 on each side, and four dots take 356.
        val maxDotWidth: Int = (width - paddingStart - paddingEnd) / (pinLength * 2)
        LH.authenticationLog.debug("Current dot size = ${dots[0].width}, maxSize = $maxDotWidth")
        // Only ever shrinks the dots; if dots[0] already fits, nothing changes, since every dot
        // has the same params.
        if (dots[0].width > maxDotWidth) {
            dots.forEach {
                val dotParams = (it.layoutParams as LinearLayout.LayoutParams)
                dotParams.height = maxDotWidth // round down value
                dotParams.width = maxDotWidth // round down value
                dotParams.setMargins(maxDotWidth / 2, 20, maxDotWidth / 2, 20)
                it.layoutParams = dotParams
            }
            // Marks the dot row to be measured again with the new params.
            binding.pinLayout.forceLayout()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Typing the third digit gives start 2, before 0 and count 1, so dots[2] turns active;
        // deleting it gives start 2, before 1 and count 0, so dots[2] turns inactive.
        val added = before == 0 && count == 1
        val dot = dots[start]
        // Every dot is tinted from the current text length, so edits of several characters, such
        // as a paste or a multi-digit deletion, also leave each dot in the right state.
        val length = s?.length ?: 0
        dots.forEachIndexed { index, d ->
            d.setColorFilter(if (index < length || (added && index == start)) activeColor else inactiveColor)
        }

        if (animateDots) {
            animateDot(dot, 0L)
        }
    }

    fun setFocus(focusState: Boolean) {
        LH.authenticationLog.debug("Set edittext focus = $focusState")
        if (focusState) {
            binding.pinEditText.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT asks for the keyboard without forcing it open.
            imm.showSoftInput(binding.pinEditText, InputMethodManager.SHOW_IMPLICIT)
        } else {
            binding.pinEditText.clearFocus()
        }
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun reset() {
        // Clearing fires the TextWatcher callbacks, so listeners get onPinChanged with an empty
        // string.
        binding.pinEditText.text?.clear()
        for (dotIndex in dots.indices) {
            val dot = dots[dotIndex]
            dot.setColorFilter(inactiveColor)

            // For four dots the start delays are 0, 80, 160 and 240 ms.
            if (animateDots) {
                // Each dot animates 80ms after the previous one
                animateDot(dot, 80L * dotIndex)
            }
        }
    }

    companion object
}
