/*
 * Wraps one item and its position as a no-argument action, so a single object per item can be
 * passed wherever a plain click lambda is expected.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.MutableState

/**
 * Sets the selected item index in the parent's mutable state and invokes the actual click listener.
 */
private class SelectAndNotifyAction(
    private val state: MutableState<Float>,
    private val index: Int,
    private val onSelected: (UiMetroStepper.ItemId) -> Unit,
    private val item: UiMetroStepper.Item,
) : () -> Unit {

    override fun invoke() {
        // The state is written before the listener runs, so the listener already sees the new
        // value; index 2 is stored as 2.0f.
        state.value = index.toFloat()
        onSelected(item.id)
    }
}
