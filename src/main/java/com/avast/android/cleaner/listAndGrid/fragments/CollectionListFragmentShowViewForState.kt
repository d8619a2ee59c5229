/*
 * Enables secondary scanning, then either requests pending storage permissions with the fragment
 * as callback, or, when none are pending, makes the view model reapply its filter.
 */
package com.avast.android.cleaner.listAndGrid.fragments

internal suspend fun CollectionListFragment.showViewForStateBlock() {
    storageUtils.setSecondaryScanEnabled(true)
    val isMissingPermission = permissionManager.hasPendingPermissions(storagePermissionFlow)
    if (isMissingPermission) {
        permissionManager.requestPermissionsWithInstructions(
            activity = requireActivity(),
            flow = storagePermissionFlow,
            listener = this
        )
    } else {
        viewModel.applyFilterChange()
    }
}
