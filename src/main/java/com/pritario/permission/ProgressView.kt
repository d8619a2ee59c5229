/*
 * Carries the step list, current rationale and progress-bar flag for rendering.
 */
package com.pritario.permission

internal class ProgressView(
    val listOfStepState: List<PermissionSetupState>,
    val permissionRationalData: PermissionRationalData,
    val showProgress: Boolean,
) : PermissionView
