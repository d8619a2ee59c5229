/*
 * State of a tri-state checkbox: a category row is partly selected when only some of its items
 * are.
 */
package com.avast.android.cleaner.model

enum class CheckBoxState {
    SELECTED,
    UNSELECTED,
    PARTIALLY_SELECTED
}
