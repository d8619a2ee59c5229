/*
 * Hosts the Compose AiLabel inside a classic View hierarchy. setText writes a mutable Compose
 * state, and Content reads that state within UiThemeInterop. Each new text therefore recomposes
 * the label.
 */
package com.avast.android.ui.view

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.avast.android.ui.compose.UiThemeInterop
import com.avast.android.ui.compose.components.UiAiLabel

/**
 * An [UiAiLabel] wrapped in a custom View
 */
public class UiAiLabelView : AbstractComposeView {

    private val textState: MutableState<String> = mutableStateOf("")

    protected constructor(context: Context) : super(context, null, 0)

    public fun setText(text: String) {
        textState.value = text
    }

    @Composable
    override fun Content() {
        UiThemeInterop {
            UiAiLabel(
                text = textState.value
            )
        }
    }
}
