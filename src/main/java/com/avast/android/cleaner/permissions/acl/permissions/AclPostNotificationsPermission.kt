/*
 * Binds the plain post-notifications permission to `AclPostNotificationsPermissionImpl`. It passes
 * no constructor argument, so the base's default applies. It adds only the injected settings and
 * its `Permission`, and the title and all other behavior come from the base.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import com.avast.android.cleaner.permissions.acl.internal.PermissionsSettings
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.permissions.permission.PostNotificationsPermission
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class AclPostNotificationsPermission(
    override val permissionsSettings: PermissionsSettings,
) : AclPostNotificationsPermissionImpl() {

    /**
     * Because equality depends only on `permission`, this instance differs from the two other
     * post-notifications variants despite the shared base.
     */
    override val permission: Permission = PostNotificationsPermission
}
