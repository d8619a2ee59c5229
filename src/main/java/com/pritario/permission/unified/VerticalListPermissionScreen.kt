/*
 * Draws a permission screen from a rationale and a list of permission states. It shows a header, a
 * card with one switch row for each rationale item that has a matching state, an optional card
 * explaining the first requested permission that is still missing, and a continue button at the
 * bottom. Switch taps go back through onPermissionRequest with the item's PermissionItem, and the
 * button calls onComplete. Nothing here keeps its own state, so the caller must recompose with new
 * permissionsStates before any switch, title or button changes.
 */
package com.pritario.permission.unified

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiContentHeader
import com.avast.android.ui.compose.components.UiElevatedCard
import com.avast.android.ui.compose.components.UiLabel
import com.avast.android.ui.compose.components.UiScaffold
import com.avast.android.ui.compose.components.listitems.UiListItem
import com.avast.android.ui.compose.components.listitems.UiWidgetSwitch
import com.avast.android.ui.compose.components.UiButton
import com.pritario.permission.R
import com.pritario.permission.unified.rationale.PermissionItem
import com.pritario.permission.unified.rationale.VerticalListRationale
import com.pritario.permission.unified.rationale.VerticalListRationaleItem

/**
 * All values are derived from the arguments on each recomposition, so the granted status in the
 * states list is the only thing that drives the switches, the header title and the button's
 * enabled state.
 */
@Composable
internal fun VerticalListPermissionScreen(
    paddingValues: PaddingValues,
    rationale: VerticalListRationale,
    permissionsStates: List<PermissionState>,
    onPermissionRequest: (permissionItem: PermissionItem) -> Unit,
    onComplete: () -> Unit,
) {
    // This is computed once and shared by the header title and the continue check, so the two
    // cannot disagree within a single frame.
    val isAllGranted = permissionsStates.allGranted()

    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HeaderCard(
            rationale = rationale,
            isAllGranted = isAllGranted,
        )

        PermissionsCard(
            items = rationale.items,
            states = permissionsStates,
            onPermissionSwitch = onPermissionRequest,
        )

        PermissionNeededCard(
            items = rationale.items,
            states = permissionsStates,
        )

        // A weight of 1f inside the Column takes up all leftover height and pushes the hint and
        // button to the bottom. This works only because the Column fills the whole size.
        Spacer(modifier = Modifier.weight(1f))

        // Continuing is allowed once everything is granted, or when not all permissions are required
        val isContinueEnabled = isAllGranted || !rationale.allRequired

        // For example, with allRequired true and one of two permissions not granted, the hint
        // appears and the button is disabled. With allRequired false, the button is always enabled
        // and the hint never shows.
        if (!isContinueEnabled) {
            Text(
                text = stringResource(R.string.permission_vertical_list_required_hint),
                style = UiTheme.typography.bodyMedium
            )
        }

        UiButton(
            modifier = Modifier
                .padding(UiTheme.dimens.spacingMedium)
                .fillMaxWidth(),
            text = rationale.primaryButtonText.toString(),
            onClick = { onComplete.invoke() },
            enabled = isContinueEnabled
        )
    }
}

/**
 * The title switches to completionTitle once every permission is granted. The image and the label
 * are each drawn only when their rationale field is non-null.
 */
@Composable
private fun HeaderCard(
    rationale: VerticalListRationale,
    isAllGranted: Boolean
) {
    UiContentHeader(
        modifier = Modifier.padding(
            top = UiTheme.dimens.spacingLarge,
            bottom = UiTheme.dimens.spacingMedium
        ),
        text = if (isAllGranted) rationale.completionTitle.toString() else rationale.title.toString(),
        content = {
            rationale.image?.let {
                // An unspecified tint keeps the drawable's own colours rather than tinting it with
                // the content colour, and a null contentDescription marks the image as decorative.
                Icon(
                    modifier = Modifier.padding(bottom = UiTheme.dimens.spacingSmall),
                    painter = painterResource(it),
                    tint = Color.Unspecified,
                    contentDescription = null
                )
            }
            rationale.labelConfig?.let { labelConfig ->
                UiLabel(
                    modifier = Modifier.padding(bottom = UiTheme.dimens.spacingSmall),
                    text = labelConfig.labelText.toString(),
                    icon = labelConfig.labelIcon,
                    backgroundColor = UiTheme.colors.primary
                )
            }
        }
    )
}

// Shows the description of the first item whose permission was requested but is still not granted.
@Composable
private fun PermissionNeededCard(items: Array<VerticalListRationaleItem>, states: List<PermissionState>) {
    // The lazy sequence stops at the first match. Items with a blank description are skipped even
    // when they are pending, and nothing is drawn when no item qualifies. For example, if A has a
    // blank description and B has text, and both are requested but denied, B's text is shown.
    items
        .asSequence()
        .filter { it.description.isNotBlank() }
        .filter { isPermissionRequested(states, it) }
        .firstOrNull()?.let { item ->
            UiElevatedCard(
                modifier = Modifier
                    .padding(
                        horizontal = UiTheme.dimens.spacingMedium,
                        vertical = UiTheme.dimens.spacingMedium
                    ),
                colors = CardColors(
                    containerColor = UiTheme.colors.surface,
                    contentColor = UiTheme.colors.onSurface,
                    disabledContainerColor = UiTheme.colors.surfaceVariant,
                    disabledContentColor = UiTheme.colors.onSurfaceVariant,
                ),
                elevation = CardDefaults.elevatedCardElevation(defaultElevation = 0.dp),
            ) {
                Column(
                    modifier = Modifier.padding(
                        horizontal = UiTheme.dimens.spacingMedium,
                        vertical = UiTheme.dimens.spacingMedium,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.permission_vertical_list_needed_title),
                        fontWeight = FontWeight.Bold,
                        style = UiTheme.typography.bodyLarge
                    )
                    Text(text = item.description.toString(), style = UiTheme.typography.bodyLarge)
                }
            }
        }
}

/**
 * This is true when any state for the same permissionItem is not granted and has userAction
 * REQUESTED. Permissions that were never asked for, or that are already granted, return false. If
 * the states list holds duplicate entries, a single matching entry is enough.
 */
private fun isPermissionRequested(
    states: List<PermissionState>,
    item: VerticalListRationaleItem
) = states.any {
    it.permissionItem == item.permissionItem && !it.permissionStatus.isGranted && it.permissionStatus.userAction == PermissionStatus.UserAction.REQUESTED
}

/**
 * Rows follow the order of items, not the order of states. An item with no matching state gets no
 * row, and when several states match an item, only the first one is used.
 */
@Composable
private fun PermissionsCard(
    items: Array<VerticalListRationaleItem>,
    states: List<PermissionState>,
    onPermissionSwitch: (permissionItem: PermissionItem) -> Unit
) {
    UiElevatedCard(
        modifier = Modifier
            .padding(horizontal = UiTheme.dimens.spacingMedium),
        colors = CardColors(
            containerColor = UiTheme.colors.surfaceVariant,
            contentColor = UiTheme.colors.onSurface,
            disabledContainerColor = UiTheme.colors.surfaceVariant,
            disabledContentColor = UiTheme.colors.onSurfaceVariant,
        ),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            items.forEach { data ->
                states
                    .firstOrNull { it.permissionItem == data.permissionItem }
                    ?.let { state -> SwitchRow(data.title.toString(), state) { onPermissionSwitch.invoke(it.permissionItem) } }
            }
        }
    }
}

/**
 * The switch shows the granted status, not what the user tapped. The new checked value is ignored
 * and only the state is reported, so the switch stays in place until the caller supplies an
 * updated state.
 */
@Composable
private fun SwitchRow(
    description: String,
    state: PermissionState,
    onCheckedChange: (PermissionState) -> Unit = {},
) {
    UiListItem(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 14.dp),
        content = { Text(description, style = UiTheme.typography.bodyLarge) },
        end = {
            UiWidgetSwitch(
                checked = state.permissionStatus.isGranted,
                onCheckedChange = { onCheckedChange(state) },
            )
        }
    )
}

/**
 * The preview renders inside UiScaffold with zero padding and no-op callbacks, taking its
 * rationale and states from params.
 */
@Preview
@Composable
private fun PermissionScreenPreview(
    params: PreviewParams
) {
    UiScaffold {
        VerticalListPermissionScreen(
            paddingValues = PaddingValues(),
            rationale = params.rationale,
            permissionsStates = params.states,
            onPermissionRequest = { _ -> },
            onComplete = { },
        )
    }
}
