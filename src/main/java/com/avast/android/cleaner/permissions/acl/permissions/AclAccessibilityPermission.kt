/*
 * Represents the accessibility-service permission: it supplies a title and step-by-step
 * instructions that differ by device maker, and decides whether the permission is granted by
 * reading the system's secure accessibility settings. Requesting returns an intent for the
 * accessibility settings screen. It also starts a timer and registers an accessibility state
 * listener, both of which check for the grant and call onGranted once it is found. In regranting
 * mode a grant only counts after the permission has first been seen revoked, and
 * RegrantingCheckState keeps that state for a single request.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import androidx.activity.ComponentActivity
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.AccessibilityPermission
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ManufacturerUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.util.Timer
import java.util.TimerTask

@Inject
@SingleIn(AppScope::class)
class AclAccessibilityPermission : AclPermission() {
    override val permission: Permission = AccessibilityPermission

    /**
     * No app-op listener is used; grant detection relies on the polling and state listener set up
     * in requestPermission.
     */
    override val listener: Nothing? = null

    override fun getTitle(context: Context): String = context.getString(R.string.accessibility_permission_title)

    override suspend fun getInstructions(
        activity: ComponentActivity,
        flow: PermissionFlow,
    ) = if (ManufacturerUtil.isSamsung()) {
        // listOfNotNull drops the regrant step when flow.allowRegranting is false, so Samsung
        // users get three steps instead of four.
        listOfNotNull(
            Instruction(R.string.accessibility_samsung_step_1, activity.getString(R.string.permission_app_name)),
            Instruction(R.string.accessibility_regrant_step).takeIf { flow.allowRegranting },
            Instruction(R.string.accessibility_samsung_step_3),
            Instruction(R.string.accessibility_step_last),
        )
    } else if (ManufacturerUtil.isXiaomi()) {
        listOfNotNull(
            Instruction(R.string.accessibility_xiaomi_step_1, activity.getString(R.string.permission_app_name)),
            Instruction(R.string.accessibility_regrant_step).takeIf { flow.allowRegranting },
            Instruction(R.string.accessibility_step_3),
            Instruction(R.string.accessibility_step_last),
        )
    } else {
        // Devices that are neither Samsung nor Xiaomi get no final step, so the list has two or
        // three entries.
        listOfNotNull(
            Instruction(R.string.accessibility_default_step_1, activity.getString(R.string.permission_app_name)),
            Instruction(R.string.accessibility_regrant_step).takeIf { flow.allowRegranting },
            Instruction(R.string.accessibility_step_3),
        )
    }

    /**
     * Returns true only when accessibility is globally enabled and one colon-separated entry of
     * ENABLED_ACCESSIBILITY_SERVICES (package/class) names a service of this package, ignoring
     * case. Any other outcome, including a thrown Exception or Error, gives false.
     */
    override fun isGranted(context: Context): Boolean {
        try {
            var accessibilityEnabled = 0
            val splitter = TextUtils.SimpleStringSplitter(':')

            try {
                accessibilityEnabled =
                    Settings.Secure.getInt(context.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED)
            } catch (e: Settings.SettingNotFoundException) {
                DebugLog.d("AccessibilityPermission.isGranted() - " + e.message)
            }

            if (accessibilityEnabled == 1) {
                val settingValue =
                    Settings.Secure.getString(
                        context.contentResolver,
                        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                    )
                if (settingValue != null) {
                    splitter.setString(settingValue)
                    var acceptable = false
                    // The loop reads every entry even after a match, and the result is the same.
                    while (splitter.hasNext()) {
                        val accessibilityService = splitter.next()
                        // Each entry is a service's flattened component name (package/class).
                        if (ComponentName.unflattenFromString(accessibilityService)?.packageName.equals(context.packageName, ignoreCase = true)) {
                            acceptable = true
                        }
                    }
                    return acceptable
                }
            }
        } catch (e: Exception) {
            DebugLog.wtf("AccessibilityPermission.isGranted() failed", e)
        } catch (e: Error) {
            DebugLog.wtf("AccessibilityPermission.isGranted() failed", e)
        }
        return false
    }

    override suspend fun createIntent(
        activity: ComponentActivity,
        flow: PermissionFlow?,
        onGranted: (() -> Unit)?,
    ): Intent {
        // A null flow is treated as no regranting.
        val allowRegranting = flow != null && flow.allowRegranting
        val appContext = activity.applicationContext
        val timer = Timer()
        val accessibilityManager =
            appContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        val regrantingCheckState = RegrantingCheckState(appContext, allowRegranting)

        // The system listener reacts quickly to a toggle. When it sees a grant it cancels the
        // timer and unregisters itself.
        lateinit var stateChangeListener: AccessibilityManager.AccessibilityStateChangeListener
        val onStateChanged: (Boolean) -> Unit = { _ ->
            if (checkGranted(appContext, onGranted, regrantingCheckState)) {
                timer.cancel()
                accessibilityManager?.removeAccessibilityStateChangeListener(stateChangeListener)
            }
        }
        stateChangeListener =
            AccessibilityManager.AccessibilityStateChangeListener { isEnabled -> onStateChanged(isEnabled) }
        // If the manager is unavailable, only the timer polling below runs.
        accessibilityManager?.addAccessibilityStateChangeListener(stateChangeListener)

        // Both settings poll for about one minute: 240 × 250 ms or 60 × 1000 ms.
        val maxRuns = if (allowRegranting) 240 else 60
        val delayMillis: Long = if (allowRegranting) 250L else 1000L

        timer.schedule(
            object : TimerTask() {
                private var remainingRuns = maxRuns

                override fun run() {
                    // remainingRuns is decremented after the check, so with maxRuns 60 the run
                    // that stops the task is the 61st, when the count has reached 0.
                    if (checkGranted(appContext, onGranted, regrantingCheckState) || remainingRuns <= 0) {
                        // The listener is removed here so it does not outlive the polling when the
                        // time runs out or a grant is found.
                        accessibilityManager?.removeAccessibilityStateChangeListener(stateChangeListener)
                        cancel()
                    }
                    remainingRuns--
                }
            },
            delayMillis,
            delayMillis,
        )
        // The intent is only built and returned. The checks above keep running in the background
        // while the settings screen is open.
        return Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
    }

    /**
     * In regranting mode, each call before a revocation is seen refreshes the state and returns
     * false. Example: the permission is on at request time, so revoked is false; the user turns it
     * off, update sets revoked to true; after the user turns it back on, the next call sees
     * isGranted true and fires onGranted.
     */
    private fun checkGranted(
        context: Context,
        onGranted: (() -> Unit)?,
        state: RegrantingCheckState,
    ): Boolean {
        synchronized(state) {
            if (state.granted) return true
            if (state.allowRegranting && !state.revoked) {
                state.update()
                return false
            }
            if (isGranted(context)) {
                state.granted = true
                onGranted?.invoke()
                return true
            }
            return false
        }
    }

    // When regranting, a grant only counts after the permission has been seen revoked.
    private inner class RegrantingCheckState(
        private val context: Context,
        val allowRegranting: Boolean,
    ) {
        /**
         * Only update() changes this value. The init block sets it from the grant state at the
         * moment the request starts.
         */
        var revoked: Boolean = false
            private set

        var granted: Boolean = false

        init {
            update()
        }

        fun update() {
            revoked = !isGranted(context)
        }
    }
}
