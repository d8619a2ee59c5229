/*
 * Renders a single-permission rationale screen: a header that slides up into place, with an
 * optional icon and label, centered above a vertical button group. The primary button passes the
 * rationale's permission item to onPermissionRequest. The secondary button, shown only when its
 * text is not blank, passes the item to onSkip. The request callback also fires once on entry when
 * the rationale asks for it, and onResume runs on each lifecycle resume. AnimatedHeader keeps its
 * own animation state and knows nothing of permissions.
 */
package com.pritario.permission.unified

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect

import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiButtonGroupVertical
import com.avast.android.ui.compose.components.UiButtonSized
import com.avast.android.ui.compose.components.UiButtonText
import com.avast.android.ui.compose.components.UiButtonType
import com.avast.android.ui.compose.components.UiContentHeader
import com.avast.android.ui.compose.components.UiLabel
import com.pritario.permission.unified.rationale.PermissionItem
import com.pritario.permission.unified.rationale.StandardSinglePermissionRationale

@Composable
internal fun SinglePermissionScreen(
    paddingValues: PaddingValues,
    rationale: StandardSinglePermissionRationale,
    headerAnimationDurationMs: Int,
    onPermissionRequest: (PermissionItem) -> Unit,
    onSkip: (PermissionItem) -> Unit,
    onResume: () -> Unit = {})
{
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The two weighted spacers share the leftover height equally, so the header sits
        // vertically centered in the space above the buttons.
        Spacer(Modifier.weight(1f))

        AnimatedHeader(
            title = rationale.title.toString(),
            body = rationale.subtitle.toString(),
            modifier = Modifier.padding(UiTheme.dimens.spacing.medium),
            durationMillis = headerAnimationDurationMs
        ) {
            // A null contentDescription marks the icon as decorative, and Color.Unspecified keeps
            // the vector's own colors instead of tinting it.
            rationale.image?.let {
                Icon(
                    imageVector = ImageVector.vectorResource(it),
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = UiTheme.dimens.spacing.small),
                    tint = Color.Unspecified
                )
            }
            rationale.labelConfig?.let {
                UiLabel(
                    label = it.labelText.toString(),
                    textColor = UiTheme.colors.textPrimary
                )
            }
        }

        Spacer(Modifier.weight(1f))

        UiButtonGroupVertical(
            Modifier.padding(UiTheme.dimens.spacing.medium)
        ) {
            UiButtonSized(
                text = rationale.primaryButtonText.toString(),
                onClick = { onPermissionRequest(rationale.permissionItem) },
                enabled = true
            )
            // Empty or whitespace-only text hides the skip button entirely, leaving only the
            // primary action.
            if (rationale.secondaryButtonText.isNotBlank()) {
                UiButtonText(
                    buttonType = UiButtonType.SECONDARY,
                    text = rationale.secondaryButtonText.toString(),
                    onClick = { onSkip(rationale.permissionItem) },
                )
            }
        }
    }

    // Requests the permission right away when the rationale asks for it.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs when the screen enters composition and not on recomposition, so
        // the request is not repeated while the screen stays shown.
        if (rationale.requestOnLaunch) {
            onPermissionRequest(rationale.permissionItem)
        }
    }

    // onResume runs on every resume while the screen is composed, including the first one; the
    // empty onPauseOrDispose block is there only because the API requires it.
    LifecycleResumeEffect(Unit) {
        onResume()
        onPauseOrDispose { }
    }
}

@Composable
internal fun AnimatedHeader(
    title: String,
    body: String,
    modifier: Modifier = Modifier,
    durationMillis: Int,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // startAnimation starts false, so the first frame draws the header 40dp low; flipping it in
    // the effect below changes the target, and that change is what starts the slide.
    var startAnimation by remember { mutableStateOf(false) }
    // Slides the header up from 40dp below its place.
    val animatedOffset by animateDpAsState(
        targetValue = if (startAnimation) 0.dp else 40.dp,
        animationSpec = tween(durationMillis = durationMillis)
    )

    LaunchedEffect(Unit) {
        startAnimation = true
    }

    // The lambda form of offset reads animatedOffset during placement, so each frame moves the
    // header without recomposing it. With durationMillis 0 the offset snaps straight to 0dp.
    UiContentHeader(
        modifier = modifier.offset { IntOffset(0, animatedOffset.roundToPx()) },
        title = title,
        subtitle = body,
        content = content
    )
}
