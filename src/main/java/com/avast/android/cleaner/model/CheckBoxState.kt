/*
 * State of a tri-state checkbox: a category row is partly selected when only some of its items
 * are.
 */
package com.avast.android.cleaner.model

enum class CheckBoxState {
    SELECTED,
    UNSELECTED,
    PARTIALLY_SELECTED;

    // A partly selected box shows unchecked, so a click on it selects all.
    val isChecked: Boolean
        get() = this == SELECTED

    companion object {
        fun fromChecked(checked: Boolean) = if (checked) SELECTED else UNSELECTED
    }
}
