/*
 * Pairs a list of permission names with a confirmation title and description, both empty by
 * default. The nested Builder collects the texts through chained setters that return the builder
 * via apply, and build passes them unchanged to the public constructor without checking them.
 */
package com.pritario.permission.unified.rationale

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Objects

@Parcelize
data class PermissionItem(
    val permissions: List<String>,
    val confirmTitle: CharSequence = "",
    val confirmDescription: CharSequence = ""
): Parcelable {

    override fun hashCode(): Int {
        // Covers all three properties, in line with the data-class equals.
        return Objects.hash(permissions, confirmTitle, confirmDescription)
    }

    /**
     * Builder class for constructing a [PermissionItem] instance.
     */
    class Builder(private val permissions: List<String>) {
        /**
         * Stays empty unless set, like the constructor default.
         */
        private var confirmTitle: CharSequence = ""
        private var confirmDescription: CharSequence = ""

        /**
         * Calling this again replaces the earlier title.
         */
        fun setConfirmTitle(confirmTitle: CharSequence) =
            apply { this.confirmTitle = confirmTitle }
        
        fun setConfirmDescription(confirmDescription: CharSequence) =
            apply { this.confirmDescription = confirmDescription }

        /**
         * Builds and returns an instance of [PermissionItem].
         *
         * @return The constructed [PermissionItem] object.
         */
        fun build() =
            PermissionItem(permissions, confirmTitle, confirmDescription)
    }
}
