/*
 * Composes a default UiButton, a PRIMARY_CRITICAL UiButton and a SECONDARY UiIconButton in that
 * order. These are the same types, labels and drawable as the $12 object.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import com.avast.android.ui.R

internal object `ComposableSingletons$UiButtonGroupHorizontalKt$8` {
    @Composable
    fun content() {
        UiButton(onClick = { onPrimaryClick() }, text = "Primary")
        UiButton(
            onClick = { onCriticalClick() },
            type = UiButtonType.PRIMARY_CRITICAL,
            text = "Critical"
        )
        UiButtonIcon(
            onClick = { onSecondaryClick() },
            type = UiButtonType.SECONDARY,
            iconRes = R.drawable.ic_brand_mobile_security_google_one_24dp
        )
    }

    /**
     * All three handlers have empty bodies, so a click only runs its lambda and returns.
     */
    private fun onPrimaryClick() {}

    private fun onCriticalClick() {}

    private fun onSecondaryClick() {}
}
