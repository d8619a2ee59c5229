/*
 * Holds single shared composable lambdas, built once with the object, that supply parts of the
 * feedback bottom sheet from the UI library's drawable and theme and the translations module's
 * title string.
 */
package com.avast.android.cleaner.dashboard.view

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme

// Shared composable lambdas used by the dashboard feedback bottom sheet.
internal object ComposableSingletonsDashboardFeedbackBottomSheet {
    /**
     * Emits nothing, so it can fill a slot that must be given but should show no UI.
     */
    val ComposeSheetDefault: @Composable () -> Unit = {
    }

    val ComposeSheetIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_feedback_sheet),
            contentDescription = "",
        )
    }

    val ComposeSheetTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(com.avast.android.cleaner.translations.R.string.dashboard_feedback_title),
            style = UiTheme.typography.title,
            color = UiTheme.colors.textPrimary,
        )
    }

    /**
     * Calls DashboardFeedbackBottomSheet with no arguments.
     */
    private val ComposeSheetContent: @Composable () -> Unit = {
        DashboardFeedbackBottomSheet()
    }
}
