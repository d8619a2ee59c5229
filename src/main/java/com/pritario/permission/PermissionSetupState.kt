package com.pritario.permission

import android.os.Parcelable
import com.avast.android.ui.view.StepProgressBar
import kotlinx.parcelize.Parcelize

/**Setup state of a permission*/
@Parcelize
data class PermissionSetupState(
    /**requested permissions*/
    val permission: List<String>,
    /**step state of the permission*/
    var status: StepProgressBar.StepState,
    /**whether the permission was requested and granted by the flow*/
    var requestedAndGrantedByFlow: Boolean,
    /**whether the permission was requested by the flow at least once*/
    var requestedByFlowAtleastOnce: Boolean
) : Parcelable
