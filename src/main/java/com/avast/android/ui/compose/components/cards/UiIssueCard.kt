/*
 * Three public card composables (issue, recommendation and risk status) each build an immutable
 * list of buttons keyed by string ids and pass it, with fixed choices of highlight, badge and
 * tint, to a private base that draws the shared layout. The base puts a badged icon in the start
 * slot of a list item, and the title, subtitle and an overflow button group in its content slot. A
 * button click comes back only as its id, and each wrapper maps that id to its own callback, so
 * the ids in a list and in its `when` must match. Previews and their helpers follow at the end.
 */
package com.avast.android.ui.compose.components.cards

import android.graphics.Canvas
import android.graphics.RectF
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiButtonGroupOverflow
import com.avast.android.ui.compose.components.UiButtonType
import com.avast.android.ui.compose.components.UiElevatedCard
import com.avast.android.ui.compose.components.UiIconModel
import com.avast.android.ui.compose.components.UiIconWithBadge
import com.avast.android.ui.compose.components.listitems.UiListItem
import com.avast.android.ui.compose.components.listitems.UiWidgetIconWithBadge
import com.avast.android.ui.compose.components.listitems.uiWidgetTitleSubtitle
import com.avast.android.ui.compose.utils.LazyString
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Issue card with one or two buttons and an unhighlighted icon. The caller may override the badge
 * and the tint, which default to the theme's status icon and surface colour.
 */
@Composable
fun UiIssueCard(
    title: LazyString,
    subtitle: LazyString,
    @DrawableRes icon: Int,
    primaryButtonText: LazyString,
    onPrimaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    badge: UiIconWithBadge.Badge = UiIconWithBadge.Badge.statusIcon,
    tint: Color = UiTheme.colors.surface,
    secondaryButtonText: LazyString? = null,
    onSecondaryClick: (() -> Unit)? = null,
) {

    // The secondary button is shown only when both its text and its handler are given.
    val buttons = listOfNotNull(
        UiButtonGroupOverflow.Button("button_primary", primaryButtonText),
        if (secondaryButtonText != null && onSecondaryClick != null) {
            UiButtonGroupOverflow.Button("button_secondary", secondaryButtonText)
        } else {
            // listOfNotNull drops this null, so the list holds only the primary button, for
            // example when secondaryButtonText is given but onSecondaryClick is null.
            null
        }
    ).toImmutableList()

    // The `when` has no else branch, so an id not listed here is ignored; "button_secondary" can
    // only arrive when the secondary button was added above, and the safe call covers a null
    // handler.
    UiIssueCardBase(
        title = title,
        subtitle = subtitle,
        icon = UiIconModel.Res.fromDrawable(icon),
        isHighlighted = false,
        badge = badge,
        tint = tint,
        buttons = buttons,
        onButtonClick = { id ->
            when (id) {
                "button_primary" -> onPrimaryClick()
                "button_secondary" -> onSecondaryClick?.invoke()
            }
        },
        modifier = modifier,
    )
}

/**
 * Single-button card whose badge is always a dot in the theme's primary colour and whose icon is
 * tinted with onPrimary; only the button style is left to the caller.
 */
@Composable
fun UiRecommendationCard(
    title: LazyString,
    subtitle: LazyString,
    @DrawableRes icon: Int,
    primaryButtonText: LazyString,
    onPrimaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: UiButtonType = UiButtonType.PRIMARY,

) {
    // persistentListOf already gives an immutable list, so no conversion is needed, unlike the
    // listOfNotNull path in UiIssueCard.
    val buttons = persistentListOf(
        UiButtonGroupOverflow.Button("button_primary", primaryButtonText, type),
    )

    UiIssueCardBase(
        title = title,
        subtitle = subtitle,
        icon = UiIconModel.Res.fromDrawable(icon),
        isHighlighted = false,
        badge = UiIconWithBadge.Badge.Dot(
            colorSecondary = UiTheme.colors.primary
        ),
        tint = UiTheme.colors.onPrimary,
        buttons = buttons,
        onButtonClick = { id ->
            when (id) {
                "button_primary" -> onPrimaryClick()
            }
        },
        modifier = modifier,
    )
}

/**
 * Risk card that always shows both buttons because both handlers are required. It takes a full
 * UiIconModel instead of a drawable id, so bitmap icons can be used.
 */
@Composable
fun UiIconRiskStatusCard(
    title: LazyString,
    subtitle: LazyString,
    icon: UiIconModel,
    primaryButtonText: LazyString,
    onPrimaryClick: () -> Unit,
    secondaryButtonText: LazyString,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    badge: UiIconWithBadge.Badge = UiIconWithBadge.Badge.criticalStatusIcon
) {
    val buttons = persistentListOf(
        UiButtonGroupOverflow.Button("button_primary", primaryButtonText),
        UiButtonGroupOverflow.Button("button_secondary", secondaryButtonText),
    )

    // isHighlighted is true only on this card, and Color.Unspecified is passed as the tint.
    UiIssueCardBase(
        title = title,
        subtitle = subtitle,
        icon = icon,
        isHighlighted = true,
        badge = badge,
        tint = Color.Unspecified,
        buttons = buttons,
        onButtonClick = { id ->
            when (id) {
                "button_primary" -> onPrimaryClick()
                "button_secondary" -> onSecondaryClick()
            }
        },
        modifier = modifier,
    )
}

/**
 * Shared layout for all three cards. isHighlighted is passed on as the icon widget's `selected`
 * flag, and subtitle is nullable here although every caller in this file passes a value.
 */
@Composable
private fun UiIssueCardBase(
    title: LazyString,
    subtitle: LazyString?,
    icon: UiIconModel,
    isHighlighted: Boolean,
    badge: UiIconWithBadge.Badge,
    tint: Color,
    buttons: ImmutableList<UiButtonGroupOverflow.Button>,
    onButtonClick: (id: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    UiElevatedCard(modifier = modifier) {
        UiListItem(
            start = {
                UiWidgetIconWithBadge(
                    modifier = Modifier.padding(top = 12.dp),
                    icon = icon,
                    badge = badge,
                    tint = tint,
                    selected = isHighlighted,
                    alignment = Alignment.Center
                )
            },
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(bottom = 16.dp)
                ) {
                    uiWidgetTitleSubtitle(title = title, subtitle = subtitle)
                    // The group reports clicks by button id, and onButtonClick sends them back to
                    // the wrapper's id mapping.
                    UiButtonGroupOverflow(
                        buttons = buttons,
                        onClick = onButtonClick,
                    )
                }
            }
        )
    }
}

/**
 * Stacks one example of each variant with 12dp spacing: a single-button issue, a two-button issue,
 * a critical badge override, a risk card with a bitmap icon and a recommendation with a
 * secondary-style button.
 */
@Preview
@Composable
private fun UiIssueCardPreview() {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        UiIssueCard(
            title = LazyString.Str("Protection update available"),
            subtitle = LazyString.Str("Update now to stay protected from the latest viruses and threats."),
            icon = R.drawable.ic_update,
            primaryButtonText = LazyString.Str("Update"),
            onPrimaryClick = ::previewUpdateClick,
        )

        UiIssueCard(
            title = LazyString.Str("Wireless debugging is enabled"),
            subtitle = LazyString.Str("Disable it when not in use."),
            icon = R.drawable.ic_debug,
            primaryButtonText = LazyString.Str("Open settings"),
            onPrimaryClick = ::previewOpenSettingsClick,
            secondaryButtonText = LazyString.Str("Ignore"),
            onSecondaryClick = ::previewIgnoreClick,
        )

        // Overriding both badge and tint shows that they are separate from the button setup.
        UiIssueCard(
            title = LazyString.Str("Critical update is available"),
            subtitle = LazyString.Str("Update now to stay protected from the latest viruses and threats."),
            icon = R.drawable.ic_critical_update,
            primaryButtonText = LazyString.Str("Update"),
            onPrimaryClick = ::previewCriticalUpdateClick,
            badge = UiIconWithBadge.Badge.criticalStatusIcon,
            tint = UiTheme.colors.onSurface,
        )

        // The bitmap icon comes from a factory lambda, so createRoundedBitmap runs when the icon
        // model asks for it, not when this call is made.
        UiIconRiskStatusCard(
            title = LazyString.Str("Malware app"),
            subtitle = LazyString.Str("Spotify contains malicious code.\nRemove it now.\nDetection ID: ae072782674b"),
            icon = UiIconModel.BitmapFactory(
                contentDescription = "bitmap",
            ) { createRoundedBitmap() },
            primaryButtonText = LazyString.Str("Remove"),
            onPrimaryClick = ::previewRemoveClick,
            secondaryButtonText = LazyString.Str("Not malware"),
            onSecondaryClick = ::previewNotMalwareClick,
        )

        UiRecommendationCard(
            title = LazyString.Str("Protect your SMS messages"),
            subtitle = LazyString.Str("We’ll help protect you from scam and junk messages, so you can text with confidence."),
            icon = R.drawable.ic_sms,
            primaryButtonText = LazyString.Str("Set up"),
            onPrimaryClick = ::previewSetUpClick,
            type = UiButtonType.SECONDARY,
        )

    }
}

/**
 * Corner radii of half the width and half the height turn the rounded rectangle into a full
 * circle: for 48 by 48 both radii are 24. It is drawn with a default Paint.
 */
private fun createRoundedBitmap(): ImageBitmap {
    return ImageBitmap(48, 48).apply {
        // The Android Canvas draws into the bitmap behind this ImageBitmap, so the returned image
        // holds the shape.
        val canvas = Canvas(asAndroidBitmap())
        canvas.drawRoundRect(
            RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
            canvas.width / 2f,
            canvas.height / 2f,
            android.graphics.Paint()
        )
    }
}

/**
 * No-op click handlers passed as function references so the previews need no real actions.
 */
private fun previewUpdateClick() = Unit
private fun previewOpenSettingsClick() = Unit
private fun previewIgnoreClick() = Unit
private fun previewCriticalUpdateClick() = Unit
private fun previewRemoveClick() = Unit
private fun previewNotMalwareClick() = Unit
private fun previewSetUpClick() = Unit
