/*
 * Builds the add-device screen as stateless Compose UI whose content comes entirely from its
 * parameters, apart from the remembered scroll position. A scaffold wraps a scrolling column that
 * holds a device card and, when requested, an upsell card. The device card shows the platform
 * icons, a title and a device count above an embedded entry-point view with a transparent overlay.
 * That overlay reports presses through onTertiaryClick, while onPrimaryClick goes to the
 * scaffold's navigation and onSecondaryClick to the upsell button.
 */
package com.avast.cleaner.billing.impl.addDevice

import android.view.MotionEvent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.compose.AclScaffold
import com.avast.android.cleaner.translations.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiButton
import com.avast.android.ui.compose.components.UiButtonType
import com.avast.android.ui.compose.components.UiHorizontalDivider
import com.avast.android.ui.compose.components.cards.UiCard
import com.avast.android.ui.compose.components.listitems.UiListItem
import com.avast.cleaner.billing.impl.entryPoint.EntryPointView

/**
 * Each click callback defaults to a no-op, so a preview or caller can leave out the actions it
 * does not handle.
 */
@Composable
fun AddDeviceScreenContent(
    modifier: Modifier = Modifier,
    allPlatforms: Boolean,
    showUpsell: Boolean,
    deviceCount: Int,
    onPrimaryClick: () -> Unit = { },
    onSecondaryClick: () -> Unit = { },
    onTertiaryClick: () -> Unit = { },
) {
    // The caller's modifier comes first in the chain, so it wraps the fill, both paddings and the
    // scroll. The scaffold padding and the extra 16dp are applied outside verticalScroll, which
    // keeps the scrolled content inside both insets.
    AclScaffold(
        title = stringResource(R.string.add_device_title),
        navigateUp = onPrimaryClick
    ) { padding ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The device card is always shown. The upsell card below it depends only on
            // showUpsell, not on allPlatforms.
            AddDeviceSection(
                allPlatforms = allPlatforms,
                deviceCount = deviceCount,
                onAddDeviceClick = onTertiaryClick
            )
            if (showUpsell) {
                // The spacer is inside the condition, so no 16dp gap remains at the bottom when
                // the upsell is hidden.
                Spacer(modifier = Modifier.height(16.dp))
                UpsellSection(onClick = onSecondaryClick)
            }
        }
    }
}

/**
 * The opt-in is needed because pointerInteropFilter is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun AddDeviceSection(
    allPlatforms: Boolean,
    deviceCount: Int,
    onAddDeviceClick: () -> Unit
) {
    UiCard(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AddDevicePlatformHeader(
                allPlatforms = allPlatforms,
                deviceCount = deviceCount
            )
            Spacer(modifier = Modifier.height(12.dp))
            UiHorizontalDivider()
            Spacer(modifier = Modifier.height(8.dp))
            // The overlay is declared after EntryPointView, so it draws on top and receives
            // touches first. It gets its size from matchParentSize, so it covers exactly the area
            // the embedded view takes up.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // A new AddDeviceEntryPointFragment comes from the factory lambda each time
                // EntryPointView asks for one.
                EntryPointView(
                    modifier = Modifier.fillMaxWidth(),
                    fragmentFactory = { AddDeviceEntryPointFragment() }
                )
                // Overlay that reports a press on the embedded view without consuming the touch
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .pointerInteropFilter { event ->
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                // Only ACTION_DOWN triggers the callback, so it fires when the
                                // finger goes down. This happens before any tap completes, even if
                                // the gesture turns into a scroll.
                                onAddDeviceClick()
                            }
                            // Returning false for ACTION_DOWN leaves the event to the view
                            // underneath. It also means this filter gets no more events from that
                            // gesture, so the callback runs once per press.
                            false
                        }
                )
            }
        }
    }
}

/**
 * Shows the platform icons, the title and the device count for the current plan.
 */
@Composable
private fun AddDevicePlatformHeader(
    allPlatforms: Boolean,
    deviceCount: Int
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Android icon is always first. With allPlatforms true, the row becomes Android,
            // Windows, iOS, spaced 8dp apart.
            PlatformIcon(
                platform = Platform.ANDROID
            )
            if (allPlatforms) {
                PlatformIcon(
                    platform = Platform.WINDOWS
                )
                PlatformIcon(
                    platform = Platform.IOS
                )
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        // The title uses the same allPlatforms flag as the icon row, so the text and the icons
        // always match.
        Text(
            text = if (allPlatforms) {
                stringResource(id = R.string.add_device_header_all_platforms)
            } else {
                stringResource(id = R.string.add_device_header_android)
            },
            style = UiTheme.typography.title,
            color = UiTheme.colors.textPrimary
        )
        Spacer(modifier = Modifier.height(4.dp))
        // deviceCount is passed twice. It picks the locale's plural form and is also the format
        // argument, so a count of 3 selects the plural for 3 and inserts 3 into the string.
        Text(
            text = pluralStringResource(id = R.plurals.add_device_device_count, deviceCount, deviceCount),
            style = UiTheme.typography.body,
            color = UiTheme.colors.textSecondary
        )
    }
}

/**
 * The platform rows are fixed as Windows then iOS, with a divider between them. Only the
 * full-width button at the bottom triggers onClick; the rows have no click handler of their own.
 */
@Composable
private fun UpsellSection(onClick: () -> Unit) {
    UiCard(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            UpsellPlatformHeader()
            Spacer(modifier = Modifier.height(16.dp))
            UpsellAddPlatformSpecificRow(platform = Platform.WINDOWS)
            Spacer(modifier = Modifier.height(4.dp))
            UiHorizontalDivider()
            Spacer(modifier = Modifier.height(4.dp))
            UpsellAddPlatformSpecificRow(platform = Platform.IOS)
            Spacer(modifier = Modifier.height(24.dp))
            UiButton(
                modifier = Modifier.fillMaxWidth(),
                type = UiButtonType.PRIMARY,
                text = stringResource(id = R.string.add_device_upsell_button),
                onClick = onClick
            )
        }
    }
}

/**
 * Shows the upsell's Windows and iOS icons with withBackground set to false, then a title and a
 * description.
 */
@Composable
private fun UpsellPlatformHeader() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PlatformIcon(
                platform = Platform.WINDOWS,
                enabled = false
            )
            PlatformIcon(
                platform = Platform.IOS,
                enabled = false
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = stringResource(id = R.string.add_device_upsell_header),
            style = UiTheme.typography.title,
            color = UiTheme.colors.textPrimary
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(id = R.string.add_device_upsell_description),
            style = UiTheme.typography.body,
            color = UiTheme.colors.textSecondary
        )
    }
}

/**
 * Shows one list row per platform. The title and icon come from the platform's addDeviceResId and
 * iconResId, and the row ends with a fixed add icon.
 */
@Composable
private fun UpsellAddPlatformSpecificRow(platform: Platform) {
    // Sizing of the start icon: the 60dp box loses 0+16dp across and 8+8dp down, leaving a 44x44dp
    // area. That area is clipped to a circle and gets a 2dp outline, then loses 12dp on each side,
    // so the vector is drawn at 20x20dp. The 16dp end padding separates the circle from the title.
    UiListItem(
        content = {
            Text(
                text = stringResource(id = platform.addDeviceResId),
                color = UiTheme.colors.contentAccent,
                style = UiTheme.typography.title
            )
        },
        start = {
            Icon(
                imageVector = ImageVector.vectorResource(id = platform.iconResId),
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .padding(start = 0.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                    .clip(shape = CircleShape)
                    .border(
                        width = 2.dp,
                        color = UiTheme.colors.outline,
                        shape = CircleShape
                    )
                    .padding(12.dp),
                tint = UiTheme.colors.contentAccent
            )
        },
        end = {
            Icon(Icons.Default.AddCircleOutline, contentDescription = null)
        }
    )
}
