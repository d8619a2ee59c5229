/*
 * Runs an interactive uninstall of one app and works out how much space it freed. process opens
 * the system delete dialog for the package and waits for an OnResult interactive event; if that
 * wait fails, it reports missing confirmation. postProcessAsync then waits a limited time for a
 * matching package broadcast and asks the package manager what state the app is in. If the app is
 * gone, its leftover path is deleted and its whole size counts as freed. If it is still installed,
 * has stored data and is not a system app, its size is re-evaluated and the drop counts as freed.
 */
package com.avast.android.cleanercore2.operation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri

import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.di.StorageEntryPoint
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.EvalAppSizeResult
import com.avast.android.cleanercore2.CleanerWrapperActivity
import com.avast.android.cleanercore2.model.AnyFailReason
import com.avast.android.cleanercore2.model.CommonFailReason
import com.avast.android.cleanercore2.model.ResultItem
import com.avast.android.cleanercore2.operation.common.InteractiveEvent
import com.avast.android.cleanercore2.operation.common.InteractiveOperation
import com.avast.android.cleanercore2.operation.common.OperationResult
import com.avast.android.cleanercore2.operation.common.deletePathString
import com.avast.android.utils.android.UriUtils

import eu.inmite.android.fw.DebugLog

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class AppUninstallOrFactoryResetOperation : InteractiveOperation<AppItem, Any?>() {

    /**
     * AppAlreadyInFactoryState sets ignoreInSummary, so a result with nothing freed is kept out of
     * the summary.
     */
    sealed class FailReason {
        object AppAlreadyInFactoryState :
            AnyFailReason(id = "already_in_factory", ignoreInSummary = true)

        object MissingUserConfirmation :
            AnyFailReason(id = "no_user_confirm")
    }

    override val isInteractive: Boolean = true
    override val trackingId: String = "uninstall"

    /**
     * Resolved through the entry point on first use, which happens only in postProcessAsync.
     */
    private val devicePackageManager: DevicePackageManager by lazy { EntryPoints[StorageEntryPoint::class].devicePackageManager }

    override suspend fun process(context: Context, item: AppItem, index: Int): OperationResult? {
        DebugLog.verbose("AppUninstallOrFactoryResetOperation.process(${item.packageName}, $index)")
        uninstallPackage(item.packageName)
        // A timeout or other failure of the wait becomes MissingUserConfirmation with size 0; a
        // cancelled run is rethrown; a normal return gives null.
        runCatching { waitOnEvent(InteractiveEvent.OnResult::class) }
        .let {
            currentCoroutineContext().ensureActive()
            return if(it.isFailure){
                OperationResult(
                    failReason = FailReason.MissingUserConfirmation,
                    size = 0
                )
            } else null
        }
    }

    override suspend fun postProcessAsync(context: Context, item: ResultItem<AppItem>): OperationResult {
        val appItem = item.groupItem
        DebugLog.verbose("AppUninstallOrFactoryResetOperation.postProcessAsync() context: $context (${appItem.packageName})")

        // Read before reEvaluateAppSize, because the later branch treats appItem.size, read after
        // that call, as the new size.
        val originalSize = appItem.size
        // This holds the broadcast action string, or null if no matching broadcast arrived before
        // the timeout.
        val operationResult = waitForAppChangeBroadcast(appItem.packageName)
        DebugLog.verbose("AppUninstallOrFactoryResetOperation.postProcessAsync(${appItem.packageName}) - operationResult: $operationResult")

        // The package is no longer installed, so the uninstall went through.
        val finalResult = if (!devicePackageManager.isPackageInstalled(appItem.packageName)) {
            // A failed deletion only skips the debug log; the result is still success.
            val deleteResult = deletePathString(context, appItem.path, appItem.getExcludedDirectories())

            if (deleteResult.success) {
                DebugLog.debug("AppUninstallOrFactoryResetOperation.postProcessAsync(${appItem.packageName}) - residual cleaning done: ${appItem.path}")
            }

            appItem.setSelected(true)
            // The full size stored on the item counts as freed; no new size is measured here.
            OperationResult(CommonFailReason.NONE, appItem.size)
        } else if (devicePackageManager.hasStoredData(appItem.packageName) && !devicePackageManager.isSystemApp(appItem.packageName)) {
            reEvaluateAppSize(appItem).let {
                DebugLog.verbose("AppUninstallOrFactoryResetOperation.postProcessAsync(${appItem.packageName}) - reEvaluateAppSize done: originalSize $originalSize, new size: ${appItem.size}")
                // For example, 50,000,000 bytes before and 20,000,000 after gives 30,000,000;
                // growth is clamped to 0.
                val deletedSize = max(0L, originalSize - appItem.size)

                // Nothing freed and no broadcast means the app was already in its factory state;
                // if a broadcast came, the result is success even at 0.
                if (deletedSize <= 0 && operationResult == null) {
                    OperationResult(FailReason.AppAlreadyInFactoryState, deletedSize)
                } else {
                    OperationResult(CommonFailReason.NONE, deletedSize)
                }
            }
        } else {
            // The app is installed and either has no stored data or is a system app.
            OperationResult(FailReason.MissingUserConfirmation, 0)
        }

        DebugLog.debug("AppUninstallOrFactoryResetOperation.postProcessAsync(${appItem.packageName}) - DONE: ${finalResult.failReason}, cleaner: ${finalResult.size} from $originalSize B")
        return finalResult
    }

    /**
     * Returns null when the intent carries no data URI.
     */
    internal fun parsePackageName(intent: Intent): String? = if (intent.data != null) UriUtils.getPackageName(intent.data!!) else null

    /**
     * Suspends until the callback from evalSize delivers the result.
     */
    private suspend fun reEvaluateAppSize(item: AppItem) = suspendCoroutine<EvalAppSizeResult?> {
        item.evalSize { result ->
            it.resume(result)
        }
    }

    private fun uninstallPackage(packageName: String) {
        DebugLog.debug("AppUninstallOrFactoryResetOperation.uninstallPackage($packageName)")
        // The package: URI tells ACTION_DELETE which app to remove.
        val intent = Intent(Intent.ACTION_DELETE, Uri.fromParts("package", packageName, null))
        CleanerWrapperActivity.startActivity(context, intent)
    }

    private suspend fun waitForAppChangeBroadcast(requestedPackageName: String): String? {
        var appChangeReceiver: BroadcastReceiver? = null

        // When the timeout ends the wait, the suspended coroutine is cancelled and result is null.
        val result = try { withTimeoutOrNull(TIMEOUT_APP_REMOVE_MILIS) {
            suspendCancellableCoroutine<String> { continuation ->
                appChangeReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        val gotPackageName = parsePackageName(intent)
                        DebugLog.debug("AppUninstallOrFactoryResetOperation.BroadcastReceiver.onReceive(), package: $gotPackageName was ${intent.action} ($requestedPackageName)")
                        // A repeated broadcast after resuming must not crash the receiver.
                        runCatching {
                            // The action is checked for null first, so the !! below cannot throw.
                            if (gotPackageName == requestedPackageName && intent.action != null) {
                                continuation.resume(intent.action!!)
                            }
                            // if package doesn't match ignore the broadcast.
                        }
                    }
                }
                // The filter needs the "package" data scheme, because these broadcasts carry
                // package: URIs and would not match without it.
                context.registerReceiver(
                    appChangeReceiver,
                    IntentFilter().apply {
                        addAction(Intent.ACTION_PACKAGE_REMOVED)
                        addAction(Intent.ACTION_PACKAGE_CHANGED)
                        addDataScheme("package")
                    }
                )
            }
        } } finally {
            // Unregistered also when the wait timed out or was cancelled.
            appChangeReceiver?.let {
                context.unregisterReceiver(it)
            }
        }
        return result
    }
}
