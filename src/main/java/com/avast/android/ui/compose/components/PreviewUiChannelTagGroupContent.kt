/*
 * Holds a list of tag-state flows and draws all of them through UiChannelTagGroup.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.StateFlow

internal class PreviewUiChannelTagGroupContent(private val list: List<StateFlow<UiChannelTagState>>) {
    @Composable
    fun content() {
        UiChannelTagGroup(list = list)
    }
}
