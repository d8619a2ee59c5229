/*
 * Binds the junk-cleaning notifications permission to `AclPostNotificationsPermissionImpl` and
 * passes "junk_cleaning" to the base constructor. It provides the injected settings and its own
 * title, and all other behavior comes from the base.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import android.content.Context
import com.avast.android.cleaner.permissions.acl.internal.PermissionsSettings
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.permissions.permission.PostNotificationsJunkCleaningPermission
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class AclPostNotificationsJunkCleaningPermission(
    override val permissionsSettings: PermissionsSettings,
) : AclPostNotificationsPermissionImpl("junk_cleaning") {

    /**
     * Equality is keyed on this object, which keeps it separate from the background and plain
     * variants.
     */
    override val permission: Permission = PostNotificationsJunkCleaningPermission

    override fun getTitle(context: Context): String {
        return context.getString(R.string.ь)
    }
}
