/*
 * Outcome of a license operation: Success, or Failure with an optional failure type and message.
 * Parcelable, so results travel in saved state and navigation arguments.
 */
package com.pritario.license.provider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class LicenseResult : Parcelable {

    @Parcelize
    data object Success : LicenseResult()

    /**
     * A failed operation. type tells what failed (null when unknown) and message carries detail
     * text for logs.
     */
    @Parcelize
    data class Failure(val type: Type? = null, val message: String? = null) : LicenseResult() {

        @Parcelize
        sealed class Type : Parcelable

        @Parcelize
        data class Network(val httpStatusCode: Int) : Type()

        @Parcelize
        data class Billing(val billingError: BillingError) : Type()

        @Parcelize
        data class Account(val error: LoginError) : Type()

        @Parcelize
        data object Auth : Type()

        @Parcelize
        data object MissingDetails : Type()

        @Parcelize
        data object NoLicense : Type()

        @Parcelize
        data object Overused : Type()

        @Parcelize
        data object Canceled : Type()

        @Parcelize
        data object InvalidReceipt : Type()

        @Parcelize
        data object Unknown : Type()
    }
}
