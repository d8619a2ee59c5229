/*
 * Draws the dashboard's transparent top bar: a menu icon that opens the navigation drawer, the
 * caller's partner logo as the title, and up to two optional actions. Each action is switched on
 * by a flag passed in by the caller. Action clicks go straight to the given lambdas, while opening
 * the drawer is handled here inside a coroutine.
 */
package com.avast.android.cleaner.dashboard.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.compose.zeroWindowInsets
import com.avast.android.cleaner.translations.R
import com.avast.android.ui.compose.components.UiButtonBase
import com.avast.android.ui.compose.components.UiButtonSize
import com.avast.android.ui.compose.components.UiButtonType
import com.avast.android.ui.compose.components.TopAppBarNavigateUpIcon
import kotlinx.coroutines.launch

@Composable
fun DashboardToolbar(drawerState: DrawerState, partnerLogo: @Composable () -> Unit, showUpgradeButton: Boolean, onUpgradeClick: () -> Unit = {}, showUpsellButton: Boolean, onUpsellClick: () -> Unit = {}) {
    // This scope is tied to the composition, so a drawer animation still running is cancelled if
    // the toolbar leaves the composition.
    val drawerScope = rememberCoroutineScope()
    // The transparent container and the insets from zeroWindowInsets replace TopAppBar's default
    // colour and insets, so the bar shows the background behind it.
    TopAppBar(
        colors =TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
        ),
        windowInsets = WindowInsets.zeroWindowInsets(),
        navigationIcon = {
            TopAppBarNavigateUpIcon(
                modifier = Modifier.padding(end = 16.dp),
                icon = Icons.Filled.Menu,
                contentDescription = stringResource(R.string.Γ),
            ) {
                // DrawerState.open suspends while the drawer animates, so it has to be launched in
                // a coroutine and cannot be called directly from the click callback.
                drawerScope.launch {
                    drawerState.open()
                }
            }
        },
        actions = {
            if (showUpgradeButton) {
                // The small premium-styled button gets tighter padding (8 dp horizontal, 4 dp
                // vertical) and a 16 dp end gap, the same gap that follows the menu icon.
                UiButtonBase(
                    modifier = Modifier.padding(end = 16.dp),
                    type = UiButtonType.PREMIUM,
                    text = stringResource(R.string.d1),
                    size = UiButtonSize.S,
                    onClick = onUpgradeClick,
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
                )
            }
            if (showUpsellButton) {
                // When both flags are true, both actions are shown, with the upgrade button first
                // and this icon button after it.
                IconButton(
                    onClick = { onUpsellClick() },
                    modifier = Modifier.testTag("layout_only"),
                ) {
                }
            }
        },
        title = { partnerLogo() },
    )
}
