package com.pritario.permission

class CompleteView(
    private val listOfStepState: List<StepState>
) : PermissionView
