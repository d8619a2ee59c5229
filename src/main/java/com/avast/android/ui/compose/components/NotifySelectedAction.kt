/*
 * A no-argument action that passes the item's id to onSelected and leaves all selection state
 * unchanged.
 */
package com.avast.android.ui.compose.components

private class NotifySelectedAction(
    private val onSelected: (UiMetroStepper.ItemId) -> Unit,
    private val item: UiMetroStepper.Item,
) : () -> Unit {

    override fun invoke() = onSelected.invoke(item.id)
}
