/*
 * Keeps the dashboard toolbar icon as one composable lambda, built once, drawn from the app's own
 * R.
 */
package com.avast.android.cleaner.dashboard.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.avast.android.cleaner.R

// Shared composable lambdas used by the dashboard toolbar.
internal object ComposableSingletonsDashboardToolbar {
    /**
     * A null description leaves the icon out of accessibility announcements.
     */
    val ComposeToolbarIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_dashboard_toolbar),
            tint = Color.Unspecified,
            contentDescription = null,
        )
    }
}
