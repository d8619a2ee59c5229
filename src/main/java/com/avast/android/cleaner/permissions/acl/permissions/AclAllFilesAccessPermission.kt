/*
 * Represents Android's all-files-access permission. It watches the manage_external_storage app op
 * through AppOpListener, and it counts as granted only on API 30 (R) and later when the app is the
 * external storage manager. Requesting returns the per-package settings intent on R and later, and
 * null on older releases.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.ComponentActivity
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.AllFilesAccessPermission
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class AclAllFilesAccessPermission : AclPermission() {
    override val permission: Permission = AllFilesAccessPermission

    /**
     * The listener watches this app-op string so a change made in system settings can be noticed.
     */
    override val listener = AppOpListener("android:manage_external_storage")

    override fun getTitle(context: Context): String {
        return context.getString(R.string.all_files_access_title)
    }

    override suspend fun getInstructions(
        activity: ComponentActivity,
        flow: PermissionFlow,
    ) = listOf(
        Instruction(R.string.all_files_access_step, activity.getString(R.string.permission_app_name)),
    )

    override fun isGranted(context: Context): Boolean {
        // The SDK check comes first, so isExternalStorageManager is never called on releases
        // before R.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()
    }

    override suspend fun createIntent(
        activity: ComponentActivity,
        flow: PermissionFlow?,
        onGranted: (() -> Unit)?,
    ): Intent? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The package URI opens the settings page for this app rather than the general list.
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.fromParts("package", activity.packageName, null))
        } else {
            null
        }
    }
}
