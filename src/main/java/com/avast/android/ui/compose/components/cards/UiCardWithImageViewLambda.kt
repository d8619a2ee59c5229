/*
 * Holds a card-state flow and, when invoked, draws the flow-driven UiCardWithImage inside
 * UiThemeInterop's content lambda, with the default modifier and no padding.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.runtime.Composable

import com.avast.android.ui.compose.UiThemeInterop

import kotlinx.coroutines.flow.StateFlow

private class UiCardWithImageViewLambda(private val flow: StateFlow<UiCardWithImageState>)
{
    @Composable
    operator fun invoke()
    {
        UiThemeInterop {
            UiCardWithImage(state = flow)
        }
    }
}
