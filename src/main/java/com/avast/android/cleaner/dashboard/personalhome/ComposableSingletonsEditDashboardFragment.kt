/*
 * Supplies three fixed composable pieces for the edit dashboard: a title text and two tinted
 * icons. Each one reads its string, drawable and theme values only when it is invoked inside
 * composition.
 */
package com.avast.android.cleaner.dashboard.personalhome

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.avast.android.cleaner.translations.R
import com.avast.android.ui.compose.UiTheme

/**
 * These are vals of an object, so each lambda is created once and every caller gets the same
 * instance.
 */
internal object ComposableSingletonsEditDashboardFragment {
    val lambdaTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.edit_dashboard_title),
            style = UiTheme.typography.titleMedium,
        )
    }
    val lambdaNavigationIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(com.avast.android.ui.R.drawable.ic_navigation_icon),
            contentDescription = stringResource(R.string.edit_dashboard_navigation_description),
            tint = UiTheme.colors.iconTint,
        )
    }

    /**
     * This uses the same tint as the navigation icon and differs only in its drawable and
     * description.
     */
    val lambdaActionIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(com.avast.android.ui.R.drawable.ic_action_icon),
            contentDescription = stringResource(R.string.edit_dashboard_action_description),
            tint = UiTheme.colors.iconTint,
        )
    }
}
