/*
 * Renders a UiButtonGroupHorizontalAligned whose content is the shared `lambda-7` group, with
 * fillContainerWidth set to false.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.ʽ
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$UiButtonGroupHorizontalKt$11` {
    @Composable
    fun content() {
        // Alignment.ʼ() sets this object apart from the $2 and $4 objects, which pass ι and ʾ with
        // the same width flag.
        UiButtonGroupHorizontalAligned(
            modifier = Modifier.ʽ(),
            fillContainerWidth = false,
            verticalAlignment = Alignment.ʼ(),
            content = `ComposableSingletons$UiButtonGroupHorizontalKt`.`lambda-7`
        )
    }
}
