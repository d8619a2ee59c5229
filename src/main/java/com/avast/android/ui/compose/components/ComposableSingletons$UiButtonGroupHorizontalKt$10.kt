/*
 * Composes three buttons in a fixed order: a default-type UiButton, a PREMIUM UiButton and a
 * SECONDARY UiIconButton. Each onClick lambda forwards to its own private handler.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import com.avast.android.ui.R

internal object `ComposableSingletons$UiButtonGroupHorizontalKt$10` {
    @Composable
    fun content() {
        UiButton(onClick = { onPrimaryClick() }, text = "Primary")
        UiButton(onClick = { onPremiumClick() }, type = UiButtonType.PREMIUM, text = "Premium")
        UiButtonIcon(
            onClick = { onSecondaryClick() },
            type = UiButtonType.SECONDARY,
            iconRes = R.drawable.ic_brand_mobile_security_google_one_24dp
        )
    }

    /**
     * The three handlers have empty bodies, so pressing any button changes no state.
     */
    private fun onPrimaryClick() {}

    private fun onPremiumClick() {}

    private fun onSecondaryClick() {}
}
