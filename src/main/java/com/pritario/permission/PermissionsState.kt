/*
 * Runs a list of permission groups through a step-by-step setup flow, where each step is PENDING,
 * IN_PROGRESS, SKIPPED or COMPLETE. addPermissions seeds the steps, getState reports or promotes
 * the current step, and the action methods change it. refreshStates re-checks the grants so that
 * getState can move on to the next step. The permissions list and the premature flag are the only
 * state these calls share.
 */
package com.pritario.permission

import android.content.Context
import com.avast.android.ui.view.StepProgressBar

/**
 * Holds the requested permissions and the step state of each one in the permission flow.
 */
internal class PermissionsState {

    sealed interface State

    data class InProgress(
        val listOfStepState: List<PermissionSetupState>,
        val permission: Permission,
    ) : State

    /**
     * isPremature is true only when setPremature was called, and then the step list is returned as
     * it stands, even with steps still pending.
     */
    data class Complete(
        val listOfStepState: List<PermissionSetupState>,
        val isPremature: Boolean = false,
    ) : State

    /**
     * stepState and shouldGotoSettings are changed in place by the methods below, so one instance
     * stays tied to its group for the whole flow.
     */
    data class Permission(
        val permissionRationalData: PermissionRationalData,
        var stepState: PermissionSetupState,
        var shouldGotoSettings: Boolean = false,
    )

    private val permissions = mutableListOf<Permission>()
    private var premature = false

    /**
     * Builds a new list on each read, but its elements are the same PermissionSetupState objects
     * that later calls mutate, so states already returned see those changes.
     */
    private val stepStates: List<PermissionSetupState>
        get() = permissions.map { it.stepState }

    private fun hasAnyPermission(context: Context, list: List<String>): Boolean {
        if (list.isNotEmpty()) {
            // The in-app check gets the whole group, while the out-of-app check gets only its
            // first entry. An empty group short-circuits to false and is never treated as granted.
            return PermissionsProvider.getInstance().createInApp().arePermissionsGranted(context, *list.toTypedArray()) ||
                PermissionsProvider.getInstance().createOutOfApp().isPermissionGranted(context, list[0])
        }
        return false
    }

    fun goToSettingsForCurrent() {
        // Marks the step in progress as requested by the flow
        permissions.firstOrNull { it.stepState.status == StepProgressBar.StepState.IN_PROGRESS }?.also { permission ->
            permission.stepState.apply {
                requestedAndGrantedByFlow = true
                // This flag feeds goToNextOnAction in refreshStates, so a step sent to settings
                // can later be completed or skipped instead of reset.
                requestedByFlowAtleastOnce = true
            }
        }
    }

    fun skipCurrent() {
        // Has no effect when no step is in progress. A skipped step stays SKIPPED on refresh
        // unless the rules in refreshStates complete it.
        permissions.firstOrNull { it.stepState.status == StepProgressBar.StepState.IN_PROGRESS }?.also { permission ->
            permission.stepState.status = StepProgressBar.StepState.SKIPPED
        }
    }

    fun refreshStates(context: Context) {
        permissions.forEach { permission ->
            val isPermissionGranted = hasAnyPermission(context, permission.permissionRationalData.permissionGroup)
            val wasSkipped = permission.stepState.status == StepProgressBar.StepState.SKIPPED
            // Example: the user is sent to settings, returns without granting, and
            // goToNextPermissionOnAction is true, so the step becomes SKIPPED instead of PENDING
            // and the flow moves on.
            val goToNextOnAction = permission.stepState.requestedByFlowAtleastOnce && permission.permissionRationalData.goToNextPermissionOnAction
            when {
                // A granted group completes unless the user skipped it without ever being sent to
                // settings by the flow. In that case the next branch keeps it SKIPPED.
                isPermissionGranted && (!wasSkipped || goToNextOnAction) -> permission.stepState.status = StepProgressBar.StepState.COMPLETE
                !isPermissionGranted && goToNextOnAction -> permission.stepState.status = StepProgressBar.StepState.SKIPPED
                wasSkipped -> permission.stepState.status = StepProgressBar.StepState.SKIPPED
                else -> {
                    // This also puts an ungranted IN_PROGRESS step back to PENDING. getState then
                    // promotes the first PENDING step again, which may be the same one.
                    permission.stepState.status = StepProgressBar.StepState.PENDING
                    permission.stepState.requestedAndGrantedByFlow = false
                }
            }
        }
    }

    fun getState(): State {
        return when {
            // Checked first, so a premature finish wins over any step still in progress or
            // pending.
            premature -> Complete(stepStates, premature)
            else -> {
                permissions.firstOrNull { it.stepState.status == StepProgressBar.StepState.IN_PROGRESS }?.let { permission ->
                    return InProgress(stepStates, permission)
                }

                // The first PENDING step in list order becomes current. Because no step was
                // IN_PROGRESS at this point, the lookup in the return finds exactly this step.
                permissions.firstOrNull { it.stepState.status == StepProgressBar.StepState.PENDING }?.also { permission ->
                    permission.stepState.status = StepProgressBar.StepState.IN_PROGRESS
                    return InProgress(stepStates, permissions.first { it.stepState.status == StepProgressBar.StepState.IN_PROGRESS })
                }

                return Complete(stepStates, false)
            }
        }
    }

    fun addPermissions(context: Context, requestedPermissions: Array<PermissionRationalData>) {
        // Appends on every call, so calling this twice with the same data duplicates the steps.
        // Groups already granted start as COMPLETE and are never offered.
        requestedPermissions.forEach { permissionData ->
            permissions.add(
                Permission(
                    permissionData,
                    PermissionSetupState(
                        permission = permissionData.permissionGroup,
                        status = if (hasAnyPermission(context, permissionData.permissionGroup)) {
                            StepProgressBar.StepState.COMPLETE
                        } else {
                            StepProgressBar.StepState.PENDING
                        },
                        requestedAndGrantedByFlow = false,
                        requestedByFlowAtleastOnce = false,
                    ),
                ),
            )
        }
    }

    fun markSettingsNeeded(permissionGroup: List<String>) {
        // Matches by list equality of the group contents. Only the first match is flagged, and an
        // unknown group is ignored.
        permissions.firstOrNull { it.permissionRationalData.permissionGroup == permissionGroup }?.let {
            it.shouldGotoSettings = true
        }
    }

    fun setPremature() {
        premature = true
    }
}
