/*
 * Holds a click handler and an icon builder taking a color and optional border color.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.ui.graphics.Color

import com.avast.android.ui.compose.components.UiIconModel

data class CardContextualActionButtonModel(
    val onClick: () -> Unit,
    val icon: (color: Color, borderColor: Color?) -> UiIconModel,
)
