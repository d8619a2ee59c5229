/*
 * A vertical LinearLayout that builds one VerticalStepperItemView per Step, with Space spacers
 * between them, and marks each item by where it stands relative to currentStep. Setting steps
 * rebuilds all child views and then refreshes every item's state. Setting currentStep or a color
 * or appearance property only refreshes the items that already exist. Each refresh picks a state
 * of done, selected or normal, asks the Step for a title for that state and notifies the Step.
 * Attributes read in init go through the same setters, so they run during construction while steps
 * is still empty.
 */
package com.avast.android.ui.view.stepper

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.graphics.drawable.DrawableCompat
import com.avast.android.ui.R
import java.util.Collections

class VerticalStepperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Item views in step order, so stepViews[i] belongs to steps[i]; spacers are not stored here,
     * so child indices of the layout differ from step indices.
     */
    private val stepViews: MutableList<VerticalStepperItemView> = mutableListOf()

    /**
     * Sets or gets list of [Step] objects describing a vertical steps representation
     */
    var steps: List<Step> = Collections.emptyList()
        set(value) {
            field = value
            // Views must be rebuilt before updateItems, because updateItem indexes stepViews by
            // the indices of the new list; in the other order it would read stale or missing
            // views.
            populateViews()
            updateItems()
        }

    /** Sets or gets index of current step. First step starts from zero index. */
    var currentStep = 0
        set(value) {
            field = value
            // Not range-checked: with 3 steps, a value of 5 marks every step done and a negative
            // value marks every step normal.
            updateItems()
        }

    /** Sets or gets color of not selected step */
    var normalColor = 0
        set(value) {
            field = value
            updateItems()
        }

    /** Sets or gets color of selected step */
    var activatedColor = 0
        set(value) {
            field = value
            updateItems()
        }

    /** Sets or gets color of done step */
    var doneColor = 0
        set(value) {
            field = value
            updateItems()
        }

    /** Sets or gets text color state list for selected step */
    var activatedTextColor: ColorStateList? = null
        set(value) {
            field = value
            updateItems()
        }

    /**
     * Sets or gets resource ID style used by item's title
     */
    var itemTitleTextAppearance: Int = 0
        set(value) {
            field = value
            updateItems()
        }

    /** Sets or gets animation duration */
    var animationDuration: Long = 0

    /** Sets or gets drawable showed in case step is done */
    lateinit var doneIcon: Drawable

    /** Sets or gets color of line visualizing flow between each item */
    var lineColor = 0

    /**
     * Only the attributes handled here configure the view; doneIcon is assigned only when its
     * attribute is present, and as a lateinit property it throws if read before it is assigned.
     */
    init {
        orientation = VERTICAL

        layoutTransition = LayoutTransition()
        // CHANGING also animates size changes of children that stay in place, not only adds and
        // removes.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        if (null != attrs) {
            // Values missing from attrs and the theme fall back to the VerticalStepperView style;
            // a view built in code with null attrs keeps the zero defaults.
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.VerticalStepperView, defStyleAttr, R.style.VerticalStepperView
            )
            normalColor = typedArray.getColor(
                R.styleable.VerticalStepperView_normalColor, normalColor
            )
            activatedColor = typedArray.getColor(
                R.styleable.VerticalStepperView_activatedColor, activatedColor
            )
            doneColor = typedArray.getColor(
                R.styleable.VerticalStepperView_doneColor, doneColor
            )
            // No default is passed, so this is null when the attribute is absent.
            activatedTextColor = typedArray.getColorStateList(R.styleable.VerticalStepperView_activatedTextColor)
            // Read as an Int and widened, so durations beyond Int range cannot be set from XML.
            animationDuration = typedArray.getInt(
                R.styleable.VerticalStepperView_animationDuration, animationDuration.toInt()
            ).toLong()
            lineColor = typedArray.getColor(
                R.styleable.VerticalStepperView_lineColor, lineColor
            )
            itemTitleTextAppearance = typedArray.getResourceId(
                R.styleable.VerticalStepperView_itemTitleTextAppearance, itemTitleTextAppearance
            )

            if (typedArray.hasValue(R.styleable.VerticalStepperView_doneIcon)) {
                doneIcon = typedArray.getDrawable(R.styleable.VerticalStepperView_doneIcon)!!
                // The tint falls back to 0 when doneIconColor is absent.
                val colorDone = typedArray.getColor(R.styleable.VerticalStepperView_doneIconColor, 0)
                DrawableCompat.setTint(DrawableCompat.wrap(doneIcon), colorDone)
            }

            // Recycled only after every attribute has been read.
            typedArray.recycle()
        }
    }

    private fun createItemView(index: Int): VerticalStepperItemView {
        val stepperItemView = VerticalStepperItemView(context)
        stepperItemView.bindStepper(this)

        steps[index].let {
            // The Step supplies its own content view, given the item view as parent.
            stepperItemView.addView(it.createView(context, stepperItemView))
        }

        // One-based: steps[0] gets index 1.
        stepperItemView.index = index + 1
        // True only for the final step.
        stepperItemView.lastStep = index == steps.size - 1

        return stepperItemView
    }


    private fun populateViews() {
        // Clearing both the children and stepViews keeps a rebuild from duplicating items; an
        // empty list leaves the view empty.
        removeAllViews()
        stepViews.clear()

        for (i in steps.indices) {
            val itemView = createItemView(i)
            addView(itemView)
            // Spacers go only between items: 3 steps give item, space, item, space, item.
            if (i < steps.lastIndex) {
                addView(
                    createSpacer()
                )
            }
            stepViews.add(itemView)
        }
    }

    private fun createSpacer(): Space {
        val space = Space(context)
        // Full width, with the height taken from the spacer dimension resource.
        space.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, space.resources.getDimensionPixelSize(R.dimen.vertical_stepper_spacer_height)
        )
        return space
    }

    private fun updateItems() {
        for (i in steps.indices) {
            updateItem(i)
        }
    }

    private fun updateItem(index: Int) {
        stepViews[index].let {
            // With currentStep = 1, step 0 is done, step 1 is selected and step 2 is normal.
            if (currentStep > index) {
                it.state = VerticalStepperItemView.State.STATE_DONE
            } else if (currentStep < index) {
                it.state = VerticalStepperItemView.State.STATE_NORMAL
            } else {
                it.state = VerticalStepperItemView.State.STATE_SELECTED
            }

            // The state is set first so describeState and onStateChanged both see the new state.
            it.title = steps[index].describeState(it.state)
            steps[index].onStateChanged(it.state, it)
        }
    }
}
