/*
 * Wraps UiTopAppBar with the app's defaults: an empty title, a back-arrow navigation icon with a
 * localized description, an unspecified container color, and the default expanded height and
 * top-bar window insets. Only the default navigationIconContent lambda reads navigationIcon,
 * navigationIconContentDescription and onNavigationClick. A caller who passes custom
 * navigationIconContent must handle those values itself. The default lambda draws nothing when
 * onNavigationClick is null, so the bar has no icon and no click target. All other arguments go to
 * UiTopAppBar unchanged.
 */
package com.avast.android.cleaner.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.avast.android.ui.R
import com.avast.android.ui.compose.components.TopAppBarNavigateUpIcon
import com.avast.android.ui.compose.components.UiTopAppBar

/**
 * Top app bar of the application.
 *
 * For accessibility purposes, the navigationIcon (by default an ArrowBackIcon) should be
 * accompanied by a navigationIconContentDescription, describing what the navigationIcon represents.
 *
 * @param title Title to be displayed in the TopAppBar as a String.
 * @param onNavigationClick Callback to be invoked when an action is performed on the navigation
 * icon. If this is null, then the navigation icon won't be displayed.
 * @param navigationIcon Which Icon should be displayed at the start of the TopAppBar. Defaults to
 * ArrowBackIcon.
 * @param navigationIconContentDescription String that describes the action that will occur when the
 * navigation icon is clicked.
 * @param actions The set of actions available from this screen, offset at the end of the TopAppBar.
 */
@Composable
fun AclTopAppBar(
    modifier: Modifier = Modifier,
    title: String = "",
    onNavigationClick: (() -> Unit)? = null,
    navigationIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    navigationIconContentDescription: String = stringResource(R.string.navigation_icon_content_description),
    navigationIconContent: @Composable () -> Unit = {
        if (onNavigationClick != null) {
            // onNavigationClick is smart-cast to non-null here because Kotlin parameters cannot be
            // reassigned. The end padding adds 16.dp of space after the icon.
            TopAppBarNavigateUpIcon(
                navigationIcon = navigationIcon,
                navigationIconContentDescription =
                    navigationIconContentDescription,
                modifier = Modifier.padding(end = 16.dp),
                onNavigationClick = onNavigationClick,
            )
        }
    },
    actions: @Composable () -> Unit = {},
    expandedHeight: Dp = TopAppBarDefaults.TopAppBarExpandedHeight,
    windowInsets: WindowInsets = WindowInsets.topAppBar,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Unspecified,
    ),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // The composed navigationIconContent fills UiTopAppBar's navigationIcon slot, so a missing
    // click handler leaves that slot empty rather than hiding the whole bar.
    UiTopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIconContent,
        actions = actions,
        expandedHeight = expandedHeight,
        windowInsets = windowInsets,
        colors = colors,
        scrollBehavior = scrollBehavior,
    )
}
