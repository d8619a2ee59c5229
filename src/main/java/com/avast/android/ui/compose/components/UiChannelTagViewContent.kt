/*
 * Draws one UiChannelTag from the held flow, wrapped in UiThemeInterop instead of being called
 * bare like the other holders.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.UiThemeInterop
import kotlinx.coroutines.flow.StateFlow

internal class UiChannelTagViewContent(private val flow: StateFlow<UiChannelTagState>) {
    @Composable
    fun content() {
        UiThemeInterop {
            UiChannelTag(flow = flow)
        }
    }
}
