/*
 * Wraps the Material 3 Scaffold so that screens get a default top app bar and a themed content
 * color. The parameter defaults chain together: the default top bar draws the title, the
 * navigation content and the actions, and the default navigation content draws an up icon only
 * when a navigateUp callback is given. Passing your own slot replaces its default, so a custom
 * topAppBar makes title, actions and the navigation parameters go unused.
 */
package com.avast.android.cleaner.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.TopAppBarNavigateUpIcon
import com.avast.android.ui.compose.components.UiTopAppBar
import com.avast.android.ui.compose.contentColorFor

/**
 * Scaffold with a default top app bar (title, navigate-up icon and actions) and the theme's content color.
 */
@Composable
fun AclScaffold(
    modifier: Modifier = Modifier,
    title: String = "",
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    navigateUp: (() -> Unit)? = null,
    navigationIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    navigationIconDescription: String = stringResource(R.string.navigate_up),
    navigationIconContent: @Composable () -> Unit = { renderHeader(navigateUp, navigationIcon, navigationIconDescription) },
    actions: @Composable () -> Unit = {},
    topAppBar: @Composable () -> Unit = { renderTopAppBar(title, navigationIconContent, actions) },
    content: @Composable (PaddingValues) -> Unit,
) {
    // The content color is derived from the theme's screen background, so text and icons inside
    // the slots get a matching foreground by default.
    Scaffold(
        modifier = modifier,
        topBar = topAppBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        contentColor = contentColorFor(UiTheme.colors.screenBackground),
        contentWindowInsets = WindowInsets.systemBars,
    ) { paddingValues ->
        renderContent(content, paddingValues)
    }
}

@Composable
private fun renderHeader(
    navigateUp: (() -> Unit)?,
    navigationIcon: ImageVector,
    navigationIconDescription: String,
) {
    // With no navigateUp callback, nothing is drawn and the navigation slot stays empty.
    if (navigateUp != null) {
        // The 16 dp end padding spaces the icon from whatever the bar places after it.
        TopAppBarNavigateUpIcon(
            navigationIcon,
            navigationIconDescription,
            Modifier.padding(end = 16.dp),
            navigateUp,
        )
    }
}

@Composable
private fun renderTopAppBar(
    title: String,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable () -> Unit,
) {
    UiTopAppBar(
        title = title,
        navigationIcon = navigationIcon,
        actions = actions,
        windowInsets = WindowInsets.topAppBar,
    )
}

@Composable
private fun renderContent(
    content: @Composable (PaddingValues) -> Unit,
    paddingValues: PaddingValues,
) {
    // The scaffold's padding is passed through unchanged, so callers must apply it themselves or
    // their content may sit under the bars.
    content(paddingValues)
}
