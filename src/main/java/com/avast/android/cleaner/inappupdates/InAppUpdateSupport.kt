/*
 * Decides when to offer an in-app update through the Play Core AppUpdateManager. It compares the
 * installed version code with the recommended and forced codes from shepherdHelper, starts an
 * immediate update when the app is below the forced code, and reports flexible-update progress as
 * a StateFlow. The lazily created appUpdateManager must exist before any fetch, so public entry
 * points call ensureUpdateManager first. Every successful fetch goes through requestUpdateInfo,
 * which refreshes cachedUpdateInfo and lastUpdateInfoTime. The availability check and the
 * force-update check reuse that cache for one hour, and updateCheckPending makes the availability
 * check report "dismissed" while requestUpdateCheck is still in flight.
 */
package com.avast.android.cleaner.inappupdates

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.firebase.FirebaseManager
import com.avast.android.cleaner.util.ShepherdHelper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import eu.inmite.android.fw.utils.DebugUtil
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn

/**
 * In-App Update Support
 *
 * Handles checking for available updates, notifying the user about available updates,
 * and facilitating the start of the update process.
 *
 * Flexible updates are offered to the user, immediate updates are started when
 * the current version is below the forced version code.
 */
@Suppress("TooManyFunctions")
@SingleIn(AppScope::class)
@Inject
class InAppUpdateSupport(
    private val appInfo: AppInfo,
    private val settings: AppSettingsService,
    private val shepherdHelper: ShepherdHelper,
    private val firebaseManager: FirebaseManager,
) {

    /**
     * Created once by ensureUpdateManager and never replaced. Reading it before that call throws,
     * so requestUpdateCheck depends on an earlier call to one of the methods that set it up.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    /**
     * Written only when a fetch succeeds, so a failed fetch leaves the older info and timestamp in
     * place.
     */
    private var cachedUpdateInfo: AppUpdateInfo? = null
    /**
     * Measured in elapsedRealtime milliseconds, so wall-clock changes do not affect the one-hour
     * window. While it is 0 the window test can pass soon after boot, so both readers also check
     * cachedUpdateInfo for null.
     */
    private var lastUpdateInfoTime: Long = 0L

    /**
     * True from the start of requestUpdateCheck until its fetch delivers a result. If that fetch
     * fails, the listener never runs and this is cleared when the fetch completes.
     */
    private var updateCheckPending = false

    /**
     * Returns true only when the installed code is below the recommended code and Play reports a
     * flexible update that is allowed, not yet dismissed and stale enough, or an update already in
     * progress. A failed fetch yields false instead of an exception.
     */
    suspend fun isNewVersionAvailableAndNotDismissed(context: Context): Boolean {
        // Skip in debug builds with play services available
        if (DebugUtil.isDebugLazy() && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            return false
        }

        // If current app version is not older than value published by shepherd, return false
        if (!hasRecommendedUpdateAvailable) {
            return false
        }

        // Ensure AppUpdateManager is initialized
        ensureUpdateManager(context)

        // In case information was fetched an hour or less ago return it
        // or request new one
        // ===================================================================
        val updateInfo = if (SystemClock.elapsedRealtime() - lastUpdateInfoTime < 3_600_000L && cachedUpdateInfo != null) {
            // Example: if info was cached at 10,000,000 ms and now is 12,000,000 ms, the gap is
            // 2,000,000, below 3,600,000, so the cache is reused. At 14,000,000 ms the gap is
            // 4,000,000 and a new fetch runs.
            cachedUpdateInfo!!
        } else {
            try {
                // Suspends until the Play task completes. The fetch also refreshes the cache, and
                // a failed task completes the deferred exceptionally, which lands in the catch
                // below.
                val updateInfo = requestUpdateInfo().await()
                updateInfo
            } catch (e: Exception) {
                DebugLog.error("InAppUpdateSupport.isNewVersionAvailableAndNotDismissed() - failed to get update info")
                return false
            }
        }

        // If new version was already dismissed by user, return false
        // ===========================================================
        val versionDismissed = isNewVersionDismissedByUser(updateInfo.availableVersionCode())
        DebugLog.debug(
            "InAppUpdateSupport.isNewVersionAvailableAndNotDismissed() - " +
                "updateAvailability:  ${updateInfo.updateAvailability()}, " +
                "dismissed: $versionDismissed, " +
                "versionCode: ${updateInfo.availableVersionCode()} " +
                "stalesInDays: ${updateInfo.clientVersionStalenessDays()}, " +
                "allowed: ${updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)}, " +
                "bytesDownloaded: ${updateInfo.bytesDownloaded()}," +
                " priority: ${updateInfo.updatePriority()}"
        )

        // Is update available?
        // Flexible update is offered only when it is older than 2 days (or staleness is unknown)
        // ====================
        return when (updateInfo.updateAvailability()) {
            // The staleness check is strictly greater than 2, so 3 days passes and exactly 2 days
            // fails. An unknown (null) staleness counts as passing.
            UpdateAvailability.UPDATE_AVAILABLE -> !versionDismissed &&
                (updateInfo.clientVersionStalenessDays()?.let { it > 2 } ?: true) &&
                updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            // An update already started is reported whether or not the user dismissed it and
            // whatever its staleness.
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> true
            else -> false
        }
    }

    /**
     * Check if tested new version is dismissed by user already
     *
     * Check against internal value **updateCheckPending**
     */
    private suspend fun isNewVersionDismissedByUser(newVersionCode: Int) = withContext(Dispatchers.Default) {
        // Either condition marks the version as dismissed. Example: a stored code of 120 hides an
        // offer for 120 or below, while 121 is shown again.
        updateCheckPending || settings.dashboardLastDismissedUpdateVersionCode >= newVersionCode
    }

    /**
     * Registers an ActivityResult launcher on every call that gets past the early returns.
     * AndroidX only accepts such registration before the activity reaches STARTED, so this has to
     * be called early in the activity's lifecycle.
     */
    fun checkForForceUpdate(activity: AppCompatActivity) {
        // Skip in debug builds with play services available
        if (DebugUtil.isDebugLazy() && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
            return
        }

        // Skip when current app version code is not below the forced version code
        if (appInfo.appVersionCode() >= shepherdHelper.getUpdateForcedVersionCode()) {
            return
        }

        // Setup app update manager
        ensureUpdateManager(activity.applicationContext)

        // Check if we have a recent [updateInfo]
        // cached in [cachedUpdateInfo] that indicates
        // [UpdateAvailability.UPDATE_NOT_AVAILABLE]
        // If so do not proceed
        // ======================================
        if (SystemClock.elapsedRealtime() - lastUpdateInfoTime < 3_600_000L) {
            // The cache can only skip the check when it says no update exists. Any other cached
            // state still leads to a fresh fetch below.
            val lastUpdateInfo = cachedUpdateInfo
            if (lastUpdateInfo != null && lastUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                return
            }
        }

        // Register activity result contract
        val forceUpdateLauncher = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            // Process the result of the update flow
            // When user cancelled the immediate update, close the app
            // =========================================================================
            if (result.resultCode == Activity.RESULT_CANCELED) {
                // Cancelling the immediate update closes the whole task, so the user cannot keep
                // using a version below the forced code.
                DebugLog.debug("InAppUpdateSupport.checkForForceUpdate() - user cancelled update")
                activity.finishAndRemoveTask()
            }
        }

        // Check if a force update is available
        // and if so launch the update flow
        // ================================
        fetchUpdateInfo { updateInfo ->
            // Only proceed, if update is available
            // ====================================
            if ((updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                || updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                // Keeps an exception from startUpdateFlowForResult from escaping the completion
                // listener. It is recorded instead.
                runCatching {
                    // Start the update flow with ActivityResult
                    // =========================================
                    appUpdateManager.startUpdateFlowForResult(
                        updateInfo,
                        forceUpdateLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }
                    .onFailure {
                        // These values are attached as Crashlytics custom keys, so they describe
                        // the state on reports sent afterwards.
                        firebaseManager.setCrashlyticsNumberProperty("INU-updateAvailability", updateInfo.updateAvailability())
                        firebaseManager.setCrashlyticsBooleanProperty("INU-isUpdateTypeAllowed", updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                        firebaseManager.setCrashlyticsNumberProperty("INU-updateAvailability", updateInfo.updateAvailability())
                        DebugLog.wtf("InAppUpdateSupport.checkForForceUpdate() - failed to start update flow", it)
                    }
            }
        }
    }

    /**
     * Stores the version Play currently offers as the last dismissed one, which makes
     * isNewVersionAvailableAndNotDismissed return false for that version from then on. Until the
     * fetch returns, updateCheckPending already forces that answer.
     */
    fun requestUpdateCheck() {
        updateCheckPending = true
        requestUpdateInfo { updateInfo ->
            settings.dashboardLastDismissedUpdateVersionCode = updateInfo.availableVersionCode()
            updateCheckPending = false
        }.invokeOnCompletion { updateCheckPending = false }
    }

    /**
     * Each call builds a new shared flow that starts at Checking. With WhileSubscribed, the fetch
     * and install listener run only while someone collects. After the last collector leaves, the
     * upstream is cancelled, and a new collector triggers a fresh fetch.
     */
    fun getUpdateFlow(context: Context, runningScope: CoroutineScope): StateFlow<UpdateState> {
        ensureUpdateManager(context)

        return callbackFlow {
            // Stays null until the fetch result arrives, so after an earlier cancel the fetch
            // callback unregisters the listener itself.
            var listener: InstallStateUpdatedListener? = null

            // Fetch update info
            // =================
            requestUpdateInfo { updateInfo ->
                DebugLog.verbose(
                    "InAppUpdateSupport.getUpdateFlow() - " +
                        "updateAvailability:  ${updateInfo.updateAvailability()}, " +
                        "installStatus: ${updateInfo.installStatus()}, " +
                        "versionCode: ${updateInfo.availableVersionCode()}" +
                        " stalesInDays: ${updateInfo.clientVersionStalenessDays()}, " +
                        "allowed: ${updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)}, " +
                        "bytesDownloaded: ${updateInfo.bytesDownloaded()}," +
                        " priority: ${updateInfo.updatePriority()}"
                )

                // Return state on availability
                // ============================
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    // Availability states not matched here emit nothing, as does an in-progress
                    // update that is not yet downloaded. The flow then keeps its previous value,
                    // initially Checking.
                    trySend(UpdateState.Available)
                } else if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                    trySend(UpdateState.NotAvailable)
                } else if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        trySend(UpdateState.ReadyToInstall)
                    }
                }

                // Prepare install state listener
                // ==============================
                val installStateListener = InstallStateUpdatedListener { state ->
                    DebugLog.verbose("InAppUpdateSupport.getUpdateFlow() - Install state: ${state.installStatus()}, progress: ${state.bytesDownloaded()} / ${state.totalBytesToDownload()}")

                    // Only the downloading and downloaded statuses change the state. Other install
                    // statuses are logged and produce no new value.
                    if (state.installStatus() == InstallStatus.DOWNLOADING) {
                        trySend(
                            UpdateState.Downloading(
                                downloaded = state.bytesDownloaded(),
                                totalSize = state.totalBytesToDownload()
                            )
                        )
                    } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
                        trySend(element = UpdateState.ReadyToInstall)
                    }
                }
                // Kept so awaitClose can remove the same instance it registered.
                listener = installStateListener

                // Register listener
                // =================
                appUpdateManager.registerListener(installStateListener)
                if (!isActive) appUpdateManager.unregisterListener(installStateListener)
            }.invokeOnCompletion { cause ->
                if (cause != null) trySend(UpdateState.Failed)
            }

            // Runs when the flow is cancelled, for example when the last subscriber leaves. It
            // detaches the install listener from the single shared appUpdateManager.
            awaitClose {
                println("InAppUpdateSupport.getUpdateFlow() - awaitClose")
                listener?.let { appUpdateManager.unregisterListener(it) }
                close()
            }
        }
            .catch {
                // Swallows any upstream exception, so the StateFlow keeps its last value rather
                // than failing its collectors.
                println("InAppUpdateSupport.getUpdateFlow() - update flow completed")
            }
            .stateIn(
                scope = runningScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = UpdateState.Checking
            )
    }

    /**
     * Starts a flexible update
     * =========================
     *
     * @param activity The activity from which update flow is started
     *
     * Fetches the latest update information and starts a flexible update flow.
     */
    fun startFlexibleUpdate(activity: Activity) {
        // Setup app update manager
        // =========================
        ensureUpdateManager(activity.applicationContext)

        // Fetch update info
        // =================
        fetchUpdateInfo { updateInfo ->
            // Start the update flow
            // =====================
            appUpdateManager.startUpdateFlow(
                updateInfo,
                activity,
                AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
            )
        }
    }

    /**
     * Completes an ongoing flexible update
     * ===================================
     * @param context The application context.
     */
    fun completeFlexibleUpdate(context: Context) {
        // Setup app update manager
        // =========================
        ensureUpdateManager(context.applicationContext)

        // Complete the update
        // ===================
        appUpdateManager.completeUpdate()
    }

    /**
     * Ensure update manager is created
     * ================================
     *
     * @param context The application context
     */
    @Synchronized
    private fun ensureUpdateManager(context: Context) {
        // The synchronized check guarantees a single manager even under concurrent calls. The
        // context from the first call is used, and later contexts are ignored.
        if (!::appUpdateManager.isInitialized) {
            appUpdateManager = AppUpdateManagerFactory.create(context)
        }
    }

    /**
     * Fetches update information from [AppUpdateManager].
     *
     * @param listener Listener for [AppUpdateInfo] (optional).
     * @return Deferred object for fetched [AppUpdateInfo].
     */
    private fun requestUpdateInfo(listener: (AppUpdateInfo) -> Unit  = {}): Deferred<AppUpdateInfo> {
        // Bridges the Play task to coroutines. On success, the optional listener runs before the
        // deferred completes. On failure, the listener is skipped.
        val deferred = CompletableDeferred<AppUpdateInfo>()
        val startTime = SystemClock.elapsedRealtime()

        appUpdateManager.appUpdateInfo.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Cache info
                cachedUpdateInfo = task.result
                // Timestamped when the result arrives, not when the request started, so the
                // one-hour window counts from completion.
                lastUpdateInfoTime = SystemClock.elapsedRealtime()

                DebugLog.verbose("InAppUpdateSupport.getUpdateInfo(), took: ${SystemClock.elapsedRealtime() - startTime} ms")
                listener(task.result)
                deferred.complete(task.result)
            } else {
                // Callers awaiting the result see this IllegalStateException, not the task's own
                // exception.
                deferred.completeExceptionally(IllegalStateException("InAppUpdateSupport.getUpdateInfo() - failed to get update info"))
            }
        }

        // Returned right away, before the task completes.
        return deferred
    }

    /**
     * Fetches update information using [requestUpdateInfo].
     *
     * @param listener Listener for [AppUpdateInfo]
     */
    private fun fetchUpdateInfo(listener: (AppUpdateInfo) -> Unit)  {
        // The deferred is discarded, so for these callers a failed fetch only means the listener
        // is never called.
        requestUpdateInfo(listener)
    }

    /**
     * The values published by getUpdateFlow. Checking is its initial value, and Downloading
     * carries the byte counts from the install state.
     */
    sealed class UpdateState  {
        data object Available : UpdateState()
        data object NotAvailable : UpdateState()
        data object Checking : UpdateState()
        data class Downloading(val downloaded: Long, val totalSize: Long) : UpdateState()
        data object ReadyToInstall : UpdateState()
        data object Failed : UpdateState()
    }

    /**
     * Evaluated on every access. Example: installed 500 with recommended 510 gives true, while
     * installed 510 gives false.
     */
    private val hasRecommendedUpdateAvailable
        get() = appInfo.appVersionCode() < shepherdHelper.getUpdateRecommendedVersionCode()
}
