/*
 * Hosts a Compose screen that takes the user through the permissions described by a
 * PermissionRequest read from the launching intent, and returns their final statuses to the caller
 * as a PermissionResult extra. The view model is built lazily from that request and owns the UI
 * state flow. The activity reads that state to render, to decide when to finish and to build the
 * result. Every exit path goes through finishWithResult, which tracks the request, sets the result
 * and plays the closing transition. Flags computed in onCreate decide which observers and watchers
 * onDestroy releases.
 */
package com.pritario.permission.unified

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import com.avast.android.ui.compose.UiThemeInterop
import com.avast.android.ui.dialogs.InAppDialog
import com.pritario.permission.LH
import com.pritario.permission.NortonPermissions
import com.pritario.permission.OutsideAppPermissionGrantedNotifier
import com.pritario.permission.PermissionUtils
import com.pritario.permission.R
import com.pritario.permission.unified.rationale.PermissionItem
import kotlinx.coroutines.launch

class PermissionsActivity : AppCompatActivity(), OutsideAppPermissionGrantedNotifier.OutsideAppPermissionGrantedObserver {

    /**
     * Lazy, so the view model is created on first access in onCreate, once the intent is
     * available; that access also forces permissionRequest through getViewModelFrom.
     */
    private val viewModel: PermissionsActivityViewModel by lazy { getViewModelFrom(this) }

    /**
     * On first access this throws IllegalArgumentException if the intent has no PermissionRequest
     * extra, so a malformed launch fails in onCreate.
     */
    private val permissionRequest: PermissionRequest by lazy {
        extractPermissionRequest()
    }

    /**
     * System back finishes at once with isCancelled true, without the exit confirmation that the
     * top bar buttons go through via onBackRequested.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishWithResult(true)
        }
    }

    /**
     * Launcher for multiple permission requests.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionResult(result)
        }

    /**
     * Computed once in onCreate from the initial permission list, then read again in onDestroy to
     * choose what to release.
     */
    private var hasGrantedOutOfAppPermission = false
    private var hasDrawOverAppsPermission = false
    private var hasAllFilesAccess = false

    @Composable
    private fun MainContent() {
        UiThemeInterop {
            // Recomposes on every state the view model emits, so the app bar and body follow
            // status changes.
            val uiState by viewModel.uiStateFlow.collectAsState()
            
            com.avast.android.ui.compose.components.UiScaffold(
                topBar = {
                    PermissionTopAppBar(
                        appBarConfig = uiState.appBarConfig,
                        onBackClick = { onBackRequested() },
                        onCloseClick = { onBackRequested() }
                    )
                },
            ) { contentPadding ->
                mainContentBody(uiState, contentPadding)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run after super.onCreate. The open animation plays only for dismissible requests,
        // and a resource id of 0 means no animation.
        overrideTransition(permissionRequest.dismissible, true)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        LH.logger.debug("Permissions UI launched for $permissionRequest")
        // Reading the current value here is what first creates the view model, and with it the
        // request.
        val permissionStates = viewModel.uiStateFlow.value.permissionStates
        // True when any item holds an out-of-app permission, whether or not it is granted yet.
        hasGrantedOutOfAppPermission = permissionStates.any { NortonPermissions.containsOutOfAppPermission(it.permissionItem.permissions) }
        hasDrawOverAppsPermission = permissionStates.any { it.permissionItem.permissions.contains(NortonPermissions.OutOfAppPermission.DrawOOA.permission) }
        hasAllFilesAccess = permissionStates.any { it.permissionItem.permissions.contains(NortonPermissions.OutOfAppPermission.AllFilesAccess.permission) }
        if (hasGrantedOutOfAppPermission) {
            // While this observer is registered, onPermissionGranted relaunches this activity when
            // such a permission is granted outside the app.
            OutsideAppPermissionGrantedNotifier.addObserver(this)
        }

        lifecycleScope.launch {
            // Collects for the activity's lifecycle, including the initial state. As soon as a
            // state reports all permissions granted, the screen finishes via
            // finishWithResult(false), which maps to RESULT_OK.
            viewModel.uiStateFlow.collect { uiState ->
                if (uiState.hasAllPermissionsGranted) {
                    LH.logger.debug("All permissions are already granted, returning early")
                    finishWithResult(false)
                }
            }
        }

        setContent {
            MainContent()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same flags as onCreate, so the observer is removed only if it was added.
        if (hasGrantedOutOfAppPermission) {
            OutsideAppPermissionGrantedNotifier.removeObserver(this)
        }
        if (hasDrawOverAppsPermission) {
            PermissionUtils.stopWatchingDrawOver(this)
        }
        // The all-files watcher is stopped only on API 30 and above, where all-files access
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (hasAllFilesAccess) {
                PermissionUtils.stopWatchingAllFilesAccess(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads grant states each time the screen returns to the foreground, which picks up
        // changes made in settings or system dialogs. An all-granted state then triggers the
        // collector set up in onCreate.
        viewModel.refreshGrantedStates()
    }

    /**
     * On API 34 and above, show selects the OPEN or CLOSE override. Older versions use
     * overridePendingTransition, which ignores show.
     */
    private fun overrideTransition(isDismissible: Boolean, show: Boolean) {
        val enterAnim = if (isDismissible) R.anim.permission_enter else 0
        val exitAnim = if (isDismissible) R.anim.permission_exit else 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(if (show) OVERRIDE_TRANSITION_OPEN else OVERRIDE_TRANSITION_CLOSE, enterAnim, exitAnim)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(enterAnim, exitAnim)
        }
    }

    /**
     * isCancelled true maps to RESULT_CANCELED and false to RESULT_OK.
     */
    private fun finishWithResult(isCancelled: Boolean) {
        viewModel.trackPermissionsRequested()
        val resultCode = if (isCancelled) RESULT_CANCELED else RESULT_OK
        val permissionResultBuilder = PermissionResult.Builder(resultCode)
        // Adds one result item per permission state, in state order, each carrying its permission
        // list and current status.
        viewModel.uiStateFlow.value.permissionStates.forEach { permissionState ->
            permissionResultBuilder.addItem(
                PermissionResultItem.Builder()
                    .setPermissionsAndStatus(permissionState.permissionItem.permissions, permissionState.permissionStatus)
                    .build()
            )
        }
        val permissionResult = permissionResultBuilder.build()
        val resultIntent = Intent()
        resultIntent.putExtra("PermissionResult", permissionResultBuilder.build())
        setResult(resultCode, resultIntent)
        // The closing animation plays only for a dismissible request that was not cancelled.
        // Otherwise both ids are 0 and no animation plays.
        overrideTransition(permissionRequest.dismissible && !isCancelled, false)
        LH.logger.debug("permission result: $permissionResult, resultCode: $resultCode")
        finish()
    }

    /**
     * When the state carries an exit confirmation, the dialog decides what happens. Otherwise the
     * screen finishes with RESULT_OK.
     */
    private fun onBackRequested() {
        val uiState = viewModel.uiStateFlow.value
        uiState.exitConfirmation?.let { exitConfirmation ->
            showExitDialog(exitConfirmation)
            return
        }
        finishWithResult(false)
    }

    private fun requestPermission(permissionItem: PermissionItem) {
        // Only the first permission of the item is requested on the out-of-app path.
        if (NortonPermissions.containsOutOfAppPermission(permissionItem.permissions)) {
            LH.logger.debug("outOfAppRequest: $permissionItem")
            PermissionsProvider.getInstance().createOutOfApp().requestPermission(this, permissionItem.permissions.first())
        } else {
            LH.logger.debug("inAppRequest: $permissionItem")
            val inApp = PermissionsProvider.getInstance().createInApp()
            val isAlreadyRequested = viewModel.isRequested(permissionItem)
            // Order matters here. The hasAnyPermission branch is tested first, so an item that was
            // already requested still gets the system dialog when that check passes. App settings
            // open only when the check fails and the item was requested before.
            when {
                // User previously denied the permission without blocking it
                inApp.hasAnyPermission(this, *permissionItem.permissions.toTypedArray()) -> {
                    LH.logger.debug("User previously denied, showing system dialog")
                    permissionLauncher.launch(permissionItem.permissions.toTypedArray())
                }
                // Permission has been permanently denied, navigate to app settings
                isAlreadyRequested -> {
                    LH.logger.debug("Permission permanently denied, navigate to app settings")
                    inApp.openSettingsForPermissions (this, permissionItem.permissions)
                }
                // First time asking for permission, show system dialog
                else -> {
                    LH.logger.debug("First-time permission request, showing system dialog")
                    permissionLauncher.launch(permissionItem.permissions.toTypedArray())
                }
            }
        }
        // Runs right after the request is launched, before the dialog or settings screen returns.
        // The outcome reaches the state later through refreshGrantedStates.
        viewModel.updatePermissionStatus(permissionItem)
    }

    private fun extractPermissionRequest(): PermissionRequest {
        // Uses an untyped extras lookup with a safe cast, so an extra of the wrong type is
        // reported the same way as a missing one.
        val permissionRequest = intent.extras?.get("PermissionRequest")
        return permissionRequest as? PermissionRequest ?: throw IllegalArgumentException("PermissionRequest is missing or invalid in intent extras")
    }

    private fun onPermissionResult(result: Map<String, Boolean>) {
        // The per-permission map is ignored, and statuses are re-read from the system instead.
        viewModel.refreshGrantedStates()
    }

    private fun showExitDialog(exitConfirmation: ExitConfirmation) {
        InAppDialog.builder(this, supportFragmentManager)
            .setTitle(exitConfirmation.tile)
            .setMessage(exitConfirmation.description)
            .setPositiveButtonText(R.string.permission_exit_dialog_positive)
            .setNegativeButtonText(R.string.permission_exit_dialog_negative)
            .setNegativeListener {
                // The negative button only records the choice and leaves the user on the screen.
                viewModel.trackExitDialogAction (false)
            }
            .setPositiveListener {
                viewModel.trackExitDialogAction (true)
                finishWithResult(false)
            }
            .show()
        // Tracked when the dialog is shown, whichever button is later pressed.
        viewModel.trackExitDialogShown()
    }

    private fun getViewModelFrom(activity: PermissionsActivity): PermissionsActivityViewModel {
        // Passes the application rather than the activity into the view model factory.
        return PermissionsProvider.getInstance().createViewModel(activity.application, activity.permissionRequest)
    }

    override fun onPermissionGranted(context: Context) {
        // Copies the original intent, so the relaunch carries the same PermissionRequest.
        // CLEAR_TOP with SINGLE_TOP brings the existing instance to the front instead of stacking
        // a new one.
        val intent = Intent(intent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }
}
