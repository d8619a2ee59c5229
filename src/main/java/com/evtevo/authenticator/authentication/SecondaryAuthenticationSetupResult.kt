/*
 * Models the setup outcome as success with the chosen type, or as an error that is either a
 * cancellation or an internal failure. It is Parcelable so it can travel back in the result
 * intent.
 */
package com.evtevo.authenticator.authentication

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SecondaryAuthenticationSetupResult : Parcelable {

    @Parcelize
    data class Success(val authType: SecondaryAuthenticationType) : SecondaryAuthenticationSetupResult()

    @Parcelize
    data class Error(val errorCode: ErrorCode) : SecondaryAuthenticationSetupResult() {
        enum class ErrorCode {
            CANCELED,
            INTERNAL_ERROR
        }
    }
}
