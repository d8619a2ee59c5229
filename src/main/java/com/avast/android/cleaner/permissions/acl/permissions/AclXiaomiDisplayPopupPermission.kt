/*
 * Represents Xiaomi's "display pop-up windows while running in the background" setting. The
 * system can't be asked for it, so its state is the answer the user gave in the app's dialog,
 * stored in PermissionsSettings; the request opens the app's "other permissions" screen of MIUI.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import com.avast.android.cleaner.R
import com.avast.android.cleaner.permissions.acl.internal.PermissionsSettings
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.permissions.permission.XiaomiDisplayPopupPermission
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class AclXiaomiDisplayPopupPermission(
    private val permissionsSettings: PermissionsSettings,
) : AclPermission() {

    override val permission: Permission = XiaomiDisplayPopupPermission

    override val listener: PermissionListenerType = AppOpListener("android:system_alert_window")

    override fun isGranted(context: Context): Boolean = permissionsSettings.xiaomiDisplayPopupPermissionGranted.getBlocking()

    override fun getTitle(context: Context): String = context.getString(R.string.xiaomi_popup_title)

    override suspend fun getInstructions(activity: ComponentActivity, flow: PermissionFlow): List<Instruction> =
        listOf(Instruction(R.string.xiaomi_popup_step))

    override suspend fun createIntent(activity: ComponentActivity, flow: PermissionFlow?, callback: (() -> Unit)?): Intent =
        Intent("miui.intent.action.APP_PERM_EDITOR")
            .setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
            .putExtra("extra_pkgname", activity.packageName)
}
