/*
 * Renders a UiButtonGroupHorizontalAligned with fillContainerWidth true and Alignment.ʾ(), drawing
 * its buttons from the shared `lambda-1` group.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.ʽ
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$UiButtonGroupHorizontalKt$5` {
    @Composable
    fun content() {
        // This object differs from the $7 object only in the content group it passes, `lambda-1`
        // against `lambda-3`.
        UiButtonGroupHorizontalAligned(
            modifier = Modifier.ʽ(),
            fillContainerWidth = true,
            verticalAlignment = Alignment.ʾ(),
            content = `ComposableSingletons$UiButtonGroupHorizontalKt`.`lambda-1`
        )
    }
}
