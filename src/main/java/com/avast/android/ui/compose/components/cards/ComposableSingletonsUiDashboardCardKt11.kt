/*
 * Supplies a shared Row lambda with a PREMIUM-type Upgrade options button that carries an end icon
 * and ignores clicks.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.avast.android.ui.R
import com.avast.android.ui.compose.components.UiButton
import com.avast.android.ui.compose.components.UiButtonType

@Suppress("LocalVariableName", "TestFunctionName")
object ComposableSingletonsUiDashboardCardKt11 {

    val upgradeButtonLambda: @Composable RowScope.() -> Unit = {
        UiButton(type = UiButtonType.PREMIUM, text = "Upgrade options", onClick = { noOp() }, iconResEnd = R.drawable.ic_upgrade_end)
    }
}

/**
 * Empty click target that is private to this file, so it does not collide with the other noOp
 * functions in this package.
 */
private fun noOp() {}
