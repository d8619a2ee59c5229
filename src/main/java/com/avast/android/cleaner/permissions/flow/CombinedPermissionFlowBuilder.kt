/*
 * Merges several permission flows into one CombinedPermissionFlow. It keeps only the permissions
 * still pending in each flow and records which flow first claimed each one, so descriptions later
 * come from that flow.
 */
package com.avast.android.cleaner.permissions.flow

import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.permission.Permission
import dev.zacsweers.metro.Inject

@Inject
class CombinedPermissionFlowBuilder(
    private val permissionManager: PermissionManager,
) {

    /**
     * Combines multiple [permissionFlows] into one.
     */
    fun combine(permissionFlows: Collection<PermissionFlow>): PermissionFlow {
        val requiredPermissionsToFlows = mutableMapOf<Permission, PermissionFlow>()
        val optionalPermissionsToFlows = mutableMapOf<Permission, PermissionFlow>()
        for (permissionFlow in permissionFlows) {
            val pendingPermissions = permissionManager.getPendingPermissions(permissionFlow)
            for (missingPermission in pendingPermissions) {
                // The first flow that lists a pending permission as required owns it, and later
                // flows with the same required permission are ignored.
                if (!requiredPermissionsToFlows.containsKey(missingPermission) && missingPermission in permissionFlow.requiredPermissions) {
                    requiredPermissionsToFlows[missingPermission] = permissionFlow
                    continue
                }
                // A pending permission that this flow does not require is recorded as optional if
                // it is in the flow's optional or skipped-optional set.
                if (!optionalPermissionsToFlows.containsKey(missingPermission) && missingPermission in permissionFlow.optionalPermissions + permissionFlow.skippedOptionalPermissions) {
                    optionalPermissionsToFlows[missingPermission] = permissionFlow
                }
            }
        }

        // Example: flow A lists X as optional, flow B lists X as required, and X is pending for
        // both. X then ends up only in the required map, whatever order the flows come in.
        optionalPermissionsToFlows.keys.removeAll(requiredPermissionsToFlows.keys)
        return CombinedPermissionFlow(requiredPermissionsToFlows, optionalPermissionsToFlows)
    }
}
