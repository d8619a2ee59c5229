/*
 * The design system's top app bar and screen scaffold, built on the Material 3 ones: the bar shows
 * its title in the theme's title style, and the scaffold lays its content on the theme
 * background. The navigate-up icons are icon buttons for the bar's navigation slot.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.avast.android.ui.compose.UiTheme

@Composable
fun UiTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable () -> Unit = {},
    expandedHeight: Dp = TopAppBarDefaults.TopAppBarExpandedHeight,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    TopAppBar(
        title = { Text(text = title, style = UiTheme.typography.title1, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = { actions() },
        expandedHeight = expandedHeight,
        windowInsets = windowInsets,
        colors = colors,
        scrollBehavior = scrollBehavior,
    )
}

@Composable
fun TopAppBarNavigateUpIcon(
    navigationIcon: ImageVector,
    navigationIconContentDescription: String?,
    modifier: Modifier = Modifier,
    onNavigationClick: () -> Unit,
) {
    IconButton(onClick = onNavigationClick, modifier = modifier) {
        Icon(imageVector = navigationIcon, contentDescription = navigationIconContentDescription)
    }
}

@Composable
fun TopAppBarNavigateUpIcon(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    contentDescription: String?,
    onClick: () -> Unit,
) = TopAppBarNavigateUpIcon(icon, contentDescription, modifier, onClick)

@Composable
fun UiTopAppBarNavigateUpIcon(
    imageVector: ImageVector,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = TopAppBarNavigateUpIcon(imageVector, contentDescription, modifier, onClick)

@Composable
fun UiScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        containerColor = UiTheme.colors.background,
        contentColor = UiTheme.colors.onBackground,
        content = content,
    )
}
