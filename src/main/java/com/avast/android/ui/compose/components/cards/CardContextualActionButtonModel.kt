/*
 * Holds a click handler and the icon the card's contextual action button shows.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.runtime.Composable


data class CardContextualActionButtonModel(
    val onClick: () -> Unit,
    val icon: @Composable () -> Unit,
)
