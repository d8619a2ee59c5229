/*
 * Shows or hides a view: visible means VISIBLE, hidden means GONE, so a hidden view takes no
 * space.
 */
package com.avast.android.ui.utils

import android.view.View

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun setViewVisible(view: View, visible: Boolean) = view.setVisible(visible)
