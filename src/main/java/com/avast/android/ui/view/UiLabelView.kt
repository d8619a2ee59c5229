/*
 * Hosts the Compose UiLabel inside a classic Android view, keeping its text, icon, icon color and
 * flags in Compose state fields. setIcon and setText write those states, and Content reads all of
 * them, so a change after composition recomposes the label.
 */
package com.avast.android.ui.view

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.AbstractComposeView
import com.avast.android.ui.compose.UiThemeInterop
import com.avast.android.ui.compose.components.UiLabel

class UiLabelView protected constructor(context: Context) : AbstractComposeView(context, null, 0) {
    private var text: MutableState<String> = mutableStateOf("")
    private var iconRes: MutableIntState = mutableIntStateOf(0)
    private var iconColor: MutableIntState = mutableIntStateOf(Color.Black.toArgb())
    private var enabled: MutableState<Boolean> = mutableStateOf(true)
    private var uppercase: MutableState<Boolean> = mutableStateOf(false)

    fun setIcon(@DrawableRes iconRes: Int) {
        this.iconRes.intValue = iconRes
    }

    fun setText(text: String) {
        this.text.value = text
    }

    @Composable
    override fun Content() {
        UiThemeInterop {
            val textValue = text.value
            val iconResValue = iconRes.intValue
            // The color state holds a packed ARGB int that Color(iconColorValue) converts below,
            // so a value of 0 is fully transparent.
            val iconColorValue = iconColor.intValue

            // An icon id of 0 means no icon and is passed as null, so setIcon(0) removes the icon.
            UiLabel(
                text = textValue,
                iconRes = if (iconResValue != 0) iconResValue else null,
                iconColor = Color(iconColorValue),
                enabled = enabled.value,
                uppercase = uppercase.value,
            )
        }
    }
}
