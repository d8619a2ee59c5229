/*
 * Public entry point for permission handling. A Permission is either a group of Android runtime
 * permission names or one of a fixed set of special permissions, each identified by a
 * "norton.permission.*" string. arePermissionsGranted routes each value to InApp or OutOfApp, both
 * obtained from PermissionsProvider.getInstance(). registerPermissionLauncher registers a fragment
 * launcher that takes a PermissionRequest and delivers a PermissionResult to the callback.
 * containsOutOfAppPermission works on raw strings, so callers can detect special names before
 * choosing how to request them.
 */
package com.pritario.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

/**
 * Entrypoints to interact with the Permissions API.
 */
object NortonPermissions {
    /**
     * Being sealed lets the when in arePermissionsGranted cover both subtypes without an else
     * branch.
     */
    sealed class Permission

    /**
     * The whole group counts as granted only when every name in it is granted.
     */
    data class InAppGroupPermission(val group: List<String>) : Permission()

    /**
     * permissionName is the key that OutOfApp.findPermission matches and that
     * containsOutOfAppPermission compares against. A new object therefore also needs an entry in
     * both of those places.
     */
    sealed class OutOfAppPermission(val permissionName: String) : Permission() {
        data object Accessibility : OutOfAppPermission("norton.permission.ACCESSIBILITY")

        data object AllFilesAccess : OutOfAppPermission("norton.permission.ALL_FILES_ACCESS")

        data object BatteryOptimization : OutOfAppPermission("norton.permission.BATTERY_OPTIMIZATION")

        data object DrawOOA : OutOfAppPermission("norton.permission.DRAW_OOA")

        data object UsageAccess : OutOfAppPermission("norton.permission.USAGE_ACCESS")

        data object GPS : OutOfAppPermission("norton.permission.GPS")

        data object CallerId : OutOfAppPermission("norton.permission.CALLER_ID")
    }

    /**
     * Checks if a list of [Permission] strings contain any of the accepted OOA permissions from [OutOfAppPermission]
     *
     * @param permissions items of [String] type that represent permissions
     * @return a [Boolean] to [true] if it does and [false] otherwise
     */
    fun containsOutOfAppPermission(permissions: Collection<String>): Boolean {
        if (permissions.isEmpty()) {
            return false
        }

        // The comparison is exact and case-sensitive string equality. For example,
        // "norton.permission.GPS" returns true, while a standard Android location permission name
        // returns false.
        return permissions.any { permission ->
            permission == OutOfAppPermission.Accessibility.permissionName ||
                permission == OutOfAppPermission.AllFilesAccess.permissionName ||
                permission == OutOfAppPermission.BatteryOptimization.permissionName ||
                permission == OutOfAppPermission.DrawOOA.permissionName ||
                permission == OutOfAppPermission.GPS.permissionName ||
                permission == OutOfAppPermission.CallerId.permissionName ||
                permission == OutOfAppPermission.UsageAccess.permissionName
        }
    }

    /**
     * Creates the launcher needed to observe the results from requesting in-app or out-of-app permissions.
     *
     * @param [fragment] the fragment that registers the launcher
     * @param [registry] an optional registry to register the launcher with
     * @param [callback] the block of code that will be run after we have all the permission results ready
     *
     * @return a launcher, accepting a [PermissionRequest] as the request and returning a [PermissionResult]
     */
    fun NortonPermissions.registerPermissionLauncher(
        fragment: Fragment,
        registry: ActivityResultRegistry? = null,
        callback: ActivityResultCallback<PermissionResult>,
    ): ActivityResultLauncher<PermissionRequest> {
        // A null registry uses the fragment's own registry. Either way, AndroidX requires this
        // registration to happen before the fragment is created, not later in its lifecycle.
        return if (registry == null) {
            fragment.registerForActivityResult(PermissionRequestContract(), callback)
        } else {
            fragment.registerForActivityResult(PermissionRequestContract(), registry, callback)
        }
    }

    private class PermissionRequestContract : ActivityResultContract<PermissionRequest, PermissionResult>() {
        override fun createIntent(
            context: Context,
            input: PermissionRequest,
        ): Intent =
            Intent(context, PermissionsActivity::class.java).apply {
                putExtra("PermissionRequest", input)
            }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?,
        ): PermissionResult {
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.extras?.get("PermissionResult") as PermissionResult
            } else {
                PermissionResult(emptyList(), false)
            }
        }
    }

    /**
     * Checks whether the given permissions are granted for the provided context.
     */
    fun arePermissionsGranted(
        context: Context,
        vararg permissions: Permission,
    ): Boolean {
        // Checks run in argument order and stop at the first denial. For example, with a denied
        // camera group followed by GPS, the GPS check never runs. An empty vararg returns true.
        return permissions.all { permission ->
            when (permission) {
                is InAppGroupPermission -> {
                    // The group list is spread into InApp's vararg, so an empty group counts as
                    // granted.
                    PermissionsProvider.getInstance().createInApp().arePermissionsGranted(context, *permission.group.toTypedArray())
                }
                is OutOfAppPermission -> {
                    // Only the string name is passed on, and OutOfApp maps it back to its
                    // implementation.
                    PermissionsProvider.getInstance().createOutOfApp()
                        .isPermissionGranted(context, permission.permissionName)
                }
            }
        }
    }
}
