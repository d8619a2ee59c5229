/*
 * Pairs one permission with the description shown for it in a vertical list and the message shown
 * if it is denied, and can be written into a Parcel. Equality comes from the data class, and
 * hashCode hashes the same three values.
 */
package com.pritario.permission.unified.rationale

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Objects

/**
 * Rationale item. Represents a permission in a list of permissions.
 *
 * @property permissionItem Item to bind, see [PermissionItem].
 * @property description Description for permission element displayed in the vertical list.
 * @property denialMessage Message to be displayed on denial.
 */
@Parcelize
data class VerticalListRationaleItem(
    val permissionItem: PermissionItem,
    val description: CharSequence,
    val denialMessage: CharSequence,
) : Parcelable {

    override fun hashCode(): Int = Objects.hash(permissionItem, description, denialMessage)

    class Builder {
        private var permissionItem: PermissionItem? = null
        private var description: CharSequence = ""
        private var denialMessage: CharSequence = ""

        fun setPermissionItem(permissionItem: PermissionItem) =
            apply { this.permissionItem = permissionItem }

        fun setDescription(description: CharSequence) = apply { this.description = description }

        fun setDenialMessage(denialMessage: CharSequence) =
            apply { this.denialMessage = denialMessage }

        // requireNotNull throws IllegalArgumentException when setPermissionItem was never called.
        // description and denialMessage fall back to empty text if they were not set.
        fun build() = VerticalListRationaleItem(
            permissionItem = requireNotNull(permissionItem) { "permissionItem must not be null" },
            description = description,
            denialMessage = denialMessage
        )
    }
}
