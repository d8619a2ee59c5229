/*
 * How the account page opens: on the sign-in form or not, with sign-up offered or not, and which
 * profile fields it must collect. Built with AuthPage { startSignIn = ..; signUp = .. }.
 */
package com.pritario.license.provider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthPage(
    val startSignIn: Boolean,
    val signUp: Boolean,
    val requiredProfile: RequiredProfile? = null,
) : Parcelable {
    class Builder {
        var startSignIn: Boolean = false
        var signUp: Boolean = false
        var requiredProfile: RequiredProfile? = null

        fun build() = AuthPage(startSignIn, signUp, requiredProfile)
    }
}

fun AuthPage(initializer: AuthPage.Builder.() -> Unit): AuthPage =
    AuthPage.Builder().apply(initializer).build()
