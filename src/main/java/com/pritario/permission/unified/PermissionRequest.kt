/*
 * Describes one permission request as a parcelable value: the rationale to show, optional app bar
 * and exit confirmation settings, whether it can be dismissed, and an optional feature tag. The
 * constructor is private, so requests come from Builder. Builder takes the rationale up front and
 * defaults the rest to null or false. PermissionRequestContract carries the built request to
 * PermissionsActivity as an Intent extra.
 */
package com.pritario.permission.unified

import android.os.Parcelable
import com.pritario.permission.unified.rationale.PermissionRationale
import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionRequest private constructor(
    val rationale: PermissionRationale,
    val appBarConfig: PermissionAppBarConfig?,
    val exitConfirmation: ExitConfirmation?,
    val dismissible: Boolean,
    val featureTag: String?,
) : Parcelable {

    /**
     * Values are listed by position without field names.
     */
    override fun toString(): String {
        return "PermissionRequest($rationale, $appBarConfig, $exitConfirmation, $dismissible, $featureTag)"
    }

    class Builder(private val rationale: PermissionRationale) {

        private var appBarConfig: PermissionAppBarConfig? = null
        private var exitConfirmation: ExitConfirmation? = null
        /**
         * A request is not dismissible unless setDismissible(true) is called before build.
         */
        private var dismissible = false
        private var featureTag: String? = null

        fun setDismissible(dismissible: Boolean): Builder {
            this.dismissible = dismissible
            return this
        }

        /**
         * Each call makes a new request from the builder's current values, so build can be
         * repeated after further setters.
         */
        fun build(): PermissionRequest {
            return PermissionRequest(
                rationale = rationale,
                appBarConfig = appBarConfig,
                exitConfirmation = exitConfirmation,
                dismissible = dismissible,
                featureTag = featureTag,
            )
        }
    }
}
