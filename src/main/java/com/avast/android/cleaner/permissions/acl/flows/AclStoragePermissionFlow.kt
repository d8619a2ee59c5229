/*
 * Supplies the storage permissions the app must hold and the text shown for each one. On Android R
 * and later, all-files access is the single requirement. On earlier versions the list comes from
 * StoragePermissionLegacyHolder, which is reached through the AclPermissionEntryPoint component
 * rather than by injection into this singleton.
 */
package com.avast.android.cleaner.permissions.acl.flows

import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import com.avast.android.cleaner.permissions.acl.di.AclPermissionEntryPoint
import com.avast.android.cleaner.permissions.flow.StoragePermissionFlow
import com.avast.android.cleaner.permissions.permission.AllFilesAccessPermission
import com.avast.android.cleaner.permissions.permission.LegacyPrimaryStoragePermission
import com.avast.android.cleaner.permissions.permission.LegacySecondaryStoragePermission
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

@ContributesBinding(AppScope::class)
@Inject
@SingleIn(AppScope::class)
class AclStoragePermissionFlow : StoragePermissionFlow() {

    override val requiredPermissions: List<Permission>
        // R is API 30; anything below it, including Q, takes the legacy branch.
        get() = if (SDK_INT >= Build.VERSION_CODES.R) {
            listOf(AllFilesAccessPermission)
        } else {
            val entryPointClass = AclPermissionEntryPoint::class
            // This check runs on the entry point's Java class before the component lookup.
            EntryPoints.checkEntryPoint(entryPointClass.java)
            // Look up the component that provides the entry point
            val component = ComponentHolder.findAppComponent(AclPermissionEntryPoint::class)
                ?: throw IllegalStateException(
                    "Component for ${AclPermissionEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?"
                )
            (component.injectionMap[entryPointClass] as AclPermissionEntryPoint).storagePermissionLegacyHolder.getAllPermissions()
        }

    override fun getPermissionDescription(permission: Permission, context: Context) =
        when (permission) {
            is AllFilesAccessPermission, LegacyPrimaryStoragePermission -> context.getString(R.string.storage_permission_primary_description)
            is LegacySecondaryStoragePermission -> context.getString(R.string.storage_permission_secondary_description, permission.storageName)
            else -> throw IllegalStateException("Not implemented")
        }
}
