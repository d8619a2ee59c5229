/*
 * Represents usage access, an app-op granted on the system's usage access screen. The grant is
 * watched through the "android:get_usage_stats" app-op. The request opens the usage access entry
 * of this app; settingsIntent opens the plain list for devices that have no per-app screen.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import android.app.AppOpsManager.MODE_ALLOWED
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.ComponentActivity
import com.avast.android.cleaner.R
import com.avast.android.cleaner.permissions.acl.internal.PermissionsUtil
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.permissions.permission.UsageStatsPermission
import com.avast.android.utils.android.UriUtils
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class AclUsageStatsPermission : AclPermission() {

    override val permission: Permission = UsageStatsPermission

    override val listener: PermissionListenerType = AppOpListener("android:get_usage_stats")

    override fun isGranted(context: Context): Boolean =
        PermissionsUtil.checkOpMode(context, "android:get_usage_stats") == MODE_ALLOWED

    override fun getTitle(context: Context): String = context.getString(R.string.usage_access_title)

    override suspend fun getInstructions(activity: ComponentActivity, flow: PermissionFlow): List<Instruction> =
        listOf(Instruction(R.string.usage_access_step, activity.getString(com.avast.android.cleaner.translations.R.string.permission_app_name)))

    override suspend fun createIntent(activity: ComponentActivity, flow: PermissionFlow?, callback: (() -> Unit)?): Intent =
        Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).setData(UriUtils.getPackageUri(activity.packageName))

    /**
     * The usage access list without a package, for devices whose settings reject the package URI.
     */
    fun settingsIntent(): Intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
}
