/*
 * Draws an icon from a UiIconModel: a vector or a drawable resource in the model's tint (a null
 * tint keeps the drawable's own colours), or the bitmap the model's factory makes for the size the
 * icon is laid out at. The resource overload draws a drawable in the current content colour.
 */
package com.avast.android.ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints

@Composable
fun UiIcon(
    iconModel: UiIconModel,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    when (iconModel) {
        is UiIconModel.Vector ->
            Icon(iconModel.value, contentDescription, modifier, tint = iconModel.tint ?: Color.Unspecified)
        is UiIconModel.Res ->
            Icon(painterResource(iconModel.iconRes), contentDescription, modifier, tint = iconModel.iconTint ?: Color.Unspecified)
        is UiIconModel.BitmapFactory -> {
            val context = LocalContext.current
            BoxWithConstraints(modifier) {
                val width = constraints.maxWidth.takeIf { it != Constraints.Infinity } ?: constraints.minWidth
                val height = constraints.maxHeight.takeIf { it != Constraints.Infinity } ?: constraints.minHeight
                val bitmap = remember(iconModel, width, height) { iconModel.func(context, width, height) }
                bitmap?.let { Image(it.asImageBitmap(), contentDescription, Modifier.fillMaxSize()) }
            }
        }
    }
}

@Composable
fun UiIcon(
    @DrawableRes drawableRes: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    Icon(painterResource(drawableRes), contentDescription, modifier)
}
