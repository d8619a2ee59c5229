/*
 * Shows a settings-style on/off bar whose own checked flag, not the embedded switch, is the source
 * of truth. Taps on the bar go through performClick and toggle, and taps on the inner switch come
 * back through its listener. Both paths end in setChecked, which syncs the switch, label text,
 * label color and drawable state, then notifies onCheckedChangeListener. Background, track and
 * thumb colors are built once in init as state lists keyed on enabled and checked. Only this
 * view's own SavedState is written and read on rotation; the children's state is not.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.FrameLayout

import androidx.annotation.AttrRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat

import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.MasterSwitchBarBinding
import com.avast.android.cleaner.ui.ktextensions.deepCopy
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.ui.utils.ColorUtils
import com.google.android.material.color.MaterialColors

import kotlinx.parcelize.Parcelize

/**
 * A switch bar same as in the system settings.
 */
class MasterSwitchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), Checkable {

    /**
     * Inflated with attachToRoot true, and declared first so that binding exists before the title
     * setters or the init block use it.
     */
    private val binding: MasterSwitchBarBinding =
        MasterSwitchBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Backing value for isChecked; refreshDrawableState and every text or color update read it.
     */
    private var checked = false

    var titleOn: String = ""
        set(value) {
            field = value
            updateText()
        }

    var titleOff: String = ""
        set(value) {
            field = value
            updateText()
        }

    /**
     * Called when the checked state changes.
     */
    var onCheckedChangeListener: ((checked: Boolean) -> Unit)? = null

    init {
        if (attrs != null) {
            initFromAttributes(attrs, defStyle)
        }
        background = createBackground()
        isClickable = true
        isFocusable = true

        val switch = binding.switchBar
        switch.trackTintList = createTrackTint()
        switch.thumbTintList = createThumbTint()
        switch.setOnCheckedChangeListener { _, isSwitchChecked -> isChecked = isSwitchChecked }
    }

    /**
     * Returns null when the attribute is absent or is not a resource reference, because
     * getResourceId then yields the default 0; the caller turns that into an empty title.
     */
    private fun getResourceString(typedArray: TypedArray, @StyleableRes id: Int): String? {
        val resId = typedArray.getResourceId(id, 0)
        if (resId == 0) return null
        return context.getString(resId)
    }

    private fun initFromAttributes(attrs: AttributeSet, defStyle: Int) {
        // Typed array must be recycled after reading, which happens below before the label is
        // refreshed.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MasterSwitchBar, defStyle, 0)

        titleOff = getResourceString(typedArray, R.styleable.MasterSwitchBar_switchTitleOff) ?: ""
        titleOn = getResourceString(typedArray, R.styleable.MasterSwitchBar_switchTitleOn) ?: ""

        typedArray.recycle()

        updateText()
    }

    // Background
    private fun getCheckedDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.master_switch_checked)
    }

    /**
     * The unchecked drawable is a deep copy, so tinting it does not change the checked drawable
     * loaded from the same resource.
     */
    private fun createBackground(): StateListDrawable {
        val selectedDrawable = getCheckedDrawable()
        val unselectedDrawable = getCheckedDrawable()?.deepCopy()?.apply {
            setTint(AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.colorSurfaceUnchecked))
        }

        // A state list picks the first matching entry, so the disabled entry comes first: a
        // disabled, checked bar still shows the unchecked drawable.
        return StateListDrawable().apply {
            // Disabled first
            addState(intArrayOf(-android.R.attr.state_enabled), unselectedDrawable)
            // Checked
            addState(intArrayOf(android.R.attr.state_checked), selectedDrawable)

            // Default unselected
            addState(intArrayOf(), unselectedDrawable)
        }
    }

    // Text color
    private fun updateTextColor() {
        // The checked text color is used only when the bar is both enabled and checked; a
        // disabled, checked bar uses the unchecked color, so setEnabled must also call this.
        @AttrRes val colorResId =
            if (isEnabled && isChecked) com.avast.android.ui.R.attr.colorOnChecked else com.avast.android.ui.R.attr.colorOnUnchecked
        val color = AttrUtil.resolveThemeData(context, colorResId)
        binding.label.setTextColor(color)
    }

    // Track & Thumb
    private fun createTrackTint(): ColorStateList {
        val selected = AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.colorTrackChecked)
        val disabled = AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.colorTrackUnchecked)
        val unselected = AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.colorSurfaceUnchecked)
        // Colors pair by position with the states below: disabled gets colorSurfaceUnchecked,
        // checked gets colorTrackChecked, and any other state gets colorTrackUnchecked.
        val colors = intArrayOf(unselected, selected, disabled)

        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            colors
        )
    }

    private fun createThumbTint(): ColorStateList {
        val selected = ColorUtils.getThemeColor(context, com.avast.android.ui.R.attr.colorThumbBase)
        val unselected = AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.colorOnChecked)
        val disabled = AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.colorOnUnchecked)
        val disabledEverywhere = AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.colorTrackUnchecked)
        // By position, disabled gets a color computed from colorThumbBase and colorTrackUnchecked,
        // checked gets colorOnChecked, and any other state gets colorOnUnchecked.
        val colors = intArrayOf(
            MaterialColors.layer(selected, disabledEverywhere),
            unselected,
            disabled
        )
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            colors
        )
    }

    private fun updateText() {
        binding.label.text = if (isChecked) titleOn else titleOff
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        // Only this view's state is restored; children such as the inner switch are skipped,
        // because the switch is resynced through setChecked.
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    override fun isChecked() = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that state_checked can be merged in without growing the
        // array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, intArrayOf(android.R.attr.state_checked))
        }
        return drawableState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Unknown state types are ignored entirely, without calling super.
        if (state !is SavedState) return

        super.onRestoreInstanceState(state.superState)

        // Restoring through isChecked fires onCheckedChangeListener when the value differs; the
        // title setters then refresh the label again.
        isChecked = state.checked
        titleOn = state.titleOn
        titleOff = state.titleOff
    }

    override fun onSaveInstanceState(): SavedState {
        return SavedState(super.onSaveInstanceState(), titleOn, titleOff, checked)
    }

    /**
     * Toggles before super, so click listeners already see the new checked value.
     */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        // The equality guard stops recursion: setting the switch here calls its listener, which
        // calls back in with the same value and returns. Repeated values therefore never notify
        // onCheckedChangeListener.
        if (this.checked != checked) {
            this.checked = checked
            binding.switchBar.isChecked = checked

            updateText()
            updateTextColor()

            refreshDrawableState()
            onCheckedChangeListener?.invoke(checked)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.switchBar.isEnabled = enabled
        updateTextColor()
        refreshDrawableState()
    }

    override fun toggle() {
        isChecked = !isChecked
    }

    @Parcelize
    class SavedState(
        private val parentState: Parcelable?,
        val titleOn: String,
        val titleOff: String,
        val checked: Boolean,
    ) : BaseSavedState(parentState)
}
