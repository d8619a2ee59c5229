/*
 * A PermissionView that privately holds the list of step states it is built from.
 */
package com.pritario.permission

import com.avast.android.ui.view.StepProgressBar.StepState

class CompleteView(
    private val listOfStepState: List<StepState>
) : PermissionView
