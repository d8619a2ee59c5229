/*
 * A campaign screen with a toolbar whose look the host can configure.
 */
package com.avast.android.campaigns.fragment.html.ui.components.toolbar

interface ToolbarFragment {
    fun setToolbarConfigurationProvider(provider: ToolbarConfigurationProvider?)
}
