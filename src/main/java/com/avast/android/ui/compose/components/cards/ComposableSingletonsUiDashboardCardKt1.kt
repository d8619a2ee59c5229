/*
 * Provides one shared, reusable lambda for RowScope slots that must be filled but should draw
 * nothing.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("LocalVariableName", "TestFunctionName")
object ComposableSingletonsUiDashboardCardKt1 {

    // Row content that renders nothing.
    val emptyContentLambda: @Composable RowScope.() -> Unit = {}
}
