/*
 * Draws one top navigation bar action: an icon button when the action has an icon resource,
 * otherwise a secondary text button, both passing the action to onClickAction.
 */
package com.avast.android.campaigns.fragment.templatemessaging.ui.common

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingNavAction
import com.avast.android.ui.compose.components.UiButtonText
import com.avast.android.ui.compose.components.UiButtonType

@Composable
internal fun TopNavBarActionButton(
    modifier: Modifier = Modifier,
    action: TemplateMessagingNavAction,
    onClickAction: (TemplateMessagingNavAction) -> Unit
) {
    // Null when the action has no icon or its icon has no resource, which selects the text button.
    val icon = action.icon?.resource
    if (icon != null) {
        // The action text serves as the icon's content description.
        IconButton(
            modifier = modifier,
            onClick = { onClickAction(action) },
            content = {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = action.text
                )
            }
        )
    } else {
        UiButtonText(
            modifier = modifier,
            type = UiButtonType.SECONDARY,
            text = action.text,
            onClick = { onClickAction(action) }
        )
    }
}
