/*
 * Parcelable outcome of a permission flow: the activity result code plus the items that Builder
 * collected.
 */
package com.pritario.permission.unified

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionResult private constructor(
    val permissionItems: List<PermissionResultItem>,
    val resultCode: Int,
) : Parcelable {
    class Builder(private val resultCode: Int) {
        private val permissionItems: MutableList<PermissionResultItem> = ArrayList()

        fun build(): PermissionResult {
            return PermissionResult(permissionItems = permissionItems, resultCode = resultCode)
        }

        /**
         * Items keep the order they were added, and duplicates are not filtered.
         */
        fun addItem(permissionResultItem: PermissionResultItem): Builder {
            permissionItems.add(permissionResultItem)
            return this
        }
    }
}
