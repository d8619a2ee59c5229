/*
 * Composes a default UiButton, then a PRIMARY_CRITICAL UiButton, then a SECONDARY UiIconButton.
 * Every click lambda calls a private handler whose body is empty.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import com.avast.android.ui.R

internal object `ComposableSingletons$UiButtonGroupHorizontalKt$12` {
    @Composable
    fun content() {
        UiButton(onClick = { onPrimaryClick() }, text = "Primary")
        UiButton(onClick = { onCriticalClick() }, type = UiButtonType.PRIMARY_CRITICAL, text = "Critical")
        // The icon button uses the same drawable as every other button group in this package.
        UiButtonIcon(
            onClick = { onSecondaryClick() },
            type = UiButtonType.SECONDARY,
            iconRes = R.drawable.ic_brand_mobile_security_google_one_24dp
        )
    }

    private fun onPrimaryClick() {}

    private fun onCriticalClick() {}

    private fun onSecondaryClick() {}
}
