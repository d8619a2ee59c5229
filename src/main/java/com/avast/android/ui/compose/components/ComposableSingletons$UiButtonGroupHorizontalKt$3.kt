/*
 * Places a long-labelled UiButton before a SECONDARY UiIconButton in one group, so label length
 * can be seen next to the icon button.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import com.avast.android.ui.R

internal object `ComposableSingletons$UiButtonGroupHorizontalKt$3` {
    @Composable
    fun content() {
        UiButton(
            onClick = { onIconButtonClick() },
            text = "Icon Button always visible, even when text is long"
        )
        UiButtonIcon(
            onClick = { onSecondaryClick() },
            type = UiButtonType.SECONDARY,
            iconRes = R.drawable.ic_brand_mobile_security_google_one_24dp
        )
    }

    /**
     * Although its name mentions an icon, this handler is bound to the text button; it and
     * onSecondaryClick both have empty bodies.
     */
    private fun onIconButtonClick() {}

    private fun onSecondaryClick() {}
}
