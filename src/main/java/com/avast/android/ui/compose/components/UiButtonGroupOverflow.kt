/*
 * Holds the data for an overflow button: its id, its text and its type, which defaults to primary.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import com.avast.android.ui.compose.utils.LazyString

object UiButtonGroupOverflow {

    @Immutable
    data class Button(
        val id: String,
        val text: LazyString,
        val type: UiButtonType = UiButtonType.PRIMARY,
    )
}
