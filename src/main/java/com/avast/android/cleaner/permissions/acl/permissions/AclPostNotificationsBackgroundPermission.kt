/*
 * Binds the background notifications permission to `AclPostNotificationsPermissionImpl`, which
 * supplies the shared behavior. This class passes "channel_id_background" to the base constructor,
 * provides the settings dependency and sets its own title.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import android.content.Context
import com.avast.android.cleaner.permissions.acl.internal.PermissionsSettings
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.permissions.permission.PostNotificationsBackgroundPermission
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class AclPostNotificationsBackgroundPermission(
    override val permissionsSettings: PermissionsSettings,
) : AclPostNotificationsPermissionImpl("channel_id_background") {

    /**
     * This distinct `Permission` keeps the instance unequal to the other post-notifications
     * wrappers.
     */
    override val permission: Permission = PostNotificationsBackgroundPermission

    override fun getTitle(context: Context): String {
        return context.getString(R.string.ᒱ)
    }
}
