/*
 * Holds what an image card shows; title and subtitle default to empty text, other optional values
 * to null.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.ui.graphics.Color
import com.avast.android.ui.compose.utils.LazyString

/**
 * onClick is null when unset, but onButtonClick defaults to a function that does nothing.
 */
data class UiCardWithImageState(
    val title: LazyString = LazyString.Str(""),
    val subtitle: LazyString = LazyString.Str(""),
    val body1: LazyString? = null,
    val body2: LazyString? = null,
    val subtitleColor: Color? = null,
    val body2Color: Color? = null,
    val imageRes: Int? = null,
    val imageContentDescription: LazyString? = null,
    val onClick: (() -> Unit)? = null,
    val buttonTitle: LazyString? = null,
    val onButtonClick: () -> Unit = {}
)
