/*
 * Serves as the shared base for checkbox rows that show one CategoryItem and obey a checkable
 * flag. setData stores the item and shows its title. The checked setters consult checkable and
 * force the box off when the row cannot be checked, and setViewCheckable also tints the box. The
 * item has to be set before showDelayedSnackbar's posted task runs, because reading an unassigned
 * lateinit property throws.
 */
package com.avast.android.cleaner.view.categoryItem

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.widget.CompoundButtonCompat
import com.avast.android.cleaner.ktextensions.getTimeoutIfAccessibilityEnabled
import com.avast.android.cleaner.ktextensions.removeClickableActions
import com.avast.android.cleaner.ktextensions.setCompoundRowDescription
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.view.ICategoryItemView
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.ui.view.list.CheckBoxRow
import com.google.android.material.snackbar.Snackbar

/**
 * Base class for category item rows that provides common method for setData, setViewChecked, showDelayedSnackbar.
 */
abstract class CategoryItemViewCheckBoxRow(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : CheckBoxRow(context, attrs, defStyleAttr), ICategoryItemView {

    /**
     * getIsActionsEnabled and both checked setters read this flag.
     */
    private var checkable = true
    protected lateinit var categoryItem: CategoryItem

    /**
     * Lets callers read categoryItem only after setData has assigned it.
     */
    protected fun hasCategoryItem() = this::categoryItem.isInitialized

    protected fun setCheckable(checkable: Boolean) {
        this.checkable = checkable
    }

    override fun getIsActionsEnabled(): Boolean = checkable

    override fun setTitle(title: CharSequence?) = super<CheckBoxRow>.setTitle(title)

    override fun setCheckboxVisibility(visibility: Int) {
        compoundButton.visibility = visibility
        // The spacer takes the opposite state: a VISIBLE box hides it, while an INVISIBLE or GONE
        // box shows it.
        spacer?.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * Overrides must call this so that categoryItem gets assigned.
     */
    @CallSuper
    override fun setData(item: CategoryItem) {
        this.categoryItem = item
        setTitle(item.displayName)
        setIconVisible(true)
    }

    override fun setOnClickOnCheckedViewListener(onAction: () -> Unit) {
        // The new checked value is ignored, and every change simply runs onAction.
        setOnCheckedChangeListener { _, _ -> onAction() }
        if (hasCategoryItem()) {
            setCompoundRowDescription(categoryItem.displayName)
        }
    }

    override fun setViewCheckable(checkable: Boolean) {
        this.checkable = checkable

        // A null tint list removes any tint from a checkable row, while a non-checkable row gets
        // the theme's disabledTint.
        CompoundButtonCompat.setButtonTintList(
            compoundButton, if (checkable) null else ColorStateList.valueOf(
                AttrUtil.resolveThemeData(
                    context, com.avast.android.ui.R.attr.disabledTint
                )
            )
        )
    }

    override fun setViewChecked(checked: Boolean) {
        if (checkable) {
            setChecked(checked)
            isActivated = checked
        } else {
            // A non-checkable row always ends up unchecked and loses its clickable accessibility
            // actions, whatever value was passed in.
            setChecked(false)
            compoundButton.removeClickableActions()
        }
    }

    override fun setViewCheckedWithoutListener(checked: Boolean) {
        if (checkable) {
            setCheckedWithoutListener(checked)
            isActivated = checked
        } else {
            // Follows the same rule as setViewChecked, but skips the listener callback and keeps
            // the clickable actions.
            setCheckedWithoutListener(false)
        }
    }

    override fun showDelayedSnackbar() {
        // Posted to the main looper after the delay returned by getTimeoutIfAccessibilityEnabled,
        // and categoryItem must be set by the time it runs.
        Handler(Looper.getMainLooper()).postDelayed({
            Snackbar.make(this, resources.getString(R.string.stringCategoryItemSnackbar, categoryItem.groupItem.name), Snackbar.LENGTH_SHORT).show()
        }, getTimeoutIfAccessibilityEnabled(context))
    }
}
