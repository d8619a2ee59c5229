/*
 * Creates the analytics dispatcher, biometric prompts, the PIN manager and the secondary
 * authentication manager. Classes such as PINSetupFragment get these objects here instead of
 * building them directly.
 */
package com.evtevo.authenticator.authentication

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import com.pritario.analytics.AnalyticsDispatcher

/**
 * A factory class to get various object instances.
 */
object Provider {
    fun getAnalyticsDispatcher() = AnalyticsDispatcher.getInstance()

    fun createBiometricPrompt(
        fragment: Fragment,
        callback: BiometricPrompt.AuthenticationCallback
    ) = BiometricPrompt(fragment, callback)

    fun createPromptInfoBuilder() = BiometricPrompt.PromptInfo.Builder()

    internal fun createPINManager(context: Context) = PINManager(context)

    internal fun createSecondaryAuthenticationManager(context: Context) =
        SecondaryAuthenticationManager(context)
}
