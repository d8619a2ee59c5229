package com.pritario.permission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * result of the permission setup
 * */
@Parcelize
data class PermissionResult(
    /**
     * setup state of each permission
     * */
    val permissionsSetupStates: List<PermissionSetupState>,
    /**
     * true if the permission setup was completed prematurely
     * */
    val wasPermissionSetupCompletedPrematurely: Boolean
) : Parcelable
