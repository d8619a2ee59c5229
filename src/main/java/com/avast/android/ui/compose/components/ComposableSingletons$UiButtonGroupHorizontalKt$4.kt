/*
 * Renders a UiButtonGroupHorizontalAligned with fillContainerWidth false, Alignment.ʾ() and the
 * shared `lambda-11` group as content.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.ʽ
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$UiButtonGroupHorizontalKt$4` {
    @Composable
    fun content() {
        // This object shares ʾ with the $5 and $7 objects but passes false where they pass true
        // for width filling.
        UiButtonGroupHorizontalAligned(
            modifier = Modifier.ʽ(),
            fillContainerWidth = false,
            verticalAlignment = Alignment.ʾ(),
            content = `ComposableSingletons$UiButtonGroupHorizontalKt`.`lambda-11`
        )
    }
}
