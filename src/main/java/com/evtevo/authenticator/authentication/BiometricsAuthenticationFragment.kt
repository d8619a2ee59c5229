/*
 * Runs a biometric prompt described by parcelled Arguments and reports the outcome to the hosting
 * activity. newInstance stores the Arguments and onCreate reads them back; onViewCreated then
 * fills in the title and image. Every resume and every button tap starts a new prompt, tied to a
 * crypto object when the manager can create one. The inner callback turns successes and
 * non-recoverable errors into SecondaryAuthenticationResult values for the activity.
 * Cancellations, missing hardware, missing enrollment and timeouts are only logged, leaving the
 * user on this screen to retry.
 */
package com.evtevo.authenticator.authentication

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import com.pritario.analytics.trackScreenView
import com.evtevo.authenticator.LH
import com.evtevo.authenticator.R
import kotlinx.parcelize.Parcelize

internal class BiometricsAuthenticationFragment : Fragment(R.layout.fragment_biometrics_authentication) {

    @Parcelize
    data class Arguments(val title: String, val image: Int, val biometricPrompt: BiometricPrompt) : Parcelable {
        @Parcelize
        data class BiometricPrompt(
            val title: String,
            val subtitle: String?,
            val description: String?,
            val negativeButtonText: String?,
            val isConfirmationRequired: Boolean
        ) : Parcelable
    }

    /**
     * Set in onCreate. This requires that newInstance was given non-null Arguments; otherwise
     * requireArguments or the !! throws.
     */
    private lateinit var arguments: Arguments

    /**
     * A single callback instance serves every prompt this fragment shows.
     */
    private val authenticationCallback = AuthenticationCallback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments = requireArguments().getParcelable("EXTRA_ARGUMENTS")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.biometrics_title).text = arguments.title
        view.findViewById<ImageView>(R.id.biometrics_image).setImageResource(arguments.image)
        view.findViewById<Button>(R.id.biometrics_authenticate_button).setOnClickListener(::onAuthenticateClick)
        Provider.getAnalyticsDispatcher().trackScreenView("authenticator:biometrics authentication")
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on each resume, the prompt reappears automatically whenever the
        // fragment comes back to the foreground.
        authenticate()
    }

    private fun onAuthenticateClick(view: View) = authenticate()

    private fun authenticate() {
        // A fresh manager is built for each attempt. A null crypto object selects the plain
        // authenticate overload below.
        val cryptoObject = Provider.createSecondaryAuthenticationManager(requireContext()).createCryptoObject()
        val biometricPrompt = Provider.createBiometricPrompt(fragment = this, callback = authenticationCallback)
        
        if (cryptoObject != null) {
            LH.authenticationLog.info("Authenticating with CryptoObject")
            biometricPrompt.authenticate(buildPromptInfo(), cryptoObject)
        } else {
            LH.authenticationLog.info("Authenticating without CryptoObject")
            biometricPrompt.authenticate(buildPromptInfo())
        }
    }

    private fun buildPromptInfo(): BiometricPrompt.PromptInfo {
        val builder = Provider.createPromptInfoBuilder()

        with(arguments.biometricPrompt) {
            builder.setTitle(title)
            builder.setSubtitle(subtitle)
            builder.setDescription(description)
            // PromptInfo requires a negative button label when only biometric authenticators are
            // allowed, so a default string fills in when none was passed.
            builder.setNegativeButtonText(negativeButtonText ?: getString(R.string.biometrics_negative_button))
            builder.setConfirmationRequired(isConfirmationRequired)
            // Only strong (Class 3) biometrics are allowed, which is the class BiometricPrompt
            // accepts for crypto-based authentication.
            builder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }

        return builder.build()
    }

    private inner class AuthenticationCallback : BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationError(errorCode: Int, errorString: CharSequence) {
            super.onAuthenticationError(errorCode, errorString)

            LH.authenticationLog.info("onAuthenticationError errorCode=[$errorCode], errorString=[$errorString]")

            // Only the listed codes are treated as recoverable and merely logged. Any other code,
            // for example ERROR_LOCKOUT, becomes a BiometricError carrying that raw code.
            when (errorCode) {
                BiometricPrompt.ERROR_USER_CANCELED,
                BiometricPrompt.ERROR_CANCELED,
                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> LH.authenticationLog.info("User canceled authentication dialog")

                BiometricPrompt.ERROR_HW_UNAVAILABLE -> LH.authenticationLog.info("Biometric hardware is currently unavailable")

                BiometricPrompt.ERROR_HW_NOT_PRESENT -> LH.authenticationLog.info("Device doesn't have biometric hardware")

                BiometricPrompt.ERROR_NO_BIOMETRICS -> LH.authenticationLog.info("User has no biometrics enrolled")

                BiometricPrompt.ERROR_TIMEOUT -> LH.authenticationLog.info("User did not authenticate in time")

                else -> notifyResult(SecondaryAuthenticationResult.Error.BiometricError(errorCode))
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)

            // A prompt started without a crypto object returns a result with a null cryptoObject,
            // so such a prompt always ends in the error branch.
            if (result.cryptoObject != null) {
                LH.authenticationLog.info("Authentication succeeded with CryptoObject")
                notifyResult(SecondaryAuthenticationResult.Success(SecondaryAuthenticationType.Biometric))
            } else {
                LH.authenticationLog.warn("Security warning: Authentication attempt succeeded without CryptoObject - possible bypass attempt detected")
                // Treat this as an error since no crypto-based authentication validation occurred
                notifyResult(SecondaryAuthenticationResult.Error.BiometricError(BiometricPrompt.ERROR_SECURITY_UPDATE_REQUIRED))
            }
        }

        private fun notifyResult(result: SecondaryAuthenticationResult) {
            // activity is null once the fragment is detached, and in that case the result is
            // dropped.
            activity?.deliverResult(result)
        }
    }

    companion object {

        fun newInstance(arguments: Arguments?) =
            BiometricsAuthenticationFragment().apply {
                // The key must match the one onCreate reads. A null argument leaves the fragment
                // without a bundle, which makes onCreate throw.
                if (arguments != null) {
                    setArguments(Bundle().apply {
                        putParcelable("EXTRA_ARGUMENTS", arguments)
                    })
                }
            }
    }
}
