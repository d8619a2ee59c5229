/*
 * Enumerates five button identifiers that carry no data or behavior.
 */
package com.avast.android.ui.view

enum class ButtonType {
    H_BUTTON1, H_BUTTON2, V_BUTTON1, V_BUTTON2, V_BUTTON3
}
