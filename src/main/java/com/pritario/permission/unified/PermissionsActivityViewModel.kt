/*
 * Builds one permission state per rationale item, checking each item's grant status once at
 * construction, and publishes copies of those states through a StateFlow for the UI. Callers then
 * update one item after asking the user (updatePermissionStatus) or recheck every item
 * (refreshGrantedStates), and each change republishes a fresh snapshot. The tracking methods send
 * click, screen-view and event records through a tracker taken from the provider singleton, keyed
 * by the request's feature tag.
 */
package com.pritario.permission.unified

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.pritario.permission.LH
import com.pritario.permission.tracking.PermissionsTracker
import com.pritario.permission.unified.rationale.PermissionItem
import com.pritario.permission.unified.rationale.toPermissionItems
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class PermissionsActivityViewModel(
    application: Application,
    private val request: PermissionRequest,
) : AndroidViewModel(application) {

    companion object {
        private fun buildExitDialogKey(model: PermissionsActivityViewModel): String {
            // A null feature tag interpolates as the text "null", so the key is
            // "null-exit-dialog"; a tag of "wifi" gives "wifi-exit-dialog".
            return "${model.request.featureTag}-exit-dialog"
        }
    }

    private val tracker = PermissionsProvider.getInstance().createTracker()

    /**
     * Computed once, on first use by either exit-dialog tracking call.
     */
    private val exitDialogKey by lazy { buildExitDialogKey(this) }

    /**
     * Mutated in place and never handed out; the UI only ever sees copies made by updateUiState.
     */
    private val permissionStates: MutableList<PermissionState> = ArrayList()

    /**
     * Must be declared above the init block, because init runs in textual order and calls
     * updateUiState, which writes this flow.
     */
    private val uiState = MutableStateFlow(PermissionUiState(request, emptyList()))
    private val uiStateFlow = uiState.asStateFlow()

    init {
        for (permissionItem in request.rationale.toPermissionItems()) {
            permissionStates += PermissionState(
                permissionItem,
                PermissionStatus.fromGranted(
                    isGranted(application, permissionItem.permissions)
                )
            )
        }
        LH.logger.debug("Started with permission list $permissionStates")
        updateUiState()
    }

    /**
     * An empty permission list is never granted.
     */
    private fun isGranted(context: Context, permissions: List<String>): Boolean {
        if (permissions.isNotEmpty()) {
            // Granted when the out-of-app check passes for the first permission,
            // or the in-app check passes for all of them.
            if (PermissionsProvider.getInstance().createOutOfApp().isPermissionGranted(context, permissions[0])
                || PermissionsProvider.getInstance().createInApp().arePermissionsGranted(
                    context,
                    *permissions.toTypedArray()
                )
            ) {
                return true
            }
        }
        return false
    }

    private fun updateUiState() {
        // Each state is copied into a new list, so a status later reassigned on the live state
        // does not change a snapshot already emitted.
        val snapshot = mutableListOf<PermissionState>()

        for (state in permissionStates) {
            val copy = state.copy()
            snapshot.add(copy)
        }

        uiState.value = PermissionUiState(request, snapshot)
    }

    fun isRequested(permissionItem: PermissionItem): Boolean {
        // Matches the first state whose item is equal; an unknown item yields null and so counts
        // as not requested.
        val state = permissionStates.find { it.permissionItem == permissionItem }
        val userAction = state?.permissionStatus?.userAction

        return userAction == PermissionStatus.UserAction.REQUESTED
    }

    fun getUiStateFlow(): StateFlow<PermissionUiState> = uiStateFlow

    fun trackExitDialogAction(leaveSelected: Boolean) {
        // "leave-button" when leave was chosen, otherwise "stay-button", both under the
        // exit-dialog key.
        tracker.trackClick(
            if (leaveSelected) {
                "leave-button"
            } else {
                "stay-button"
            }, exitDialogKey
        )
    }

    fun trackExitDialogShown() {
        tracker.trackScreenView(exitDialogKey)
    }

    fun trackPermissionsRequested() {
        // Nothing is tracked when the feature tag is null or empty.
        request.featureTag?.also { featureTag ->
            if (featureTag.isNotEmpty()) {
                for (permissionState in permissionStates) {
                    // Rechecks the live grant instead of the stored status, so the result reflects
                    // what the system reports now.
                    val action =
                        if (isGranted(
                                getApplication(),
                                permissionState.permissionItem.permissions
                            )
                        ) {
                            "granted"
                        } else {
                            "not-granted"
                        }

                    // One event per permission string: an item holding two permissions that are
                    // granted sends two "granted" events.
                    permissionState.permissionItem.permissions.forEach { permission ->
                        tracker.trackEvent(permission, featureTag, "request-permissions", action)
                    }
                }
            }
        }
    }

    fun updatePermissionStatus(permissionItem: PermissionItem) {
        val granted = isGranted(getApplication(), permissionItem.permissions)
        permissionStates
            .find { it.permissionItem == permissionItem }
            ?.let { state ->
                state.permissionStatus = PermissionStatus.fromGranted(granted)
            }
        // Runs even when no state matches, republishing an unchanged snapshot.
        updateUiState()
    }

    fun trackRequestDismissed() {
        tracker.trackScreenView(request.featureTag)
    }

    fun refreshGrantedStates() {
        for (state in permissionStates) {
            val granted = isGranted(getApplication(), state.permissionItem.permissions)
            // Copies the status so its user action is kept and only the grant flag changes.
            state.permissionStatus = state.permissionStatus.copy(isGranted = granted)
        }
        updateUiState()
    }
}
