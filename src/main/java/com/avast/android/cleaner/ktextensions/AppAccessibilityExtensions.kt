/*
 * Changes how views are presented to accessibility services. The timeout helpers read
 * AccessibilityManager state. The row helpers choose a ClickContentDescription from the checked
 * state and pass it to setAccessibilityDescription, which installs a delegate that labels the
 * click action with text from getDescriptionText. Installing a delegate replaces the view's
 * earlier one, so whichever of setAccessibilityDescription and removeClickableActions runs last
 * decides the result. focusForAccessibility moves screen reader focus to a view.
 */
package com.avast.android.cleaner.ktextensions

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CompoundButton
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.avast.android.ui.view.list.CompoundRow
import com.avast.android.ui.view.list.SwitchRow

/**
 * Returns [timeout] when accessibility touch exploration is enabled, 0 otherwise.
 */
fun getTimeoutIfAccessibilityEnabled(context: Context, timeout: Long = 1000L): Long {
    // For example, with touch exploration on the default gives 1000 ms, and with it off the result
    // is 0, so only screen reader users get a delay.
    return if (isAccessibilityTouchExplorationEnabled(context)) timeout else 0
}

/**
 * This function checks status of accessibility from [AccessibilityManager]
 */
fun isAccessibilityTouchExplorationEnabled(context: Context): Boolean {
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // Both flags must be true; if the manager is disabled, the result is false.
    return manager.isEnabled && manager.isTouchExplorationEnabled
}

/**
 * This function sets custom click action for view
 */
fun View.setAccessibilityClickAction(doOnClick: () -> Unit) {
    // Replaces the handler for the given action and passes a null label. The lambda returns true,
    // so the action is reported as handled once doOnClick has run.
    ViewCompat.replaceAccessibilityAction(
        this,
        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
        null
    ) { _, _ ->
        // Execute our custom logic here, then return true to indicate we handled it
        doOnClick()
        true
    }
}

/**
 * This function sets click action description for [SwitchRow]
 */
fun SwitchRow.setSwitchRowDescription() {
    // The label names what the tap will do, so a checked row is announced with the turn-off text.
    this.setAccessibilityDescription(if (isChecked) ClickContentDescription.TurnOff else ClickContentDescription.TurnOn)
}

/**
 * This function sets click action description for [CompoundRow]
 */
fun CompoundRow.setCompoundRowDescription(categoryName: CharSequence?) {
    // compoundButton may be null, and null is treated the same as not important for accessibility.
    val iconViewImportantForAccessibility = this.compoundButton?.isImportantForAccessibility
    // When the button is not separately exposed, the row itself gets the unnamed select or
    // unselect label that matches its checked state.
    if (iconViewImportantForAccessibility == null || !iconViewImportantForAccessibility) {
        this.setAccessibilityDescription(if (isChecked) ClickContentDescription.UnselectItem() else ClickContentDescription.SelectItem())
    } else {
        // Otherwise the button carries the named select or unselect label and the row offers more
        // info.
        this.compoundButton.setCompoundButtonDescription(categoryName)
        this.setAccessibilityDescription(ClickContentDescription.MoreInfo)
    }
}

private fun CompoundButton.setCompoundButtonDescription(categoryName: CharSequence?) {
    val description = if (this.isChecked) {
        ClickContentDescription.UnselectItem(categoryName.toString())
    } else {
        ClickContentDescription.SelectItem(categoryName.toString())
    }
    this.setAccessibilityDescription(description)
}

/**
 * Sets an accessibility action for a given view.
 */
fun View.setAccessibilityDescription(actionDescription: ClickContentDescription) {
    val context = this.context
    // Default has resource id 0, so the method returns without touching the view's existing
    // delegate.
    if (actionDescription == ClickContentDescription.Default) return
    // This replaces any delegate set earlier on the view, including the one installed by
    // removeClickableActions.
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            // Runs each time the node info is built, so the label text is resolved from the
            // context at that point.
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat,
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Labels the click action with the description text.
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        actionDescription.getDescriptionText(context)
                    )
                )
            }
        }
    )
}

/**
 * Gets the description text, formatted with the argument when the description has one.
 */
fun ClickContentDescription.getDescriptionText(context: Context): String {
    // When an argument is present, the string resource is formatted with it, for example the named
    // select string with "Photos". Otherwise the plain string is returned.
    return argument?.let {
        context.getString(labelResId, it)
    } ?: context.getString(labelResId)
}

/**
 * This function removes custom click action from view
 */
fun View.removeClickableActions() {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                // Calls super first so the default node info is filled in before the two flags
                // below override it.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isClickable = false
                info.isLongClickable = false
            }
        }
    )
}

/**
 * The function is inline with no reified parameter, so the warning about that is suppressed.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun View.focusForAccessibility(): View {
    // Requests accessibility focus and then sends a view-selected event. It returns the view so
    // calls can be chained.
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    return this
}
