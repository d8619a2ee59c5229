/*
 * Renders a UiButtonGroupHorizontalAligned with fillContainerWidth true and Alignment.ʾ(), taking
 * its buttons from the shared `lambda-3` group.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.ʽ
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$UiButtonGroupHorizontalKt$7` {
    @Composable
    fun content() {
        // This object matches the $5 object except for the content group passed.
        UiButtonGroupHorizontalAligned(
            modifier = Modifier.ʽ(),
            fillContainerWidth = true,
            verticalAlignment = Alignment.ʾ(),
            content = `ComposableSingletons$UiButtonGroupHorizontalKt`.`lambda-3`
        )
    }
}
