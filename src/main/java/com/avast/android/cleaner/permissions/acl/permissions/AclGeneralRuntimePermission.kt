/*
 * Drives a runtime permission through the system request dialog and, once the dialog no longer
 * applies, through the app details settings screen. A stored boolean from getDataProperty records
 * whether a request was ever sent. getCurrentState combines that flag with the system's rationale
 * answer to pick one of three states, and both getDescriptionId and createIntent branch on that
 * state. createIntent sets the flag after acting, so the first call always asks the system and
 * later calls depend on the rationale answer.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.avast.android.cleaner.datastore.PreferencesProperty
import com.avast.android.cleaner.permissions.acl.internal.AppInfoUtils
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.translations.R
import eu.inmite.android.fw.DebugLog
import kotlin.math.absoluteValue

sealed class AclGeneralRuntimePermission : AclPermission() {

    override val listener: Nothing? = null

    enum class PermissionState {
        /**
         * A runtime permission has not been requested by the user yet.
         */
        NOT_REQUESTED,

        /**
         * It has been denied, but we should show rationale for it.
         */
        SHOW_RATIONALE,

        /**
         * A launcher for permission request was already launched earlier.
         */
        DENIED,
    }

    abstract val permissionName: String

    /**
     * Defaults to the app details screen for this package; subclasses may override it to open a
     * different screen.
     */
    protected open fun getSettingsIntent(activity: ComponentActivity): Intent {
        return AppInfoUtils.getAppDetailsIntent(activity, activity.packageName)
    }

    /**
     * Recomputed from hashCode on every read with the sign removed, and passed as the request code
     * to requestPermissions.
     */
    val requestCode: Int
        get() = hashCode().absoluteValue

    override fun isGranted(context: Context): Boolean {
        // If the wrapped permission is not required, it counts as granted without asking the
        // system.
        return if (permission.isRequired) {
            ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    protected suspend fun getCurrentState(activity: Activity): PermissionState {
        val permissionRequested = getDataProperty(activity).get()

        // Example: a stored flag of true with a rationale answer of false gives DENIED, which
        // createIntent turns into a settings intent instead of another dialog.
        return if (!permissionRequested) {
            // The permission has not been requested yet
            PermissionState.NOT_REQUESTED
        } else {
            // Request for this permission has been already sent to the system
            val shouldShowRationale = isRationaleNeeded(activity)

            DebugLog.debug("RuntimePermission.getCurrentState() - ${javaClass.simpleName} - shouldShowRationale: $shouldShowRationale")

            if (shouldShowRationale) {
                PermissionState.SHOW_RATIONALE
            } else {
                PermissionState.DENIED
            }
        }
    }

    abstract fun getDataProperty(context: Context): PreferencesProperty<Boolean>

    override suspend fun getDescriptionId(activity: ComponentActivity): Int {
        return when (getCurrentState(activity)) {
            PermissionState.NOT_REQUESTED,
            PermissionState.SHOW_RATIONALE,
            -> R.string.acl_permission_instruction_default

            PermissionState.DENIED -> R.string.acl_permission_instruction_runtime
        }
    }

    override suspend fun createIntent(activity: ComponentActivity, flow: PermissionFlow?, callback: (() -> Unit)?): Intent? {
        val permissionState = getCurrentState(activity)
        DebugLog.debug("RuntimePermission.requestPermission() ${javaClass.simpleName} - permissionState = $permissionState")

        val intent = when (permissionState) {
            // Returns null because the system dialog is shown directly rather than through a
            // returned intent.
            PermissionState.NOT_REQUESTED -> {
                requestPermissionFromSystem(activity)
                null
            }

            PermissionState.DENIED -> getSettingsIntent(activity)

            PermissionState.SHOW_RATIONALE -> {
                requestPermissionFromSystem(activity)
                null
            }
        }

        // Written after every branch, so a first call in NOT_REQUESTED moves the next call into
        // SHOW_RATIONALE or DENIED.
        getDataProperty(activity).set(true)

        return intent
    }

    protected fun requestPermissionFromSystem(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(permissionName), requestCode)
    }

    private fun isRationaleNeeded(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)
    }
}
