/*
 * Drives the background-location step of a permission flow by reducing the OS version, the current
 * grants and the stored "requested before" flags to one LocationPermissionState. That state then
 * selects the button text, the instructions, the step counter and the request action. Every public
 * method works it out again through getCurrentState, so nothing is cached between calls. Each
 * request sets its flag in PermissionsSettings before asking the system. A later call that finds
 * the flag set while shouldShowRequestPermissionRationale is false switches to a fallback that
 * returns an app-info intent instead of prompting again.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.permissions.acl.internal.AppInfoUtils
import com.avast.android.cleaner.permissions.acl.internal.PermissionsSettings
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.BackgroundLocationPermission
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.launch

@SingleIn(AppScope::class)
@Inject
class AclBackgroundLocationPermission(
    private val permissionsSettings: PermissionsSettings,
) : AclPermission() {
    override val permission: Permission = BackgroundLocationPermission
    override val listener = null

    override fun getTitle(context: Context): String {
        return context.getString(R.string.flow_title_background_location_permission)
    }

    override suspend fun getDescriptionId(activity: ComponentActivity): Int {
        return when (getCurrentState(activity)) {
            LocationPermissionState.GRANTED,
            LocationPermissionState.OS11_AND_HIGHER_STEP1,
            LocationPermissionState.OS10,
            LocationPermissionState.OS9_AND_LOWER -> R.string.flow_desc_background_location_permission
            // Only the second API 30+ prompt gets its own text, because that step takes the user
            // to choosing the "allow all the time" option.
            LocationPermissionState.OS11_AND_HIGHER_STEP2 -> R.string.flow_desc_background_location_permission_os11
            LocationPermissionState.FALLBACK_OS9_AND_LOWER,
            LocationPermissionState.FALLBACK_OS10_AND_HIGHER -> R.string.flow_desc_background_location_permission_fallback
        }
    }

    /**
     * GRANTED and OS9_AND_LOWER get no instructions: the first needs nothing more, and the second
     * is a single plain system prompt.
     */
    override suspend fun getInstructions(activity: ComponentActivity, flow: PermissionFlow): List<Instruction> {
        return when (getCurrentState(activity)) {
            LocationPermissionState.GRANTED -> {
                emptyList()
            }
            LocationPermissionState.OS11_AND_HIGHER_STEP1 -> {
                listOf(
                    Instruction(R.string.flow_instruction_precise_location_permission)
                )
            }
            LocationPermissionState.OS11_AND_HIGHER_STEP2 -> {
                listOf(Instruction(R.string.flow_instruction_background_location_and_permission))
            }
            LocationPermissionState.OS10 -> {
                listOf(Instruction(R.string.flow_instruction_always_location_permission))
            }
            LocationPermissionState.FALLBACK_OS10_AND_HIGHER -> {
                listOf(
                    Instruction(R.string.flow_instruction_allow_from_settings),
                    Instruction(R.string.flow_instruction_choose_always_location_permission)
                )
            }
            LocationPermissionState.FALLBACK_OS9_AND_LOWER -> {
                listOf(
                    Instruction(R.string.flow_instruction_allow_from_settings_os9),
                    Instruction(R.string.flow_instruction_choose_location_permission)
                )
            }
            LocationPermissionState.OS9_AND_LOWER -> {
                emptyList()
            }
        }
    }

    override fun isGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Only the fallback states return a value, an Intent for the caller to launch. Every other
     * branch starts a system request on the activity's lifecycle scope and returns null, so the
     * result is delivered to the activity.
     */
    override suspend fun createIntent(
        activity: ComponentActivity,
        flow: PermissionFlow?,
        callback: (() -> Unit)?
    ): Intent? {
        return when (getCurrentState(activity)) {
            LocationPermissionState.GRANTED -> {
                null
            }
            LocationPermissionState.OS11_AND_HIGHER_STEP1,
            LocationPermissionState.OS9_AND_LOWER -> {
                requestLocationPermission(activity)
                null
            }
            LocationPermissionState.OS10,
            LocationPermissionState.OS11_AND_HIGHER_STEP2 -> {
                requestBackgroundLocationPermission(activity)
                null
            }
            LocationPermissionState.FALLBACK_OS10_AND_HIGHER,
            LocationPermissionState.FALLBACK_OS9_AND_LOWER -> {
                // Once the user has blocked further prompts, the app info screen is the only place
                // left to grant the permission.
                AppInfoUtils.getAppDetailsIntent(activity, activity.packageName)
            }
        }
    }

    override suspend fun getStep(activity: ComponentActivity): Step? {
        // Up to API 29 there is at most one prompt, so no counter is shown. On API 30+ fine and
        // background location are asked for in two separate prompts, shown as step 1 of 2 and step
        // 2 of 2.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) return null

        return when (getCurrentState(activity)) {
            LocationPermissionState.OS11_AND_HIGHER_STEP1 -> {
                Step(1, 2)
            }
            LocationPermissionState.OS11_AND_HIGHER_STEP2 -> {
                Step(2, 2)
            }
            else -> null
        }
    }

    /**
     * The fallback check runs before the version checks, so a blocked permission takes priority.
     * For example, on API 30 with fine location granted, the background flag set and no rationale,
     * the result is FALLBACK_OS10_AND_HIGHER rather than OS11_AND_HIGHER_STEP2.
     */
    private suspend fun getCurrentState(activity: Activity): LocationPermissionState {
        val permissionName = getBackgroundPermissionName(activity)

        return when {
            shouldShowFallback(activity, permissionName) -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    LocationPermissionState.FALLBACK_OS10_AND_HIGHER
                } else {
                    LocationPermissionState.FALLBACK_OS9_AND_LOWER
                }
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                getApi30State(activity)
            }
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                getApi29State(activity)
            }
            else -> {
                getOs9State(activity)
            }
        }
    }

    /**
     * Fine location is checked first because on API 30+ background location can only be requested
     * once fine location is held.
     */
    private fun getApi30State(context: Context): LocationPermissionState {
        return when {
            !isFineLocationGranted(context) -> LocationPermissionState.OS11_AND_HIGHER_STEP1
            !isGranted(context) -> {
                LocationPermissionState.OS11_AND_HIGHER_STEP2
            }
            else -> LocationPermissionState.GRANTED
        }
    }

    /**
     * On API 29 fine and background location are asked for together, so only the background grant
     * decides the state.
     */
    private fun getApi29State(context: Context): LocationPermissionState {
        return when {
            !isGranted(context) -> {
                LocationPermissionState.OS10
            }
            else -> LocationPermissionState.GRANTED
        }
    }

    // on API < 29 we need to ask only for ACCESS_FINE_LOCATION.
    // ACCESS_BACKGROUND_LOCATION is 'granted' by default on those devices
    private fun getOs9State(context: Context): LocationPermissionState {
        return when {
            !isFineLocationGranted(context) -> {
                LocationPermissionState.OS9_AND_LOWER
            }
            else -> LocationPermissionState.GRANTED
        }
    }

    /**
     * - If no form of location has been granted, you can't ask for ACCESS_BACKGROUND_LOCATION
     * - on API 29 it's ok to request ACCESS_BACKGROUND_LOCATION.
     * - on API < 29 we need to ask only for ACCESS_FINE_LOCATION.
     * ACCESS_BACKGROUND_LOCATION is 'granted' by default on those devices
     */
    private fun getBackgroundPermissionName(context: Context): String {
        // The chosen name decides whose rationale and flag shouldShowFallback looks at. On API 30+
        // it is background location only after fine location is granted, so step 1 is judged by
        // the history of the fine-location request.
        return when {
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            }
            Build.VERSION.SDK_INT >= 30 && isFineLocationGranted(context) -> {
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            }
            else -> Manifest.permission.ACCESS_FINE_LOCATION
        }
    }

    fun isFineLocationGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * @return true if this permission was requested before and shouldShowRequestPermissionRationale returns false
     */
    private suspend fun shouldShowFallback(activity: Activity, permission: String): Boolean {
        // Each permission has its own flag, so a blocked fine-location request doesn't mark the
        // background request as blocked, and the reverse.
        val hasRequestedBefore = if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
            permissionsSettings.fineLocationPermissionRequested.get()
        } else {
            permissionsSettings.backgroundLocationPermissionRequested.get()
        }

        // The rationale is queried again here only for logging; the decision below makes its own
        // call.
        DebugLog.d(
            "BackgroundLocationPermission.shouldShowFallback(): \n" +
                "permission: $permission, " +
                "shouldShowRequestPermissionRationale: ${activity.shouldShowRequestPermissionRationale(permission)} " +
                "\n" +
                "wasRequestedBefore: $hasRequestedBefore"
        )

        // The rationale is also false before the first request, and the flag tells the two cases
        // apart. On a first launch the flag is false, so the result is false. After a "don't ask
        // again" denial the flag is true and the rationale is false, so the result is true.
        return hasRequestedBefore && !activity.shouldShowRequestPermissionRationale(permission)
    }

    /**
     * ACCESS_BACKGROUND_LOCATION - only for API 29 & higher
     * on API 30 & higher ACCESS_FINE_LOCATION has to be granted first,
     * after that we can request ACCESS_BACKGROUND_LOCATION
     *
     * @param activity the calling activity to which the result of the request will be delivered
     */
    private fun requestBackgroundLocationPermission(activity: ComponentActivity) {
        // On API 29 both permissions go in one request array, fine location first. On API 30+
        // background location is requested alone, and only once fine location is granted;
        // otherwise fine location is requested.
        val permissions = when {
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                val firstTimeAccessFineLocationPermission = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                val secondTimeAccessBackgroundLocationPermission =
                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                firstTimeAccessFineLocationPermission + secondTimeAccessBackgroundLocationPermission
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isFineLocationGranted(activity) -> {
                arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
            else -> {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }

        // The flag is written before the system dialog opens, so the next state computation after
        // the dialog already treats this permission as requested. Both request paths use request
        // code 0.
        activity.lifecycleScope.launch {
            permissionsSettings.backgroundLocationPermissionRequested.set(true)

            ActivityCompat.requestPermissions(
                activity,
                permissions,
                0
            )
        }
    }

    fun requestLocationPermission(activity: ComponentActivity) {
        activity.lifecycleScope.launch {
            // This sets the fine-location flag, unlike the background request, which sets the
            // background flag even when its array holds only fine location.
            permissionsSettings.fineLocationPermissionRequested.set(true)

            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
        }
    }

    private enum class LocationPermissionState {
        /**
         * Reached on every API level once the required permission is held; on API 28 and lower
         * only fine location is checked.
         */
        GRANTED, // all granted
        OS11_AND_HIGHER_STEP1, // fine location not granted yet
        OS11_AND_HIGHER_STEP2, // fine location granted, background location not granted yet
        /**
         * API 29 with background location not yet granted; one combined prompt covers both
         * permissions.
         */
        OS10,
        /**
         * API 28 and lower with fine location not granted; that single prompt is all that is
         * needed.
         */
        OS9_AND_LOWER,
        FALLBACK_OS10_AND_HIGHER, // user previously "denied and don't ask", navigate to settings
        FALLBACK_OS9_AND_LOWER,
    }
}
