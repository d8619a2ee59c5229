/*
 * Whether one permission is granted and what the user last did about it (asked for it, skipped
 * it, or nothing yet).
 */
package com.pritario.permission.unified

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionStatus(val isGranted: Boolean, val userAction: UserAction) : Parcelable {
    enum class UserAction { NONE, REQUESTED, SKIPPED }

    companion object {
        fun create() = PermissionStatus(isGranted = false, userAction = UserAction.NONE)

        fun fromGranted(isGranted: Boolean) = PermissionStatus(isGranted, UserAction.NONE)
    }
}
