/*
 * Turns off auto-rotation and pins the user rotation to 0, first saving the earlier system values,
 * and later writes those values back. lockOrientation must run before unlockOrientation, because
 * the two nullable fields carry the saved values between the calls. Each field is cleared once its
 * value is restored, so a repeated unlock, or an unlock with no lock before it, writes nothing and
 * only logs. Both methods log their failures and never throw.
 */
package com.avast.android.cleanercore2.accessibility.support

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.Display
import android.view.WindowManager
import eu.inmite.android.fw.DebugLog

class OrientationLockingHelper(private val context: Context) {

    /**
     * Null means that nothing has been saved yet, or that the value has already been restored.
     */
    private var savedAccelerometerRotation: Int? = null
    private var savedUserRotation: Int? = null

    fun lockOrientation() {
        try {
            savedAccelerometerRotation =
                Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION)

            savedUserRotation = try {
                Settings.System.getInt(context.contentResolver, Settings.System.USER_ROTATION)
            } catch (e: Settings.SettingNotFoundException) {
                // No stored user rotation, fall back to the current display rotation
                val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.display
                } else {
                    @Suppress("DEPRECATION") (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                }
                // This is null when no display is available, and unlock then skips restoring the
                // user rotation.
                display?.rotation
            }

            // The writes come after both reads, so a failed read leaves the settings unchanged.
            Settings.System.putInt(
                context.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION, 0
            )
            DebugLog.d("OrientationLockingHelper.lockOrientation() - successfully disabled automatic orientation change")

            Settings.System.putInt(context.contentResolver, Settings.System.USER_ROTATION, 0)
            DebugLog.d("OrientationLockingHelper.lockOrientation() - successfully forced portrait orientation")
        } catch (e: SecurityException) {
            // If a write fails after the reads, the saved values stay in place for unlock to
            // restore.
            DebugLog.w("OrientationLockingHelper.lockOrientation() failed - missing permission: ${e.message}")
        } catch (e: Throwable) {
            DebugLog.e("OrientationLockingHelper.lockOrientation() failed - ${e.message}", e)
        }
    }

    fun unlockOrientation() {
        try {
            // The accelerometer value is restored first. If that write throws, the user-rotation
            // write is skipped and both saved values are kept for a later attempt.
            savedAccelerometerRotation?.let {
                Settings.System.putInt(
                    context.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION,
                    it
                )
                DebugLog.d("OrientationLockingHelper.unlockOrientation() - successfully restored automatic orientation change")
                savedAccelerometerRotation = null
            } ?: DebugLog.w("OrientationLockingHelper.unlockOrientation() - failed to restore automatic orientation change - no saved value")

            savedUserRotation?.let {
                Settings.System.putInt(context.contentResolver, Settings.System.USER_ROTATION, it)
                DebugLog.d("OrientationLockingHelper.unlockOrientation() - successfully restored orientation set by user")
                savedUserRotation = null
            } ?: DebugLog.w("OrientationLockingHelper.unlockOrientation() - failed to restore orientation set by user - no saved value")
        } catch (e: Throwable) {
            DebugLog.f("OrientationLockingHelper.unlockOrientation() failed - ${e.message}")
        }
    }
}
