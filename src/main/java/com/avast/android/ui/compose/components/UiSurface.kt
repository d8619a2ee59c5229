/*
 * The design system's surface: a Material surface in a theme colour that also tells its content
 * what it sits on. Content gets the surface colour as its background and the matching content
 * colour, so texts and icons inside pick readable colours. A transparent surface keeps the
 * background and content colour of its parent. The clickable variants add press handling, and
 * ClickableUiSurface also casts a shadow of the given elevation.
 */
package com.avast.android.ui.compose.components

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.LocalColorsBackground
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.contentColorFor

@Composable
fun UiSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = UiTheme.colors.surface,
    content: @Composable () -> Unit,
) {
    Surface(modifier = modifier, shape = shape, color = color) {
        ProvideSurfaceColors(color, content)
    }
}

@Composable
fun UiSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    color: Color = UiTheme.colors.surface,
    content: @Composable () -> Unit,
) {
    Surface(onClick = onClick, modifier = modifier, enabled = enabled, shape = shape, color = color) {
        ProvideSurfaceColors(color, content)
    }
}

@Composable
fun ClickableUiSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    color: Color = UiTheme.colors.surface,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = color,
        shadowElevation = elevation,
    ) {
        ProvideSurfaceColors(color, content)
    }
}

@Composable
private fun ProvideSurfaceColors(color: Color, content: @Composable () -> Unit) {
    if (color.alpha == 0f) {
        content()
    } else {
        CompositionLocalProvider(
            LocalColorsBackground provides color,
            LocalContentColor provides contentColorFor(color),
            content = content,
        )
    }
}
