/*
 * Provides the widgets that sit in a status tile's end-top slot: a tinted icon, a switch and a
 * direction-aware chevron. All of them are extensions on UiStatusTileEndTopScope, so they can only
 * be called where such a scope is in reach, and their padding defaults come from that scope. Each
 * widget wraps its content in the private UiWidgetBaseBox, which applies start and end padding,
 * fills the available height and aligns the content. The chevron is built on the icon widget, and
 * a preview composes all the widgets in one row.
 */
package com.avast.android.ui.compose.components.tile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.LocalUiColors
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.uiSwitch
import com.avast.android.ui.compose.contentColorFor

/** Icon drawn over an optional background; the tint is resolved from the background color. */
@Composable
public fun UiStatusTileEndTopScope.UiWidgetIcon(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    values: PaddingValues = PaddingValues(3.dp),
    background: Color = Color.Unspecified,
    backgroundShape: Shape = CircleShape,
    contentDescription: String? = null,
    startPadding: Dp = defaultStartPadding,
    endPadding: Dp = defaultEndPadding,
    alignment: Alignment = Alignment.Center,
) {
    // The caller's modifier goes to the outer box, while size, background and inner padding apply
    // only to the Icon, so the box can be padded and aligned independently of the icon's drawn
    // area.
    UiWidgetBaseBox(
        modifier = modifier,
        alignment = alignment,
        startPadding = startPadding,
        endPadding = endPadding,
    ) {
        // Modifier order matters here: size fixes the outer square, background fills that whole
        // square in the given shape, and padding then shrinks the glyph inside it. With the
        // defaults, a 24dp circle holds an 18dp glyph (24 minus 3 on each side).
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = Modifier.size(size).background(background, backgroundShape).padding(values),
            // Without a background color the tint is resolved from the local fallback color
            tint = background.takeUnless { it == Color.Unspecified }?.let { contentColorFor(it) } ?: LocalUiColors.current.iconPrimary,
        )
    }
}

/** Switch placed in the widget base box. */
@Composable
public fun UiStatusTileEndTopScope.UiWidgetSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
    startPadding: Dp = defaultStartPadding,
    endPadding: Dp = defaultEndPadding
) {
    // The switch keeps the box's default center alignment, because no alignment parameter is
    // passed through.
    UiWidgetBaseBox(
        modifier = modifier,
        startPadding = startPadding,
        endPadding = endPadding
    ) {
        // Checked state is not held here: the caller must update checked in onCheckedChange, or
        // the switch stays at its given value.
        uiSwitch(
            checked = checked,
            enabled = enabled,
            onCheckedChange = onCheckedChange
        )
    }
}

/** Horizontal chevron whose drawable follows the layout direction. */
@Composable
public fun UiStatusTileEndTopScope.UiWidgetChevronHorizontal(
    modifier: Modifier = Modifier,
    startPadding: Dp = defaultStartPadding,
    endPadding: Dp = defaultEndPadding
) = UiWidgetIcon(
    imageVector = ImageVector.vectorResource(
        if (LocalLayoutDirection.current == LayoutDirection.Ltr) {
            // The drawable is chosen by layout direction rather than mirrored at draw time, so
            // each direction needs its own resource.
            R.drawable.ic_chevron_horizontal_ltr
        } else {
            R.drawable.ic_chevron_horizontal_rtl
        }
    ),
    modifier = modifier,
    values = PaddingValues(0.dp),
    startPadding = startPadding,
    endPadding = endPadding
)

/** Base Box for widgets with shared padding and alignment. */
@Composable
private fun UiStatusTileEndTopScope.UiWidgetBaseBox(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    startPadding: Dp = defaultStartPadding,
    endPadding: Dp = defaultEndPadding,
    content: @Composable BoxScope.() -> Unit
) {
    // fillMaxHeight lets every widget take the full row height, so widgets of different sizes
    // share one vertical center. It only stays bounded when the parent limits the height.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .padding(start = startPadding, end = endPadding),
        contentAlignment = alignment
    ) {
        content()
    }
}

@Composable
internal fun ContentWidgetsPreview() {
    // An anonymous scope object is enough to call the extension widgets outside a real tile.
    // Wrapping it in remember keeps the same instance across recompositions.
    val contentScope = remember {
        object : UiStatusTileEndTopScope {}
    }
    // IntrinsicSize.Min bounds the row to its tallest child's minimum height, which gives each
    // widget's fillMaxHeight a finite height to fill.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        contentScope.UiWidgetChevronHorizontal()
        contentScope.UiWidgetSwitch()
        // This call shows a colored circular background, with the tint resolved from that color.
        contentScope.UiWidgetIcon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_preview_colored_background),
            background = UiTheme.colors.iconColor,
        )
        // This call replaces the default circle with an 8dp rounded-corner shape behind the icon.
        contentScope.UiWidgetIcon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_preview_rounded_background),
            background = UiTheme.colors.iconBackground,
            backgroundShape = RoundedCornerShape(8.dp),
        )
        // With no background, this icon takes the fallback path, so its tint comes from
        // LocalUiColors.
        contentScope.UiWidgetIcon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_preview_no_background),
        )
    }
}
