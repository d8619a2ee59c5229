/*
 * Wraps the Compose UiBigSwitch in a classic Android view. The checked state and both labels live
 * in state flows, and the view's properties read and write those flows. Content collects the flows
 * as Compose state, so any write recomposes the switch, whether it comes from code or from a user
 * toggle.
 */
package com.avast.android.ui.view

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.AbstractComposeView
import com.avast.android.ui.compose.UiThemeInterop
import com.avast.android.ui.compose.components.UiBigSwitch
import kotlinx.coroutines.flow.MutableStateFlow

class UiBigSwitchView protected constructor(context: Context) : AbstractComposeView(context, null, 0) {
    private var checkedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private var checkedTextFlow: MutableStateFlow<String> = MutableStateFlow("")
    private var uncheckedTextFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Reads and writes go through checkedFlow, and a MutableStateFlow only emits when its value
     * changes, so assigning the current value again triggers no recomposition.
     */
    var checked: Boolean
        get() = checkedFlow.value
        set(value) {
            checkedFlow.value = value
        }
    var checkedText: String
        get() = checkedTextFlow.value
        set(value) {
            checkedTextFlow.value = value
        }
    var uncheckedText: String
        get() = uncheckedTextFlow.value
        set(value) {
            uncheckedTextFlow.value = value
        }

    @Composable
    override fun Content() {
        UiThemeInterop {
            // A user toggle is written straight back into checkedFlow, so the checked property
            // reports the new value with no separate listener.
            UiBigSwitch(
                checked = checkedFlow.collectAsState().value,
                onCheckedChange = { checkedFlow.value = it },
                onLabel = checkedTextFlow.collectAsState().value,
                offLabel = uncheckedTextFlow.collectAsState().value,
            )
        }
    }
}
