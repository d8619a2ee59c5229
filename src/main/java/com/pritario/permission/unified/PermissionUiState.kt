/*
 * What the unified permission screen shows at one moment: the request it was opened with and a
 * snapshot of each permission's status. The app bar, exit confirmation and dismissibility come
 * from the request; the screen is done once every listed permission is granted.
 */
package com.pritario.permission.unified

data class PermissionUiState(
    val request: PermissionRequest,
    val permissionStates: List<PermissionState>,
) {
    val appBarConfig: PermissionAppBarConfig? get() = request.appBarConfig

    val exitConfirmation: ExitConfirmation? get() = request.exitConfirmation

    /** An empty snapshot (before the states are read) does not count as all granted. */
    val hasAllPermissionsGranted: Boolean
        get() = permissionStates.isNotEmpty() && permissionStates.all { it.permissionStatus.isGranted }
}
