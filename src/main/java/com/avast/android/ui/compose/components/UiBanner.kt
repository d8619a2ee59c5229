/*
 * Renders a full-width banner holding a message with an optional leading icon, followed by an
 * optional right-aligned row of up to two text buttons, on a background chosen by UiBannerType.
 * UiBanner picks the color, wraps everything in UiSurface, and stacks the message row above either
 * the button row or a bottom spacer, so the banner keeps 16 dp padding on every side. A private
 * composable shows five sample configurations.
 */
package com.avast.android.ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme

/**
 * Sample configurations covering zero, one and two buttons, with and without an icon, for both
 * banner types.
 */
@Composable
private fun previewBanners() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        UiBanner(
            text = "This is a default banner with no buttons"
        )
        UiBanner(
            text = "This is a default banner with one button",
            primaryText = "Action",
            primaryClick = {},
        )
        UiBanner(
            text = "This is a default banner with icon and two buttons",
            icon = R.drawable.ic_banner_preview_default,
            primaryText = "Primary",
            primaryClick = {},
            secondaryText = "Secondary",
            secondaryClick = {}
        )

        UiBanner(
            text = "This is an attention banner with icon and two buttons",
            type = UiBannerType.ATTENTION,
            icon = R.drawable.ic_banner_preview_attention,
            primaryText = "Primary",
            primaryClick = {},
            secondaryText = "Secondary",
            secondaryClick = {}
        )
        UiBanner(
            text = "This is an attention banner with only secondary button",
            type = UiBannerType.ATTENTION,
            secondaryText = "Action",
            secondaryClick = {}
        )
    }
}

@Composable
fun UiBanner(
    text: String,
    modifier: Modifier = Modifier,
    type: UiBannerType = UiBannerType.DEFAULT,
    @DrawableRes icon: Int? = null,
    primaryText: String? = null,
    primaryClick: (() -> Unit)? = null,
    secondaryText: String? = null,
    secondaryClick: (() -> Unit)? = null,
) {
    // The when is exhaustive over UiBannerType, so adding a new constant fails to compile until it
    // is given a color here.
    val background = when (type) {
        UiBannerType.DEFAULT -> UiTheme.colors.defaultBanner
        UiBannerType.ATTENTION -> UiTheme.colors.attentionBanner
    }

    // Only the caller's modifier reaches the outer surface; inner layouts start from a fresh
    // Modifier.
    UiSurface(
        modifier = modifier.fillMaxWidth(),
        color = background
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // The message row has top and side padding but no bottom padding; the bottom 16 dp
            // comes from either the button row or the spacer below.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The id must name a vector drawable because it is loaded through
                // ImageVector.vectorResource; the 16 dp end padding separates the icon from the
                // text.
                if (icon != null) {
                    Icon(
                        modifier = Modifier.padding(end = 16.dp),
                        imageVector = ImageVector.vectorResource(id = icon),
                        contentDescription = null
                    )
                }
                Text(text = text,
                    style = UiTheme.typography.bannerTitle
                )
            }
            // A button appears whenever its label is non-null, even if its click handler is null,
            // in which case the safe call makes a tap do nothing.
            if (secondaryText != null || primaryText != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    if (secondaryText != null) {
                        UiButtonText(
                            type = UiButtonType.SECONDARY,
                            text = secondaryText,
                            onClick = {
                                secondaryClick?.invoke()
                            }
                        )
                    }
                    // Secondary is placed first and primary last, so with Arrangement.End the
                    // primary button sits at the right edge; the 8 dp gap appears only when both
                    // are present, so a lone primary button has no leading spacer.
                    if (primaryText != null) {
                        if (secondaryText != null) {
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                        UiButtonText(
                            type = UiButtonType.SECONDARY,
                            text = primaryText,
                            onClick = {
                                primaryClick?.invoke()
                            }
                        )
                    }
                }
            } else {
                // Bottom spacing when the banner has no buttons
                Spacer(modifier = Modifier.size(16.dp))
            }
        }
    }
}
