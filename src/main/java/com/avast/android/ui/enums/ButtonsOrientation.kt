/*
 * Orientation of a button group, as the integer id stored in the orientation attributes.
 */
package com.avast.android.ui.enums

enum class ButtonsOrientation(val id: Int) {
    HORIZONTAL(0),
    VERTICAL(1),
}
