/*
 * Converts a data-layer messaging options object into a parcelable model that can be passed
 * between Android components. fromPojo copies the size percentage and the dialog and toolbar flags
 * as they are. It builds toolbar options only when the toolbar flag is set, and it maps the
 * data-layer theme enum onto the config-layer enum.
 */
package com.avast.android.campaigns.model.options

import android.os.Parcelable
import com.avast.android.campaigns.config.RequestedScreenTheme
import com.avast.android.campaigns.config.ToolbarOptions
import com.avast.android.campaigns.config.ToolbarOptions.Companion.fromPojo
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessagingOptions(
    val smallestSidePercent: Int,
    val isDialog: Boolean,
    val isToolbar: Boolean,
    val toolbarOptions: ToolbarOptions?,
    val theme: RequestedScreenTheme?
) : Parcelable {

    companion object {
        fun fromPojo(options: com.avast.android.campaigns.data.pojo.options.MessagingOptions): MessagingOptions {
            val smallestSidePercent = options.smallestSidePercent
            val isDialog = options.dialog
            val isToolbar = options.toolbar
            // Toolbar options are dropped when isToolbar is false, even if the source carries
            // them. A set toolbar flag with no options also gives null.
            val toolbarOptions = if (isToolbar && null != options.toolbarOptions) {
                options.toolbarOptions!!.fromPojo()
            } else {
                null
            }
            val theme = if (options.theme != null) {
                mapTheme(options.theme!!)
            } else {
                null
            }
            return MessagingOptions(
                smallestSidePercent = smallestSidePercent,
                isDialog = isDialog,
                isToolbar = isToolbar,
                toolbarOptions = toolbarOptions,
                theme = theme
            )
        }

        /**
         * This when covers all four data-layer constants with no else branch. Adding a constant
         * there stops this code from compiling until it is mapped here.
         */
        private fun mapTheme(theme: com.avast.android.campaigns.data.pojo.options.RequestedScreenTheme): RequestedScreenTheme = when (theme) {
            com.avast.android.campaigns.data.pojo.options.RequestedScreenTheme.CURRENT -> RequestedScreenTheme.CURRENT
            com.avast.android.campaigns.data.pojo.options.RequestedScreenTheme.LIGHT -> RequestedScreenTheme.LIGHT
            com.avast.android.campaigns.data.pojo.options.RequestedScreenTheme.DARK -> RequestedScreenTheme.DARK
            com.avast.android.campaigns.data.pojo.options.RequestedScreenTheme.INVERT -> RequestedScreenTheme.INVERT
        }
    }

}
