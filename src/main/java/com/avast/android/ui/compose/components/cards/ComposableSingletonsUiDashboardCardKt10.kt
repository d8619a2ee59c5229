/*
 * Supplies a shared Row lambda showing a Run Smart Scan button whose click does nothing.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.components.UiButton

@Suppress("LocalVariableName", "TestFunctionName")
object ComposableSingletonsUiDashboardCardKt10 {

    val runSmartScanButtonLambda: @Composable RowScope.() -> Unit = {
        UiButton(text = "Run Smart Scan", onClick = { noOp() })
    }
}

/**
 * Private to this file, so it does not clash with the same-named helpers in sibling files.
 */
private fun noOp() {}
