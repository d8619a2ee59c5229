/*
 * Supplies per-screen toolbar settings that ToolbarHelper.bindToolbar prefers over the messaging
 * options; the two defaulted members return null to mean no override.
 */
package com.avast.android.campaigns.fragment.html.ui.components.toolbar

import com.avast.android.campaigns.config.ToolbarOptions

interface ToolbarConfigurationProvider {
    fun getTitle(): CharSequence?
    fun getTitlePosition(): ToolbarTitlePosition
    fun getToolbarOptions(): ToolbarOptions? = null

    fun isToolbarVisible(): Boolean? = null

    companion object {
        /**
         * Used by bindToolbar when there is no provider.
         */
        private val DEFAULT_TITLE_POSITION = ToolbarTitlePosition.CENTER
        fun getDefaultTitlePosition(): ToolbarTitlePosition {
            return DEFAULT_TITLE_POSITION
        }
    }
}
