/*
 * Declares one click callback, tagged by a closed set of action types.
 */
package com.avast.android.campaigns.fragment.templatemessaging.ui.common

internal fun interface OnClickAction {

    /**
     * Sealed, so a when over it needs no else branch.
     */
    sealed interface ActionType {
        data class LinkAction(val url: String) : ActionType
        data object StartButton : ActionType
        data object EndButton : ActionType
    }

    fun onActionClick(type: ActionType)
}
