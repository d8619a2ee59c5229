/*
 * Holds one tag-state flow and draws it as a single UiChannelTag, passing the empty default
 * Modifier.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow

internal class PreviewUiChannelTagLockedContent(private val flow: StateFlow<UiChannelTagState>) {
    @Composable
    fun content() {
        UiChannelTag(flow = flow, modifier = Modifier)
    }
}
