/*
 * Renders a collapsible, checkable header for a group of list items and keeps its accessibility
 * text in step with its state. Two fields, checkBoxState and expanded, hold that state.
 * setCheckBoxState, setExpanded and setInitExpanded change it and refresh the checkbox visibility,
 * the icon and the content descriptions through updateContentDescription. Taps on the content area
 * toggle the check state, and taps on the end container toggle expansion. Both checkboxes share
 * one change listener that reports to OnCategoryCheckListener, while expansion changes from taps
 * or setExpanded need approval from OnCategoryExpandCollapseListener.
 */
package com.avast.android.cleaner.view.categoryItem

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.model.CheckBoxState
import com.avast.android.cleaner.ui.R
import com.avast.android.cleaner.ui.databinding.ListCategoryBinding

/**
 * View with layout for header of group of adapter items that can be collapsed and checked.
 */
class CategoryHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * setExpanded consults this before it changes the expanded flag and the icon; while no
     * listener is set, setExpanded changes nothing.
     */
    fun interface OnCategoryExpandCollapseListener {
        /**
         * This callback is called before [CategoryHeaderView] expand/collapse state change is applied.
         * You can prevent [CategoryHeaderView] from collapse/expansion by returning false from this
         * method, but returning true allowed [CategoryHeaderView] to either collapse or expand.
         *
         * @return True for allow [CategoryHeaderView] state change otherwise false.
         */
        fun onExpandCollapseChanging(view: CategoryHeaderView, collapsed: Boolean): Boolean
    }

    /**
     * Receives the new checked value whenever either checkbox's checked state changes after init,
     * including changes made by setCheckBoxState.
     */
    fun interface OnCategoryCheckListener {
        fun onCategoryChecked(view: CategoryHeaderView, checked: Boolean)
    }

    private val binding: ListCategoryBinding = ListCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the last state that was applied or reported; updateContentDescription reads it to
     * choose between the select and unselect click descriptions.
     */
    private var checkBoxState: CheckBoxState = CheckBoxState.UNSELECTED
    private var expanded = false

    private var expandCollapseListener: OnCategoryExpandCollapseListener? = null
    private var checkListener: OnCategoryCheckListener? = null

    init {
        // Set proper Drawable to the AppCompatCheckBox.
        binding.appCompatCheckBox
            .setButtonDrawable(ResourcesCompat.getDrawable(resources, R.drawable.drawableSecond, context.theme))

        // This runs before the change listeners are attached below, so the initial state never
        // reaches checkListener.
        setCheckBoxState(checkBoxState)

        // One lambda serves both boxes, and whichever box changes, the stored state is rebuilt
        // from that box's checked value alone.
        val changeListener: (CompoundButton, Boolean) -> Unit = { _: CompoundButton, isChecked: Boolean ->
            checkBoxState = CheckBoxState.fromChecked(isChecked)
            checkListener?.onCategoryChecked(this@CategoryHeaderView, isChecked)
        }

        binding.checkBox.setOnCheckedChangeListener(changeListener)
        binding.appCompatCheckBox.setOnCheckedChangeListener(changeListener)

        binding.layoutContent.setOnClickListener {
            // Toggles from the regular checkbox's checked value; for example, an unchecked box
            // leads to fromChecked(true).
            setCheckBoxState(CheckBoxState.fromChecked(!binding.checkBox.isChecked))
        }

        binding.endViewContainer.setOnClickListener {
            // Goes through setExpanded, so the tap only takes effect when the expand/collapse
            // listener returns true.
            setExpanded(!expanded)
        }
    }

    private fun setExpandCollapseIcon(isExpanded: Boolean) {
        val drawable = if (isExpanded) R.drawable.drawable5 else R.drawable.drawable6
        binding.iconImage.setImageDrawable(AppCompatResources.getDrawable(context, drawable))
        // The icon's spoken label depends on expanded, so it is refreshed after every icon change.
        updateContentDescription()
    }

    /**
     * Check if left subtitle is presented, i.e. its text has any characters.
     *
     * @return Boolean
     */
    private fun hasLeftSubtitle(): Boolean = binding.countText.text.isNotEmpty()

    /**
     * Set check box state of the expandable item.
     *
     * @param state One of the [CheckBoxState] values.
     */
    fun setCheckBoxState(state: CheckBoxState) {
        this.checkBoxState = state

        val isChecked = state.isChecked
        // Both boxes always get the same checked value, and setting it can fire the shared change
        // listener and through it checkListener.
        binding.checkBox.isChecked = isChecked
        binding.appCompatCheckBox.isChecked = isChecked

        when (state) {
            CheckBoxState.PARTIALLY_SELECTED -> {
                binding.appCompatCheckBox.isVisible = true
                // isInvisible, unlike isVisible = false, keeps the hidden box's space in the
                // layout.
                binding.checkBox.isInvisible = true
            }
            else -> {
                binding.appCompatCheckBox.isVisible = false
                binding.checkBox.isVisible = true
            }
        }

        // The content layout is activated exactly when the state counts as checked.
        binding.contentLayout.isActivated = isChecked
        updateContentDescription()
    }

    /**
     * Set expanded/collapsed state to the [CategoryHeaderView].
     *
     * @param collapsed Boolean
     */
    fun setExpanded(collapsed: Boolean) {
        // The argument is the wanted value of expanded; an equal value is ignored without asking
        // the listener.
        if (expanded != collapsed) {
            // A null listener makes this compare null == true, which is false, so without a
            // listener neither expanded nor the icon changes.
            if (expandCollapseListener?.onExpandCollapseChanging(this, collapsed) == true) {
                expanded = collapsed

                setExpandCollapseIcon(collapsed)
            }
        }
    }

    /**
     * Change the visibility of the expand/collapse image. The [value] parameter uses [View.VISIBLE]
     * or [View.GONE] to set the visibility.
     */
    fun setImageExpandCollapseVisible(value: Boolean) {
        binding.endViewContainer.isVisible = value
    }

    /**
     * Set the initially expanded state of [CategoryHeaderView].
     *
     * @param collapsed Boolean
     */
    fun setInitExpanded(collapsed: Boolean) {
        // Skips both the listener and the equality check, so the starting state is applied
        // unconditionally.
        expanded = collapsed
        setExpandCollapseIcon(collapsed)
    }

    /**
     * Set left subtitle for title with multiple subtitles.
     *
     * @param sizeSubtitle String
     */
    fun setLeftSubtitle(sizeSubtitle: String) {
        with(binding) {
            countText.text = sizeSubtitle
            countText.isVisible = true
            fiftySecondBadge.isVisible = true
        }
    }

    /**
     * Set [OnCategoryCheckListener] listener to this view.
     *
     * @param listener Implementation of [OnCategoryCheckListener] interface.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setOnCategoryCheckListener(listener: OnCategoryCheckListener?) {
        checkListener = listener
        if (listener != null) {
            // Once a check listener is set, no touch listener is left on the content area.
            binding.layoutContent.setOnTouchListener(null)
        }
    }

    /**
     * Set [OnCategoryExpandCollapseListener] listener that listen for expand/collapse changes.
     *
     * @param listener Implementation of [OnCategoryExpandCollapseListener] interface.
     */
    fun setOnCategoryExpandCollapseListener(listener: OnCategoryExpandCollapseListener?) {
        expandCollapseListener = listener
    }

    /**
     * Set the right subtitle for title with multiple subtitles.
     *
     * @param countSubtitle String
     */
    fun setRightSubtitle(countSubtitle: String) {
        binding.titleText.text = countSubtitle
    }

    /**
     * Change row with subtitles visibility.
     *
     * @param value Boolean
     */
    fun setSubtitleRowVisible(value: Boolean) {
        binding.categorySubtitleRow.isVisible = value
    }

    /**
     * Set the title value.
     *
     * @param titleRes Resource id.
     */
    fun setTitle(@StringRes titleRes: Int) {
        binding.badgeText.setText(titleRes)
        updateContentDescription()
    }

    /**
     * Set the title value.
     *
     * @param title String representation of title.
     */
    fun setTitle(title: String) {
        binding.badgeText.text = title
        updateContentDescription()
    }

    fun updateContentDescription() {
        // If the title text is null, neither description is updated.
        val name = binding.badgeText.text ?: return

        // The action label follows expanded and receives the title as its format argument.
        val actionLabel = if (expanded) R.string.stringNinth else R.string.stringTenth
        binding.iconImage.contentDescription = resources.getString(actionLabel, name)

        binding.layoutContent.contentDescription =
            if (hasLeftSubtitle() && binding.checkboxContainer.isVisible) {
                val clickContentDescription = if (checkBoxState == CheckBoxState.UNSELECTED) {
                    ClickContentDescription.SelectCategory(name.toString())
                } else {
                    ClickContentDescription.UnselectCategory(name.toString())
                }
                binding.layoutContent.setAccessibilityDescription(clickContentDescription)
                // Both subtitles are split at '/', and their first two parts fill the four format
                // arguments; for example, countText '3/10' and titleText '1 MB/5 MB' give '3',
                // '10', '1 MB' and '5 MB'.
                val leftParts = binding.countText.text.split("/")
                val rightParts = binding.titleText.text.split("/")

                val headerDescription = resources.getString(
                    R.string.stringFourteenth,
                    leftParts[0],
                    leftParts[1],
                    rightParts[0],
                    rightParts[1]
                )

                "$name $headerDescription"
            } else {
                ""
            }
    }
}
