/*
 * Renders one quick-clean category as a card with a title, subtitles, a two-view checkbox that can
 * show a partial state, an expand chevron and an optional locked mode. Checkbox changes flow
 * through setCheckBoxState into both checkbox views, whose shared change listener stores the new
 * state and notifies the check listener. Expansion starts with a container click or setExpanded,
 * is approved by the expand/collapse listener, and is then drawn by applyExpanded. setLocked
 * replaces the card's touch and accessibility click handling with its own callback, and only
 * setOnCategoryCheckListener with a non-null listener removes that touch handler. The title should
 * be set before state changes, because content descriptions read it at that moment.
 */
package com.avast.android.cleaner.quickClean.screen.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.model.CheckBoxState
import com.avast.android.cleaner.model.PremiumIconType
import com.avast.android.cleaner.quickClean.databinding.QcCategoryBinding
import com.avast.android.cleaner.quickClean.model.QuickCleanSection
import com.avast.android.cleaner.ui.R
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.ConvertUtils

class QuickCleanCategoryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so every bound view is already a child of this
     * layout when init runs.
     */
    private val binding = QcCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Changed only inside applyExpanded, so it always matches the drawn icon, color, outline and
     * margin.
     */
    private var expanded = false
    /**
     * Written both by setCheckBoxState and by the checkbox change listener, and read when building
     * the accessibility description.
     */
    private var checkBoxState: CheckBoxState = CheckBoxState.UNSELECTED
    /**
     * Stays null until setSectionType is called, and while it is null setOutline leaves the
     * container background untouched.
     */
    private var section: QuickCleanSection? = null
    private var checkListener: OnCategoryCheckListener? = null
    private var expandCollapseListener: OnCategoryExpandCollapseListener? = null

    init {
        // Makes the container clip its content to the outline provider that setOutline installs.
        binding.categoryContainer.clipToOutline = true
        // The AppCompat checkbox always uses the partially-selected drawable and is shown only for
        // PARTIALLY_SELECTED.
        binding.appCompatCheckBox.setButtonDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.checkbox_partially_selected, context.theme),
        )
        // Applies the initial UNSELECTED state, which shows the plain checkbox and removes the
        // AppCompat one from the layout.
        setCheckBoxState(checkBoxState)
        val checkedListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> onCheckedChanged(buttonView, isChecked) }
        // The same listener is set on both checkboxes, and CompoundButton calls it on any real
        // change of isChecked, so changes made in code by setCheckBoxState also reach the check
        // listener.
        binding.checkBox.setOnCheckedChangeListener(checkedListener)
        binding.appCompatCheckBox.setOnCheckedChangeListener(checkedListener)
        // A tap anywhere on the card toggles selection. In locked mode the touch handler consumes
        // every event, so this never runs.
        binding.categoryContainer.setOnClickListener { onCheckBoxClick(binding) }
        binding.endViewContainer.setOnClickListener { onExpandClick() }
    }

    /**
     * The title is also the category name used in the chevron and click descriptions, but those
     * are only rebuilt by later state or expansion changes.
     */
    fun setTitle(titleResId: Int) {
        binding.badgeText.setText(titleResId)
    }

    fun setTitle(title: String) {
        binding.badgeText.text = title
    }

    /**
     * Read only in setOutline, so the section background is applied on the next applyExpanded.
     */
    fun setSectionType(section: QuickCleanSection) {
        this.section = section
    }

    /**
     * Undoes the locked badge, subtitle and layout. The touch handler and disabled checkbox from
     * setLocked remain until setOnCategoryCheckListener gets a non-null listener and
     * setCheckboxEnabled(true) is called, and the chevron stays hidden until
     * setImageExpandCollapseVisible(true).
     */
    fun clearLocked() {
        binding.badge.visibility = View.GONE
        binding.subtitleText.visibility = View.GONE
        setLockedLayout(false)
        updateContentDescription()
    }

    fun setInfoVisible(visible: Boolean, contentDescription: String) {
        binding.statusIcon.isVisible = visible
        binding.statusIcon.contentDescription = contentDescription
    }

    /**
     * Runs in this order: a visible badge (which also hides the chevron and switches the click
     * description to "more info"), then the subtitle, then the card-wide click handler. Passing
     * NONE throws IllegalStateException from setLockedBadge.
     */
    fun setLocked(
        size: String,
        lockedCategoryReason: LockedCategoryReason,
        onClick: () -> Unit,
    ) {
        setLockedBadge(lockedCategoryReason)
        setLockedSubtitle(size)
        setLockedFeatureClickListener(onClick)
    }

    fun setCountSubtitle(countSubtitle: String, contentDescription: String) {
        binding.titleText.text = (countSubtitle)
        binding.titleText.contentDescription = contentDescription
    }

    /**
     * Shows the size and action texts together. hideSizeSubtitle hides the same pair.
     */
    fun setSizeSubtitle(sizeSubtitle: String, contentDescription: String) {
        binding.detailText.text = (sizeSubtitle)
        binding.detailText.contentDescription = (contentDescription)
        binding.detailText.visibility = View.VISIBLE
        binding.actionText.visibility = View.VISIBLE
    }

    fun setSubtitleRowVisible(visible: Boolean) {
        binding.categorySubtitleRow.isVisible = visible
    }

    fun hideSizeSubtitle() {
        binding.detailText.visibility = View.GONE
        binding.actionText.visibility = View.GONE
    }

    /**
     * Nothing happens when the value is unchanged, when no listener is set (a null result is not
     * true), or when the listener returns false. For example, with expanded false,
     * setExpanded(true) only redraws if onExpandChanged(true) returns true.
     */
    fun setExpanded(expanded: Boolean) {
        if (this.expanded != expanded && expandCollapseListener?.onExpandChanged(expanded) == true) {
            applyExpanded(expanded)
        }
    }

    /**
     * Applies the state without consulting the listener. Content is clipped with top-only rounding
     * when expanded and rounding on all corners when collapsed.
     */
    fun applyExpanded(expanded: Boolean) {
        this.expanded = expanded
        setTitleColor(this.expanded)
        setExpandCollapseIcon(this.expanded)
        setOutline(this.expanded)

        // Bottom margin is visible only when category is collapsed
        val contentLayoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        contentLayoutParams.bottomMargin = if (this.expanded) {
            0
        } else {
            resources.getDimensionPixelSize(R.dimen.category_card_bottom_margin)
        }
        binding.categoryContainer.layoutParams = contentLayoutParams
    }

    fun setPreviousCleaningRowVisible(visible: Boolean) {
        binding.previousCleaningSubtitle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPreviousCleaningValue(size: Long) {
        with(binding.previousCleaningSubtitle) {
            // A size of 0 or less hides the row, but the text is still formatted and set.
            visibility = if (size > 0) View.VISIBLE else View.GONE
            text = binding.previousCleaningSubtitle.context.getString(
                com.avast.android.cleaner.translations.R.string.previous_cleaning_value,
                ConvertUtils.formatSize(size),
            )
        }
    }

    fun setImageExpandCollapseVisible(visible: Boolean) {
        binding.endViewContainer.isVisible = visible
    }

    /**
     * A null listener leaves any locked-mode touch handler in place.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setOnCategoryCheckListener(listener: OnCategoryCheckListener?) {
        checkListener = listener
        if (listener != null) {
            // Drop the touch handler installed for a locked category
            binding.categoryContainer.setOnTouchListener(null)
        }
    }

    fun setOnCategoryExpandCollapseListener(listener: OnCategoryExpandCollapseListener?) {
        expandCollapseListener = listener
    }

    /**
     * Both checkboxes get the same checked value. In the partial state the plain checkbox is
     * INVISIBLE rather than GONE, so it keeps its space and the AppCompat one appears in place
     * without shifting the layout. The container's activated flag follows isChecked for its
     * background state.
     */
    fun setCheckBoxState(state: CheckBoxState) {
        checkBoxState = state
        binding.checkBox.isChecked = state.isChecked
        binding.appCompatCheckBox.isChecked = state.isChecked
        if (state == CheckBoxState.PARTIALLY_SELECTED) {
            binding.appCompatCheckBox.visibility = View.VISIBLE
            binding.checkBox.visibility = View.INVISIBLE
        } else {
            binding.appCompatCheckBox.visibility = View.GONE
            binding.checkBox.visibility = View.VISIBLE
        }
        binding.categoryContainer.isActivated = state.isChecked
        updateContentDescription()
    }

    private fun setOutline(expanded: Boolean) {
        binding.categoryContainer.outlineProvider = QuickCleanOutlineProvider(
            resources,
            if (expanded) {
                QuickCleanOutlineProvider.RoundedSide.TOP
            } else {
                QuickCleanOutlineProvider.RoundedSide.ALL
            },
        )
        // The section's decoration is set again on every expand change.
        section?.let { sectionTypeNotNull ->
            binding.categoryContainer.setBackgroundResource(sectionTypeNotNull.viewDecoration)
        }
    }

    /**
     * The action frame keeps the fixed checkbox frame width. When locked it is centered with no
     * top margin, and when unlocked it is top-aligned with the standard top margin.
     */
    private fun setLockedLayout(locked: Boolean) {
        // Center the action frame when category is locked
        binding.actionFrame.layoutParams = LinearLayout.LayoutParams(
            resources.getDimensionPixelSize(com.avast.android.ui.R.dimen.checkbox_frame_width),
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).also {
            it.gravity = if (locked) Gravity.CENTER else Gravity.TOP
            it.topMargin = if (locked) {
                0
            } else {
                resources.getDimensionPixelSize(com.avast.android.ui.R.dimen.checkbox_frame_top_margin)
            }
        }

        // Add some vertical padding when category is locked
        binding.badgeText.setPadding(
            0,
            if (locked) {
                binding.badgeText.resources.getDimensionPixelSize(com.avast.android.ui.R.dimen.locked_title_vertical_padding)
            } else {
                0
            },
            0,
            if (locked) {
                binding.badgeText.resources.getDimensionPixelSize(com.avast.android.ui.R.dimen.locked_title_vertical_padding)
            } else {
                0
            },
        )
    }

    /**
     * Only LOCKED_PREMIUM and MISSING_PERMISSION have a badge; NONE fails through error().
     */
    private fun setLockedBadge(reason: LockedCategoryReason) {
        with(binding.badge) {
            isVisible = true

            when (reason) {
                LockedCategoryReason.LOCKED_PREMIUM -> {
                    setImageResource(PremiumIconType.LOCK_WITH_BACKGROUND.icon)
                    contentDescription = context.getString(R.string.premium_locked_description)
                }

                LockedCategoryReason.MISSING_PERMISSION -> {
                    setImageResource(R.drawable.ic_missing_permission)
                    contentDescription = context.getString(
                        com.avast.android.cleaner.translations.R.string.missing_permission_description,
                    )
                }

                LockedCategoryReason.NONE -> {
                    error("No badge when the category is not locked")
                }
            }
        }

        setImageExpandCollapseVisible(false) // Remove chevron from the UI
        updateContentDescription()
    }

    /**
     * With empty text, for example "", the subtitle stays hidden and the centered locked layout is
     * used instead. Otherwise the text is wrapped in the locked subtitle string and the layout is
     * left as it is.
     */
    private fun setLockedSubtitle(lockedText: String) {
        setSubtitleRowVisible(false)
        if (lockedText.isEmpty()) {
            setLockedLayout(true)
        } else {
            binding.subtitleText.isVisible = true
            binding.subtitleText.text = binding.subtitleText.context.getString(
                com.avast.android.cleaner.translations.R.string.locked_category_subtitle,
                lockedText,
            )
        }
    }

    /**
     * Disables the checkboxes so they cannot be toggled directly while the card is locked.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setLockedFeatureClickListener(onClick: () -> Unit) {
        setCheckboxEnabled(false)

        // Intercept the touch events of the quick clean category card. The whole card needs to be clickable when
        // the category is locked.
        binding.categoryContainer.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.isPressed = true
                    // Keeps the checkbox from drawing a pressed state together with the card.
                    binding.checkBox.isPressed = false
                }

                MotionEvent.ACTION_CANCEL -> view.isPressed = false

                MotionEvent.ACTION_UP -> {
                    view.isPressed = false
                    onClick.invoke()
                }
            }
            true
        }

        // Handle accessibility click action on the card
        ViewCompat.replaceAccessibilityAction(
            binding.categoryContainer,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            null,
        ) { _, _ ->
            onClick.invoke()
            true
        }
    }

    /**
     * A visible badge takes precedence and gives "more info". Otherwise UNSELECTED gives "select"
     * and any other state gives "unselect". With no title text nothing is updated.
     */
    private fun updateContentDescription() {
        with(binding) {
            binding.badgeText.text?.toString()?.let { categoryName ->
                val clickContentDescription = when {
                    badge.isVisible -> ClickContentDescription.MoreInfo
                    checkBoxState == CheckBoxState.UNSELECTED -> ClickContentDescription.SelectCategory(categoryName)
                    else -> ClickContentDescription.UnselectCategory(categoryName)
                }

                binding.categoryContainer.setAccessibilityDescription(clickContentDescription)
            }
        }
    }

    private fun setExpandCollapseIcon(expanded: Boolean) {
        binding.arrowIcon.apply {
            setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    if (expanded) {
                        R.drawable.ic_category_expanded
                    } else {
                        R.drawable.ic_category_collapsed
                    },
                ),
            )
            // The chevron description is updated only when a title exists, since the title is its
            // format argument.
            binding.badgeText.text?.let {
                contentDescription =
                    resources.getString(
                        if (expanded) {
                            R.string.category_expanded_description
                        } else {
                            R.string.category_collapsed_description
                        },
                        it,
                    )
            }
        }
    }

    /**
     * Reads the color from a theme attribute, so it follows the current theme.
     */
    private fun setTitleColor(expanded: Boolean) {
        binding.badgeText.setTextColor(
            AttrUtil.resolveThemeData(
                context,
                if (expanded) {
                    com.avast.android.ui.R.attr.colorTitleExpanded
                } else {
                    com.avast.android.ui.R.attr.colorTitleCollapsed
                },
            ),
        )
    }

    /**
     * Disables both checkbox views and the frame around them.
     */
    fun setCheckboxEnabled(enabled: Boolean) {
        with(binding) {
            actionFrame.isEnabled = enabled
            checkBox.isEnabled = enabled
            checkBox.isClickable = enabled
            appCompatCheckBox.isEnabled = enabled
        }
    }

    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only a boolean arrives here, so the stored state is derived from it through fromChecked.
        checkBoxState = CheckBoxState.fromChecked(isChecked)
        checkListener?.onCheckChanged(this, isChecked)
    }

    private fun onCheckBoxClick(binding: QcCategoryBinding) {
        // Toggles relative to the plain checkbox's checked value, not the AppCompat one.
        setCheckBoxState(CheckBoxState.fromChecked(!binding.checkBox.isChecked))
    }

    private fun onExpandClick() {
        setExpanded(!expanded)
    }

    interface OnCategoryCheckListener {
        fun onCheckChanged(card: QuickCleanCategoryCard, isChecked: Boolean)
    }

    /**
     * Returning true lets setExpanded apply the change, and returning false cancels it.
     */
    fun interface OnCategoryExpandCollapseListener {
        /**
         * Called when card is about to expand or collapse.
         */
        fun onExpandChanged(expanded: Boolean): Boolean
    }

    /**
     * NONE is not accepted by setLocked.
     */
    enum class LockedCategoryReason {
        LOCKED_PREMIUM,
        MISSING_PERMISSION,
        NONE,
    }
}
