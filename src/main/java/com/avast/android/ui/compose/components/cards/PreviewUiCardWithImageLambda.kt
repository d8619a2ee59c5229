/*
 * Holds a card-state flow in a private class whose composable invoke draws the flow-driven
 * UiCardWithImage overload with 8 dp of padding around the card.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.StateFlow

private class PreviewUiCardWithImageLambda(private val flow: StateFlow<UiCardWithImageState>)
{
    @Composable
    operator fun invoke()
    {
        UiCardWithImage(
            modifier = Modifier.padding(8.dp),
            state = flow)
    }
}
