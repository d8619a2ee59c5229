/*
 * Drawer menu action that opens the debug settings activity from the passed activity, outside the
 * navigation graph.
 */
package com.avast.android.cleaner.menu

import android.app.Activity
import androidx.navigation.NavController
import com.avast.android.cleaner.debug.settings.DebugSettingsActivity

internal class NavigationDrawerOpenDebugSettingsAction {
    suspend operator fun invoke(activity: Activity, navController: NavController) {
        DebugSettingsActivity.start(activity)
    }
}
