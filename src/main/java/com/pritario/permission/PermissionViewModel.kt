/*
 * Drives a step-by-step permission flow over a shared PermissionsState obtained from
 * PermissionsProvider. updateState and loadState refresh that state and publish either a complete
 * view or a progress view through the state LiveData. handleProgressView then sends the current
 * step to exactly one of three channels: granted, confirmation, or the permission list to request.
 * showRationaleOrSettings reads the last published list and marks it as needing settings when no
 * rationale is due. The backing MutableLiveData objects and the PermissionsState are created
 * lazily, and the read-only LiveData fields are bound to them at construction.
 */
package com.pritario.permission

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanretro.symlog.SymLog

class PermissionViewModel : ViewModel() {

    /**
     * The PermissionsState is created on first use of permissionsState, so PermissionsProvider
     * must be ready before any method that touches the state runs.
     */
    private val permissionsStateLazy = lazy { createPermissionsState() }
    private val stateLiveDataLazy = lazy { createStateLiveData() }
    /**
     * Reading stateLiveDataMutable here forces its lazy during construction. This works only
     * because stateLiveDataLazy is declared above, since property initializers run in declaration
     * order.
     */
    private val stateLiveData: LiveData<PermissionsState.State> = stateLiveDataMutable
    private val permissionListLazy = lazy { createPermissionListLiveData() }
    private val grantedLazy = lazy { createGrantedLiveData() }
    private val confirmationLazy = lazy {
        createConfirmationLiveData()
    }
    /**
     * The same ordering rule holds for these three fields: their lazies must stay declared above
     * them.
     */
    private val permissionList: LiveData<List<String>> = permissionListMutable
    private val granted: LiveData<String> = grantedMutable
    private val confirmation: LiveData<String> = confirmationMutable
    private val permissionsState: PermissionsState
        get() = permissionsStateLazy.value

    private fun createPermissionsState(): PermissionsState {
        return PermissionsProvider.getInstance().createPermissionsState()
    }

    private fun createConfirmationLiveData(): MutableLiveData<String> {
        return MutableLiveData()
    }

    private fun createPermissionListLiveData(): MutableLiveData<List<String>> {
        return MutableLiveData()
    }

    private fun createGrantedLiveData(): MutableLiveData<String> {
        return MutableLiveData()
    }

    private fun createStateLiveData(): MutableLiveData<PermissionsState.State> {
        return MutableLiveData()
    }

    private fun setPermissionList(permissions: List<String>) {
        permissionListMutable.value = permissions
    }

    private fun setGranted(permission: String) {
        grantedMutable.value = permission
    }

    private val confirmationMutable: MutableLiveData<String>
        get() {
            return confirmationLazy.value
        }

    private val permissionListMutable: MutableLiveData<List<String>>
        get() {
            return permissionListLazy.value
        }

    private val grantedMutable: MutableLiveData<String>
        get() {
            return grantedLazy.value
        }

    private fun updatePermissionsState(permissions: List<String>) {
        permissionsState.markSettingsNeeded(permissions)
    }

    private fun setConfirmation(permission: String) {
        confirmationMutable.value = permission
    }

    private val stateLiveDataMutable: MutableLiveData<PermissionsState.State>
        get() {
            return stateLiveDataLazy.value
        }

    fun getStateLiveData(): LiveData<PermissionsState.State> {
        return stateLiveData
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return PermissionsProvider.getInstance().permissionsChecker.isGranted(permission)
    }

    fun handleProgressView(progressView: ProgressView) {
        val permissionData = progressView.permissionRationalData
        // An empty group throws IllegalArgumentException. Only the first permission of the group
        // is checked for grant and sent to the confirmation channel.
        require(permissionData.permissionGroup.isNotEmpty()) { "Permission list does not have any permission" }
        // Granted takes precedence over confirmation, and the whole group is published only when
        // neither applies. For example, group [A, B] with A not granted and showProgress false
        // publishes [A, B].
        if (isPermissionGranted(permissionData.permissionGroup[0])) {
            setGranted(permissionData.permissionGroup[0])
            return
        }

        if (progressView.showProgress) {
            setConfirmation(permissionData.permissionGroup[0])
            return
        }
        setPermissionList(permissionData.permissionGroup)
    }

    fun refresh(context: Context) {
        // The current step is skipped before refreshing, so the following loadState reports the
        // next step.
        permissionsState.skipCurrent()
        updateState(context)
    }

    fun updateState(context: Context) {
        // loadState refreshes from the context first, so the published view reflects the current
        // grant status.
        when (val state = loadState(context)) {
            is PermissionsState.Complete -> stateLiveDataMutable.value =
                PermissionsProvider.getInstance().createCompleteView(state.listOfStepState.map { it.status })
            is PermissionsState.InProgress -> {
                stateLiveDataMutable.value = PermissionsProvider.getInstance().createProgressView(
                    state.listOfStepState.map { it.status },
                    state.permission.permissionRationalData,
                    state.permission.stepState.requestedByFlowAtleastOnce
                )
            }
        }
    }

    fun getConfirmation(): LiveData<String> {
        return confirmation
    }

    /**
     * Refreshes and then reads, so callers always get a state rebuilt from the given context.
     */
    fun loadState(context: Context): PermissionsState.State {
        permissionsState.refreshStates(context)
        return permissionsState.state
    }

    fun getPermissionList(): LiveData<List<String>> {
        return permissionList
    }

    fun requestPermissions(context: Context, requestedPermissions: Array<PermissionRationalData>) {
        // Adds the requested permissions to the shared state; updateState must be called
        // afterwards to publish a view.
        permissionsState.addPermissions(context, requestedPermissions)
    }

    fun clearPermissions() {
        // Flags the shared state as ended early.
        permissionsState.setPremature()
    }

    fun getGranted(): LiveData<String> {
        return granted
    }

    fun finishProgress(context: Context) {
        when (val state = loadState(context)) {
            is PermissionsState.Complete -> {
                // completed
            }
            is PermissionsState.InProgress -> {
                // This mutates the rational data held by the current step, so the flag stays false
                // for later views built from it. The resulting view goes straight to
                // handleProgressView instead of being published to the state observers.
                state.permission.permissionRationalData.showConfirmationDialog = false
                handleProgressView(PermissionsProvider.getInstance().createProgressView(
                    state.listOfStepState.map { it.status },
                    state.permission.permissionRationalData,
                    state.permission.stepState.requestedByFlowAtleastOnce
                )
                )
            }
        }

    }

    fun stopFlow() {
        // Marks the current step as needing the settings screen.
        permissionsState.goToSettingsForCurrent()
    }

    fun showRationaleOrSettings(activity: AppCompatActivity) {
        // Uses the last list published by handleProgressView. With no list yet, the condition is
        // false and the else branch runs.
        if (permissionListMutable.value?.toTypedArray()?.let {
                PermissionsProvider.getInstance().rationaleChecker.shouldShowRationale(activity, *it)
            } == true
        ) {
            SymLog.d(
                "PermissionViewModel",
                "showRational " + permissionListMutable.value + " "
            )
        } else {
            SymLog.d(
                "PermissionViewModel",
                "gotoAppSettings:  " + permissionListMutable.value + " "
            )
            // Records the listed permissions as needing settings in the shared state.
            permissionListMutable.value?.let { updatePermissionsState(it) }
        }
    }

    companion object

}
