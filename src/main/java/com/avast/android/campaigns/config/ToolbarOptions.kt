/*
 * Holds a parcelable pair of toolbar icons for a screen, built from the data-layer options type of
 * the same name.
 */
package com.avast.android.campaigns.config

import android.os.Parcelable
import com.avast.android.campaigns.data.pojo.options.ToolbarEndIconType
import com.avast.android.campaigns.data.pojo.options.ToolbarStartIconType
import kotlinx.parcelize.Parcelize

/**
 * Contains icons of the default toolbar displayed in the screen.
 */
@Parcelize
data class ToolbarOptions(
    /**
     * Start icon of the toolbar.
     */
    val startIcon: ToolbarStartIconType,
    /**
     * End icon of the toolbar.
     */
    val endIcon: ToolbarEndIconType,
) : Parcelable {
    companion object {
        /**
         * Copies both icons across unchanged, so each data-layer ToolbarOptions maps one to one
         * onto this parcelable class.
         */
        fun com.avast.android.campaigns.data.pojo.options.ToolbarOptions.fromPojo() =
            ToolbarOptions(
                startIcon = startIcon,
                endIcon = endIcon,
            )
    }
}
