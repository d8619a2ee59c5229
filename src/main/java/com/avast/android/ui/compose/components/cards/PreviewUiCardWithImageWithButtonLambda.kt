/*
 * Wraps a card-state flow in a private class whose composable invoke passes it to the flow-driven
 * UiCardWithImage overload, padded by 8 dp on every side.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.StateFlow

private class PreviewUiCardWithImageWithButtonLambda(private val flow: StateFlow<UiCardWithImageState>)
{
    @Composable
    operator fun invoke()
    {
        UiCardWithImage(
            modifier = Modifier.padding(8.dp),
            state = flow)
    }
}
