/*
 * Draws a platform's vector icon as a small rounded tile, using primary-container colors when
 * enabled and disabled-container colors otherwise, and labels it with the platform's content
 * description for accessibility.
 */
package com.avast.cleaner.billing.impl.addDevice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.UiTheme

@Composable
internal fun PlatformIcon(
    platform: Platform,
    enabled: Boolean = true,
) {
    // Background and tint switch together, so the glyph always keeps the foreground color that
    // matches its container.
    val bgColor = if (enabled) UiTheme.colors.primaryContainer else UiTheme.colors.containerDisabled
    val iconColor = if (enabled) UiTheme.colors.onPrimaryContainer else UiTheme.colors.onContainerDisabled
    // Modifier order matters here: clip comes before background so the fill is rounded, and
    // padding comes last so the 24dp tile leaves a 16dp glyph inset 4dp.
    Icon(
        imageVector = ImageVector.vectorResource(platform.iconResId),
        contentDescription = stringResource(platform.contentDescriptionResId),
        modifier = Modifier
            .size(24.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(bgColor)
            .padding(4.dp),
        tint = iconColor,
    )
}
