/*
 * Holds immutable data describing a stepper as an ordered list of items.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.avast.android.ui.compose.utils.LazyString

public object UiMetroStepper {
    @Immutable
    public data class Model(
        val items: List<Item>,
    )

    @Immutable
    public data class Item(
        val id: String,
        val icon: Int,
        val iconTint: Color?,
        val text: LazyString,
    )
}
