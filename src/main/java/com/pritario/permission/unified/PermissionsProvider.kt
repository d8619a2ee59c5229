/*
 * Process-wide factory that hands out permission checkers, view models and trackers; every create
 * call builds a new object, so callers share no state through the factory itself.
 */
package com.pritario.permission.unified

import android.app.Application
import com.avast.android.tracking2.singleton.TrackerHolder
import com.pritario.permission.InApp
import com.pritario.permission.OutOfApp
import com.pritario.permission.tracking.PermissionsTracker

internal class PermissionsProvider {
    companion object {
        /**
         * Created when the companion loads and never reassigned in the code shown.
         */
        private var instance = PermissionsProvider()

        fun getInstance(): PermissionsProvider = instance
    }

    fun createInApp() = InApp()
    fun createOutOfApp() = OutOfApp()
    fun createViewModel(
        application: Application,
        permissionRequest: PermissionRequest,
    ): PermissionsActivityViewModel =
        PermissionsActivityViewModel(application, permissionRequest)

    fun createTracker() = PermissionsTracker(TrackerHolder.getTracker())
}
