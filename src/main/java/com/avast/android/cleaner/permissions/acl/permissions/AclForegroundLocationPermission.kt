/*
 * Binds the shared runtime-permission flow to fine location: the system dialog asks for
 * ACCESS_FINE_LOCATION, and whether it was requested before is kept in the
 * fineLocationPermissionRequested setting. A single instance serves the whole app scope, so every
 * caller shares that one stored flag.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import android.Manifest
import android.content.Context
import androidx.activity.ComponentActivity
import com.avast.android.cleaner.datastore.PreferencesProperty
import com.avast.android.cleaner.permissions.acl.internal.PermissionsSettings
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.ForegroundLocationPermission
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class AclForegroundLocationPermission(
    private val settings: PermissionsSettings,
) : AclGeneralRuntimePermission() {

    override val permission: Permission = ForegroundLocationPermission

    override val permissionName: String = Manifest.permission.ACCESS_FINE_LOCATION

    /**
     * No extra instruction steps are shown; the inherited getDescriptionId still supplies the
     * text.
     */
    override suspend fun getInstructions(
        activity: ComponentActivity,
        flow: PermissionFlow,
    ): List<Instruction> = emptyList()

    /**
     * The same setting is returned on each call, so the flag that createIntent writes is the one
     * getCurrentState reads.
     */
    override fun getDataProperty(context: Context): PreferencesProperty<Boolean> = settings.fineLocationPermissionRequested

    override fun getTitle(context: Context): String {
        return context.getString(R.string.acl_location_permission_title)
    }
}
