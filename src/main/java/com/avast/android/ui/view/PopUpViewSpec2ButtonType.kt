/*
 * Names the pop-up's five buttons, two horizontal and three vertical.
 */
package com.avast.android.ui.view

enum class PopUpViewSpec2ButtonType {
    H_BUTTON1,
    H_BUTTON2,
    V_BUTTON1,
    V_BUTTON2,
    V_BUTTON3
}
