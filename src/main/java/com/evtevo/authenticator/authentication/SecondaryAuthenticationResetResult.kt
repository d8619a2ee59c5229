/*
 * Describes what happens after a user replaces or first sets up a secondary authentication method,
 * as a parcelable sealed hierarchy. Success carries the chosen type. VerifyError covers a failed
 * identity check before a replacement, and SetupError covers a failed setup of the new method. The
 * companion converters build this type from either earlier step's result.
 */
package com.evtevo.authenticator.authentication

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Represents the result of one of the following actions,
 * depending on whether or not a user needs to go through verifying their identity:
 *
 * 1. Replacing a previous secondary authentication method
 * 2. Setting up a secondary authentication method for the first time
 */
sealed class SecondaryAuthenticationResetResult : Parcelable {

    /**
     * The user successfully replaced the previously set-up secondary authentication with this one
     * or the user successfully set up a secondary authentication method for the first time.
     *
     * @param authType the type of secondary authentication the user chose
     */
    @Parcelize
    data class Success(val authType: SecondaryAuthenticationType) : SecondaryAuthenticationResetResult()

    /**
     * The user was unable to replace their previously set-up secondary authentication due to errors during
     * the authentication verification process.
     *
     * @param type the type of authentication that encountered the error
     */
    sealed class VerifyError(private val type: SecondaryAuthenticationType) : SecondaryAuthenticationResetResult() {

        /**
         * The user was unable to replace their previous secondary authentication due to a general error.
         *
         * @param errorCode the specific error that occurred
         */
        @Parcelize
        data class GeneralError(
            private val errorCode: GeneralErrorCode
        ) : VerifyError(SecondaryAuthenticationType.None) {

            /**
             * Constant names here must match SecondaryAuthenticationResult's GeneralErrorCode,
             * because fromAuthenticationResult converts between them with valueOf on the name.
             */
            enum class GeneralErrorCode {
                NOT_SET_UP,
                INTERNAL_ERROR
            }
        }

        /**
         * The user was unable to replace their previous secondary authentication due to a PIN error.
         *
         * @param errorCode the specific error that occurred
         */
        @Parcelize
        data class PinError(
            private val errorCode: PinErrorCode
        ) : VerifyError(SecondaryAuthenticationType.Pin) {
            /**
             * Kept name-for-name with SecondaryAuthenticationResult's PinErrorCode: a constant
             * there with no twin here makes the conversion throw IllegalArgumentException.
             */
            enum class PinErrorCode {
                TOO_MANY_INCORRECT_ATTEMPTS,
                CANCELED
            }
        }

        /**
         * The user was unable to replace their previous secondary authentication due to a biometrics error.
         *
         * @param errorCode the specific error that occurred
         */
        @Parcelize
        data class BiometricError(
            private val errorCode: Int
        ) : VerifyError(SecondaryAuthenticationType.Biometric)
    }

    /**
     * The user was unable to set up a secondary authentication method due to errors encountered during
     * the setup process.
     *
     * @param errorCode the specific error that occurred
     */
    @Parcelize
    data class SetupError(private val errorCode: ErrorCode) : SecondaryAuthenticationResetResult() {

        /**
         * Filled by name from the setup result's error code in fromSetupResult, so every constant
         * name that code can hold must exist here.
         */
        enum class ErrorCode {
            CANCELED,
            INTERNAL_ERROR
        }
    }

    /**
     * Builders that let a reset flow reuse the outcome of its verification step or its setup step
     * as its own result.
     */
    companion object {
        /**
         * Converts a [SecondaryAuthenticationResult] to a compatible
         * [SecondaryAuthenticationResetResult]
         */
        fun fromAuthenticationResult(result: SecondaryAuthenticationResult): SecondaryAuthenticationResetResult {
            // The when is exhaustive over the sealed result, so adding a subclass there fails to
            // compile until a branch is added here. For example, a PinError holding CANCELED
            // becomes VerifyError.PinError(CANCELED), while a biometric code passes through as the
            // same Int.
            return when (result) {
                is SecondaryAuthenticationResult.Success -> Success(result.authType)
                is SecondaryAuthenticationResult.Error.PinError -> VerifyError.PinError(
                    VerifyError.PinError.PinErrorCode.valueOf(result.errorCode.name)
                )
                is SecondaryAuthenticationResult.Error.BiometricError -> VerifyError.BiometricError(result.errorCode)
                is SecondaryAuthenticationResult.Error.GeneralError ->
                    VerifyError.GeneralError(VerifyError.GeneralError.GeneralErrorCode.valueOf(result.errorCode.name))
            }
        }

        /**
         * Converts a [SecondaryAuthenticationSetupResult] to a compatible
         * [SecondaryAuthenticationResetResult]
         */
        fun fromSetupResult(result: SecondaryAuthenticationSetupResult): SecondaryAuthenticationResetResult {
            // Any setup failure becomes a SetupError with the same-named code, for instance
            // CANCELED to CANCELED, and success keeps the chosen authType.
            return when (result) {
                is SecondaryAuthenticationSetupResult.Success -> Success(result.authType)
                is SecondaryAuthenticationSetupResult.Error ->
                    SetupError(SetupError.ErrorCode.valueOf(result.errorCode.name))
            }
        }
    }
}
