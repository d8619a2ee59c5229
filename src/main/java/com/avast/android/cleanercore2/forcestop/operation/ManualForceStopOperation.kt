/*
 * Force-stops apps with the user's hand: for each app it opens the system app detail screen and
 * waits until the user comes back, then checks whether the app is stopped now.
 */
package com.avast.android.cleanercore2.forcestop.operation

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore2.model.AnyFailReason
import com.avast.android.cleanercore2.model.CommonFailReason
import com.avast.android.cleanercore2.operation.common.InteractiveEvent
import com.avast.android.cleanercore2.operation.common.InteractiveOperation
import com.avast.android.cleanercore2.operation.common.Operation
import com.avast.android.cleanercore2.operation.common.OperationResult
import com.avast.android.cleanercore2.operation.common.openAppDetailForPackage2

class ManualForceStopOperation : InteractiveOperation<AppItem, Any?>() {

    sealed class FailReason {
        object AppAlreadyForceStopped : AnyFailReason("already_force_stopped", ignoreInSummary = true)

        object MissingUserConfirmation : AnyFailReason(Operation.NO_USER_CONFIRMATION_TRACKING_ID)
    }

    override val trackingId: String = "manual_forcestop"

    override suspend fun process(context: Context, item: AppItem, position: Int): OperationResult {
        if (isStopped(context, item.packageName)) {
            return OperationResult(FailReason.AppAlreadyForceStopped, 0L)
        }
        openAppDetailForPackage2(item.packageName)
        // The user stops the app in the detail screen and comes back; a timeout counts as no
        // confirmation.
        runCatching { waitOnEvent(InteractiveEvent.OnResume::class) }
        currentCoroutineContext().ensureActive()
        return if (isStopped(context, item.packageName)) {
            OperationResult(CommonFailReason.NONE, 0L)
        } else {
            OperationResult(FailReason.MissingUserConfirmation, 0L)
        }
    }

    private fun isStopped(context: Context, packageName: String): Boolean = try {
        context.packageManager.getApplicationInfo(packageName, 0).flags and ApplicationInfo.FLAG_STOPPED != 0
    } catch (e: PackageManager.NameNotFoundException) {
        true
    }
}
