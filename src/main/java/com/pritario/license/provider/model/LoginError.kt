/*
 * Describes the ways a login can fail as a closed, parcelable set of cases, so a failure can be
 * passed between Android components in a Bundle or Intent and matched exhaustively with when. Data
 * classes carry the social login type or an integer code, while cases with no detail are single
 * data object instances.
 */
package com.pritario.license.provider.model

import android.os.Parcelable
import com.pritario.license.provider.RegisteredLicenseProvider
import kotlinx.parcelize.Parcelize

/**
 * Indicates why the login flow failed.
 */
@Parcelize
sealed class LoginError : Parcelable {

    /**
     * A social login attempt was completed, but no email address was returned.
     *
     * @param socialLoginType the social login that returned no email address
     */
    @Parcelize data class EmailMissing(val socialLoginType: RegisteredLicenseProvider.SocialLoginType): LoginError()

    /**
     * The attempted login has succeeded, but the username is not verified.
     *
     * @param socialLoginType the social login that was completed, or null if the password login was performed
     */
    @Parcelize data class NotVerified(val socialLoginType: RegisteredLicenseProvider.SocialLoginType?): LoginError()

    /**
     * The SDK encountered an error while attempting to connect the credentials with a user.
     *
     * @param code The reason for the login error, in the form of an integer.
     */
    @Parcelize data class Unknown(val code: Int): LoginError()

    /**
     * Attempted to log in using a user name and password, but the login credentials were not accepted.
     */
    @Parcelize data object InvalidCredentials : LoginError()

    /**
     * Carries no detail, so callers match it by type alone, the same way as InvalidCredentials.
     */
    @Parcelize data object GooglePlayServicesError: LoginError()
}
