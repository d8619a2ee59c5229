/*
 * Models the outcome of confirming an action with secondary authentication. Success names the
 * method used, and each parcelable Error subclass fixes its method type through the base
 * constructor and carries a failure code.
 */
package com.evtevo.authenticator.authentication

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * The result of a secondary authentication action
 * Success implies that the user successfully authorized the action
 * Error implies that something went wrong and the user was not able to authorize the action,
 * or something unexpected happened
 */
sealed class SecondaryAuthenticationResult : Parcelable {

    /**
     * The user successfully verified their identity using the specified authentication type
     *
     * @property authType the type of secondary authentication used for verification
     */
    @Parcelize
    data class Success(val authType: SecondaryAuthenticationType) : SecondaryAuthenticationResult()

    /**
     * The user did not verify their identity using their secondary authentication method
     *
     * @property type the type of authentication that encountered the error
     */
    sealed class Error(private val type: SecondaryAuthenticationType) : SecondaryAuthenticationResult() {

        /**
         * Tied to no particular method, so the base type is None.
         */
        @Parcelize
        data class GeneralError(val errorCode: GeneralErrorCode) : Error(SecondaryAuthenticationType.None) {

            enum class GeneralErrorCode {
                NOT_SET_UP,
                INTERNAL_ERROR
            }
        }

        @Parcelize
        data class PinError(val errorCode: PinErrorCode) : Error(SecondaryAuthenticationType.Pin) {

            /**
             * These names are looked up by
             * SecondaryAuthenticationResetResult.fromAuthenticationResult, so renaming one breaks
             * that conversion at run time.
             */
            enum class PinErrorCode {
                TOO_MANY_INCORRECT_ATTEMPTS,
                CANCELED
            }
        }

        /**
         * The Int code is carried unchanged, with no enum to constrain its range.
         */
        @Parcelize
        data class BiometricError(val errorCode: Int) : Error(SecondaryAuthenticationType.Biometric)
    }
}
