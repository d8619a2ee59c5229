/*
 * Supplies true and then false to a preview, so a preview using it renders once for each value.
 */
package com.avast.android.ui.compose.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence

internal class BooleanPreviewParameterProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean> = sequenceOf(
        true,
        false,
    )
}
