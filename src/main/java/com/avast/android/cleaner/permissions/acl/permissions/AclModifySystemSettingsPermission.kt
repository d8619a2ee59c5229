/*
 * Handles the system "modify system settings" permission as a single app-wide instance. Both the
 * grant check and the listener use the same app-op string, "android:write_settings". Granting is
 * done on the platform's manage-write-settings screen.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import android.app.AppOpsManager.MODE_ALLOWED
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.ComponentActivity
import com.avast.android.cleaner.permissions.acl.internal.PermissionsUtil
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.ModifySystemSettingsPermission
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.DeviceTypeUtil
import com.avast.android.utils.android.UriUtils
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class AclModifySystemSettingsPermission : AclPermission() {

    override val permission: Permission = ModifySystemSettingsPermission

    /**
     * The listener watches the same op string that `isGranted` checks, so notifications and checks
     * stay consistent.
     */
    override val listener: PermissionListenerType = AppOpListener("android:write_settings")

    override suspend fun getInstructions(activity: ComponentActivity, flow: PermissionFlow): List<Instruction> {
        // The instruction text is formatted with a second localized string.
        return listOf(Instruction(R.string.ป, activity.getString(R.string.ﹲ)))
    }

    override fun isGranted(context: Context): Boolean {
        val opMode = PermissionsUtil.checkOpMode(context, "android:write_settings")
        // Only `MODE_ALLOWED` counts as granted, so every other mode returned by `checkOpMode`
        // reads as not granted.
        return opMode == MODE_ALLOWED
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.ᑈ)
    }

    override suspend fun createIntent(activity: ComponentActivity, flow: PermissionFlow?, callback: (() -> Unit)?): Intent? {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        // TV devices get the bare settings action without the package URI. Other devices get the
        // URI, which targets this app's entry.
        if (!DeviceTypeUtil.isTv(activity)) {
            intent.setData(UriUtils.getPackageUri(activity.packageName))
        }
        return intent
    }
}
