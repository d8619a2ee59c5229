/*
 * Called when a campaign screen asks to be closed, instead of the activity's back navigation.
 */
package com.avast.android.campaigns

fun interface OnCloseListener {
    fun onClose()
}
