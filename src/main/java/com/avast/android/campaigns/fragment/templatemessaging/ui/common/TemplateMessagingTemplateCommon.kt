/*
 * Draws the bottom navigation of a templated message: a row of up to two buttons plus an optional
 * HTML hint under them. The public row composable picks one of three private layouts from the
 * given style, and every click goes through a single OnClickAction. The previous text and callback
 * take the start or secondary slot, and the next text and callback take the end or primary slot. A
 * small extension at the end wraps a string as a LazyString.AnnotatedStr.
 */
package com.avast.android.campaigns.fragment.templatemessaging.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.avast.android.campaigns.fragment.templatemessaging.ui.common.OnClickAction.ActionType
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingBottomNavigation
import com.avast.android.ui.compose.components.UiButton
import com.avast.android.ui.compose.components.UiButtonGroupHorizontalAligned
import com.avast.android.ui.compose.components.UiButtonText
import com.avast.android.ui.compose.components.UiButtonType
import com.avast.android.ui.compose.components.UiHtmlText
import com.avast.android.ui.compose.utils.LazyString
import kotlin.text.isNullOrBlank

/**
 * Draws filled buttons in a centered group, secondary first. A null text leaves that button out,
 * so passing only primaryText gives a single centered primary button. Both buttons get the same
 * caller modifier.
 */
@Composable
private fun ButtonRow(
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
    primaryText: String? = null,
    onSecondaryClick: () -> Unit = {},
    onPrimaryClick: () -> Unit = {}
) {
    UiButtonGroupHorizontalAligned(horizontalAlignment = Alignment.CenterHorizontally) {
        secondaryText?.let {
            UiButton(
                modifier,
                type = UiButtonType.SECONDARY,
                text = it,
                onClick = onSecondaryClick
            )
        }
        primaryText?.let {
            UiButton(
                modifier,
                type = UiButtonType.PRIMARY,
                text = it,
                onClick = onPrimaryClick
            )
        }
    }
}

/**
 * The box spans the full width, so the secondary text button sits at the start edge and the
 * primary at the end edge, with the free space between them. The caller's modifier is extended
 * with the alignment for each button, which only works inside the BoxScope. Only the primary
 * button gets the forward-arrow icon.
 */
@Composable
private fun ButtonTextRow(
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
    primaryText: String? = null,
    onSecondaryClick: () -> Unit = {},
    onPrimaryClick: () -> Unit = {}
) {
    Box(Modifier.fillMaxWidth()) {
        secondaryText?.let {
            UiButtonText(
                modifier.align(Alignment.CenterStart),
                type = UiButtonType.SECONDARY,
                text = it,
                onClick = onSecondaryClick
            )
        }
        primaryText?.let {
            UiButtonText(
                modifier.align(Alignment.CenterEnd),
                type = UiButtonType.PRIMARY,
                text = it,
                onClick = onPrimaryClick,
                icon = com.avast.android.ui.R.drawable.ic_arrow_forward
            )
        }
    }
}

/**
 * Both buttons are text buttons of type SECONDARY, including the one in the primary slot, so they
 * look the same and differ only in order and callback.
 */
@Composable
private fun ButtonTextSecondaryRow(
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
    primaryText: String? = null,
    onSecondaryClick: () -> Unit = {},
    onPrimaryClick: () -> Unit = {}
) {
    UiButtonGroupHorizontalAligned(horizontalAlignment = Alignment.CenterHorizontally) {
        secondaryText?.let {
            UiButtonText(
                modifier,
                type = UiButtonType.SECONDARY,
                text = it,
                onClick = onSecondaryClick
            )
        }
        primaryText?.let {
            UiButtonText(
                modifier,
                type = UiButtonType.SECONDARY,
                text = it,
                onClick = onPrimaryClick,
            )
        }
    }
}

/**
 * Whatever the style, the start click reports ActionType.StartButton and the end click reports
 * ActionType.EndButton. Callers therefore tell the buttons apart by action type, not by how they
 * look.
 */
@Composable
internal fun TemplateMessagingTemplateBottomButtonRow(
    buttonStyle: TemplateMessagingBottomNavigation.Style,
    modifier: Modifier = Modifier,
    prevText: String? = null,
    nextText: String? = null,
    hint: String? = null,
    onCtaClick: OnClickAction,
) {
    // Both lambdas close over the same onCtaClick, so the private rows only see plain callbacks
    // and never deal with ActionType.
    val onStartClick: () -> Unit = { onCtaClick.onActionClick(ActionType.StartButton) }
    val onEndClick: () -> Unit = { onCtaClick.onActionClick(ActionType.EndButton) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each style branch passes the same texts and callbacks, so the styles differ only in
        // layout. Adding a new Style value needs its own branch here.
        when (buttonStyle) {
            TemplateMessagingBottomNavigation.Style.BUTTON -> {
                ButtonRow(
                    modifier = modifier,
                    secondaryText = prevText,
                    primaryText = nextText,
                    onSecondaryClick = onStartClick,
                    onPrimaryClick = onEndClick,
                )
            }

            TemplateMessagingBottomNavigation.Style.TEXT -> {
                ButtonTextRow(
                    modifier = modifier,
                    secondaryText = prevText,
                    primaryText = nextText,
                    onSecondaryClick = onStartClick,
                    onPrimaryClick = onEndClick,
                )
            }

            TemplateMessagingBottomNavigation.Style.TEXT_SECONDARY -> {
                ButtonTextSecondaryRow(
                    modifier = modifier,
                    secondaryText = prevText,
                    primaryText = nextText,
                    onSecondaryClick = onStartClick,
                    onPrimaryClick = onEndClick,
                )
            }
        }

        // An empty or whitespace-only hint, such as "" or "  ", draws nothing, and no 12dp gap is
        // added either. A link tapped in the hint is forwarded as ActionType.LinkAction holding
        // that link.
        if (!hint.isNullOrBlank()) {
            UiHtmlText(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .align(Alignment.CenterHorizontally),
                htmlText = requireNotNull(hint),
                onLinkClick = { link ->
                    onCtaClick.onActionClick(ActionType.LinkAction(link))
                })
        }
    }
}

@Composable
fun String.toLazyAnnotatedString(): LazyString.AnnotatedStr {
    return LazyString.AnnotatedStr(buildAnnotatedStringWithResolvedColorCodes(this))
}
