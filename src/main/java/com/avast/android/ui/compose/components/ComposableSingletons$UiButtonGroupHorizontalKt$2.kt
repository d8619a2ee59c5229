/*
 * Renders a UiButtonGroupHorizontalAligned with fillContainerWidth false and the shared `lambda-9`
 * group as its content.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.ʽ
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$UiButtonGroupHorizontalKt$2` {
    @Composable
    fun content() {
        // Alignment.ι() is the only argument that separates this object from the $11 and $4
        // aligned objects.
        UiButtonGroupHorizontalAligned(
            modifier = Modifier.ʽ(),
            fillContainerWidth = false,
            verticalAlignment = Alignment.ι(),
            content = `ComposableSingletons$UiButtonGroupHorizontalKt`.`lambda-9`
        )
    }
}
