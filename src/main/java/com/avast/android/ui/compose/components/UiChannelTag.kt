/*
 * Draws a pill-shaped status tag from a UiChannelTagState collected from a StateFlow, and lays
 * several such tags out in a wrapping row. UiChannelTag collects the flow and rebuilds the tag on
 * every new state, asking the private helpers for background color, icon and text style. Each
 * helper uses an explicit value on the state when one is set. Otherwise it falls back to
 * LocalUiColors, to the icon of the state's type, or to styled attributes read through the Android
 * context. All helpers read composition locals, so they can only be called during composition.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.avast.android.ui.R
import com.avast.android.ui.compose.LocalUiColors
import com.avast.android.ui.compose.theme.interop.createFontFamily
import com.avast.android.ui.compose.utils.string
import com.avast.android.ui.enums.ChannelTagType
import com.avast.android.ui.utils.AttrsUtils
import com.avast.android.ui.utils.ColorUtils
import kotlinx.coroutines.flow.StateFlow

@Composable
private fun ChannelTagIcon(
    state: UiChannelTagState,
    modifier: Modifier,
) {
    // The color is resolved once, so the fallback dot and the drawable icon get the same tint.
    val iconColor = getIconColor(state)
    // Without any icon resource a plain dot is drawn instead.
    if (state.iconRes == null && state.type.iconRes == null) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            OvalIcon(color = iconColor)
        }
    } else {
        // The state's own icon wins over the type's icon. The else branch is only reached when one
        // of them is non-null, so the !! is used only when the type supplies an icon.
        Icon(
            painter = painterResource(id = state.iconRes ?: state.type.iconRes!!),
            contentDescription = "",
            modifier = modifier.size(12.dp),
            tint = iconColor
        )
    }
}

@Composable
private fun OvalIcon(
    color: Color,
) {
    // A single size value makes the canvas square, and drawOval fills all of it, so the dot is a
    // circle with the resource's diameter.
    Canvas(modifier = Modifier.size(dimensionResource(id = R.dimen.ui_channel_tag_oval_size))) {
        drawOval(color = color, size = size)
    }
}

@Composable
fun UiChannelTag(
    flow: StateFlow<UiChannelTagState>,
    modifier: Modifier = Modifier,
) {
    // The collection is lifecycle-aware and starts from the flow's current value, so the tag
    // always has a state to draw.
    val state by flow.collectAsStateWithLifecycle()
    // The clip comes before the background so that the fill is rounded. A 24dp corner radius on a
    // 24dp-high box gives fully round ends.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(color = getBackgroundColor(state))
            .height(24.dp),
        contentAlignment = Alignment.Center
    ) {
        // With 4dp vertical padding, the 24dp height leaves 16dp for the icon and the text.
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        ) {
            ChannelTagIcon(state, Modifier.align(Alignment.CenterVertically))
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = state.text.string(),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = getTextStyle(state)
            )
        }
    }
}

@Composable
fun UiChannelTagGroup(
    list: List<StateFlow<UiChannelTagState>>,
) {
    // Tags wrap onto new lines when the row is full. Only a horizontal 4dp gap is set, so wrapped
    // lines sit with no vertical spacing.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        list.forEach {
            // Each tag collects its own flow, so every tag in the group updates separately.
            UiChannelTag(flow = it)
        }
    }
}

@Composable
private fun getBackgroundColor(state: UiChannelTagState): Color {
    // An explicit background color on the state overrides the theme background.
    if (state.backgroundColor != null) return state.backgroundColor
    return LocalUiColors.current.background
}

@Composable
private fun getIconColor(state: UiChannelTagState): Color {
    // An explicit icon color wins. Otherwise the color comes from the type, and the exhaustive
    // when means a new ChannelTagType needs a branch here.
    if (state.iconColor != null) return state.iconColor
    val colors = LocalUiColors.current
    return when (state.type) {
        ChannelTagType.LOCKED -> colors.locked
        ChannelTagType.INACTIVE -> colors.inactive
        ChannelTagType.ACTIVE -> colors.active
        ChannelTagType.UPDATE -> colors.update
        ChannelTagType.ATTENTION -> colors.attention
        ChannelTagType.CRITICAL -> colors.critical
    }
}

@Composable
private fun getTextStyle(state: UiChannelTagState): TextStyle {
    val context = LocalContext.current
    val lineHeight = LocalDensity.current.run {
        // The styled dimension, with a fallback of 14, is converted from pixels to sp with the
        // current density.
        AttrsUtils.getStyledDimension(context = context, R.attr.uiChannelTagLineHeight, 14f).toSp()
    }
    val fontSize = LocalDensity.current.run { dimensionResource(R.dimen.ui_channel_tag_text_size).toSp() }
    // The letter spacing attribute is taken as a raw float and used directly as sp, with a default
    // of 0.
    val letterSpacing = AttrsUtils.getStyledFloat(context = context, R.attr.uiChannelTagLetterSpacing, 0f).sp
    val fontFamily = createFontFamily(context)
    return TextStyle(
        color = state.textColor ?: Color(
            ColorUtils.getThemeColor(
                context,
                com.google.android.material.R.attr.colorOnSurface
            )
        ),
        fontSize = fontSize,
        fontFamily = fontFamily,
        fontWeight = FontWeight.Medium,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
    )
}
