/*
 * One item of a VerticalStepperView: a circle with the step number (or the done icon), a title
 * with an optional clickable icon, the lines joining the items, and a container that receives the
 * step's own content view. Its state decides the circle colour, the icon and the title colour,
 * taken from the stepper it is bound to; views added to the item go into the content container,
 * whose parts the step itself shows or hides for each state.
 */
package com.avast.android.ui.view.stepper

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.avast.android.ui.databinding.UiVerticalStepperItemViewLayoutBinding

class VerticalStepperItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State { STATE_NORMAL, STATE_SELECTED, STATE_DONE }

    /** False while the item's own layout is attached, so only later views go to the container. */
    private var contentReady = false

    private val binding = UiVerticalStepperItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private val defaultTitleTextColor: ColorStateList = binding.titleText.textColors

    private var stepper: VerticalStepperView? = null

    /** One-based number shown in the circle. */
    var index = 0
        set(value) {
            field = value
            binding.descriptionText.text = value.toString()
        }

    /** The last item draws no line below its circle. */
    var lastStep = false
        set(value) {
            field = value
            binding.dividerBottom.isVisible = !value
        }

    var title: CharSequence?
        get() = binding.titleText.text
        set(value) {
            binding.titleText.text = value
        }

    var state = State.STATE_NORMAL
        set(value) {
            field = value
            applyState()
        }

    init {
        contentReady = true
        binding.imageIcon.isVisible = false
    }

    fun bindStepper(stepper: VerticalStepperView) {
        this.stepper = stepper
        applyState()
    }

    fun setTitleIcon(icon: Drawable?) {
        binding.imageIcon.setImageDrawable(icon)
        binding.imageIcon.isVisible = icon != null
    }

    fun setTitleIconOnClickListener(listener: OnClickListener?) {
        binding.imageIcon.setOnClickListener(listener)
    }

    override fun addView(child: View?) {
        if (contentReady) binding.frameContainer.addView(child) else super.addView(child)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (contentReady) binding.frameContainer.addView(child, params) else super.addView(child, params)
    }

    private fun applyState() {
        val stepper = stepper ?: return
        val circleColor = when (state) {
            State.STATE_DONE -> stepper.doneColor
            State.STATE_SELECTED -> stepper.activatedColor
            State.STATE_NORMAL -> stepper.normalColor
        }
        binding.clipOvalContainer.setBackgroundColor(circleColor)
        val doneIcon = if (state == State.STATE_DONE) runCatching { stepper.doneIcon }.getOrNull() else null
        binding.statusIcon.setImageDrawable(doneIcon)
        binding.statusIcon.isVisible = doneIcon != null
        binding.descriptionText.isVisible = doneIcon == null
        binding.dividerTop.setBackgroundColor(stepper.lineColor)
        binding.dividerBottom.setBackgroundColor(stepper.lineColor)
        binding.titleText.setTextColor(defaultTitleTextColor)
        if (stepper.itemTitleTextAppearance != 0) {
            TextViewCompat.setTextAppearance(binding.titleText, stepper.itemTitleTextAppearance)
        }
        val activatedTextColor: ColorStateList? = stepper.activatedTextColor
        if (state == State.STATE_SELECTED && activatedTextColor != null) {
            binding.titleText.setTextColor(activatedTextColor)
        }
    }
}
