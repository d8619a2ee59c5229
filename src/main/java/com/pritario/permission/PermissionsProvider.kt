/*
 * Central factory for the permission flow. A single shared instance creates the tracker, view
 * model, state, the progress and complete views, and the in-app and out-of-app helpers.
 */
package com.pritario.permission

import com.avast.android.tracking2.singleton.TrackerHolder
import com.avast.android.ui.view.StepProgressBar.StepState
import com.pritario.permission.tracking.PermissionsTracker

internal class PermissionsProvider {

  companion object {
    private var instance: PermissionsProvider = PermissionsProvider()
    /**
     * Every create call returns a new object, so repeated calls never share a view model or
     * helper.
     */
    fun getInstance(): PermissionsProvider = instance
  }

  fun createTracker() = PermissionsTracker(TrackerHolder.getTracker())

  fun createViewModel() = PermissionViewModel()

  fun createPermissionsState() = PermissionsState()

  fun createProgressView(listOfStepState: List<StepState>, permissionRationalData: PermissionRationalData, showAsProgress: Boolean) =
    ProgressView(listOfStepState, permissionRationalData, showAsProgress)

  fun createCompleteView(listOfStepState: List<StepState>) = CompleteView(listOfStepState)

  fun createOutOfApp() = OutOfApp()

  fun createInApp() = InApp()
}
