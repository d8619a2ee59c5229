/*
 * Drawer menu action that launches the photo optimizer stepper activity straight from the given
 * activity, without going through the navigation controller.
 */
package com.avast.android.cleaner.menu

import android.app.Activity
import androidx.navigation.NavController
import com.avast.android.cleaner.imageOptimize.ImageOptimizerStepperActivity

internal class NavigationDrawerAddPhotoOptimizerAction {
    suspend operator fun invoke(activity: Activity, navController: NavController) {
        ImageOptimizerStepperActivity.start(activity)
    }
}
