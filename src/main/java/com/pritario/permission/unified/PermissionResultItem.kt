/*
 * Pairs a list of permission names with the single PermissionStatus they share, as a parcelable
 * item.
 */
package com.pritario.permission.unified

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionResultItem private constructor(
    val permissions: List<String>,
    val status: PermissionStatus,
) : Parcelable {
    class Builder {
        private var permissions: List<String> = emptyList()
        /**
         * If setPermissionsAndStatus is never called, build gives an empty list with the status
         * from PermissionStatus.create().
         */
        private var status = PermissionStatus.create()

        fun build(): PermissionResultItem {
            return PermissionResultItem(permissions, status)
        }

        /**
         * Both values are replaced together, so a list and its status are always set as a pair.
         */
        fun setPermissionsAndStatus(
            permissions: List<String>,
            status: PermissionStatus,
        ): Builder {
            this.permissions = permissions
            this.status = status
            return this
        }
    }
}
