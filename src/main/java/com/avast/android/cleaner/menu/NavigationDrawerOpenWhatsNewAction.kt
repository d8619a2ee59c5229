/*
 * Drawer menu action that moves to the What's New route through the view model's navigator, using
 * the caller's navigation controller.
 */
package com.avast.android.cleaner.menu

import android.app.Activity
import androidx.navigation.NavController
import com.avast.android.cleaner.changelog.ui.WhatsNewRoute
import com.avast.android.cleaner.navigation.Navigator

internal class NavigationDrawerOpenWhatsNewAction(private val model: NavigationDrawerViewModel) {

    suspend operator fun invoke(activity: Activity, navController: NavController) {
        navigator.navigate(navController, WhatsNewRoute)
    }

    /**
     * Read from the view model on each access, so whatever navigator the model currently holds is
     * used.
     */
    private val navigator: Navigator get() = model.navigator
}
