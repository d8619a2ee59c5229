/*
 * Lists button visibility states; nothing here maps them to View constants.
 */
package com.avast.android.ui.view

enum class ButtonVisibility {
    VISIBLE, GONE, INVISIBLE
}
