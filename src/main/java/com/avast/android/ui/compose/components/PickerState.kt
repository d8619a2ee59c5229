/*
 * Keeps a picker's text in Compose state, so composables reading text update when it is set; it
 * starts empty.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

@Stable
internal class PickerState {
    private val textState: MutableState<String> = mutableStateOf("")

    var text: String
        get() = textState.value
        set(value) {
            textState.value = value
        }
}
