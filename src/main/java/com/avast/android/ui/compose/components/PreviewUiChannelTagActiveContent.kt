/*
 * Holds one tag-state flow and draws it as a single UiChannelTag with a plain Modifier.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow

internal class PreviewUiChannelTagActiveContent(private val flow: StateFlow<UiChannelTagState>) {
    @Composable
    fun content() {
        UiChannelTag(flow = flow, modifier = Modifier)
    }
}
