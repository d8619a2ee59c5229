/*
 * Composes a default UiButton, a SECONDARY UiButton and a SECONDARY UiIconButton in order, so two
 * secondary-typed buttons sit side by side.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import com.avast.android.ui.R

internal object `ComposableSingletons$UiButtonGroupHorizontalKt$6` {
    @Composable
    fun content() {
        UiButton(onClick = { onPrimaryClick() }, text = "Primary")
        UiButton(onClick = { onSecondaryClick() }, type = UiButtonType.SECONDARY, text = "Secondary")
        UiButtonIcon(
            onClick = { onSecondaryIconClick() },
            type = UiButtonType.SECONDARY,
            iconRes = R.drawable.ic_brand_mobile_security_google_one_24dp
        )
    }

    /**
     * Each handler is reached only through its button's onClick lambda, and its body is empty.
     */
    private fun onPrimaryClick() {}

    private fun onSecondaryClick() {}

    private fun onSecondaryIconClick() {}
}
