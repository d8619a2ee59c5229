/*
 * Carries the step list, current rationale and progress-bar flag for rendering.
 */
package com.pritario.permission

import com.avast.android.ui.view.StepProgressBar

internal class ProgressView(
    val listOfStepState: List<StepProgressBar.StepState>,
    val permissionRationalData: PermissionRationalData,
    val showProgress: Boolean,
) : PermissionView
