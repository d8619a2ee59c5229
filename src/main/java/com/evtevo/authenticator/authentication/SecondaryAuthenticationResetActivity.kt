/*
 * Runs a reset of the app's secondary authentication, which is either a biometric check or a PIN.
 * onCreate reads the reset configuration and then checks the user with the fragment for the
 * currently stored auth type. The fragments report back through the ResetCallBack methods.
 * onResetResult moves a successful check on to the biometric reset screen. onResetError falls back
 * to biometric reset or PIN setup. onResetComplete saves the new type and PIN, sends a "setup
 * complete" analytics event and returns the result in the activity's result intent.
 */
package com.evtevo.authenticator.authentication

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.evtevo.authenticator.R

class SecondaryAuthenticationResetActivity : AuthenticationBaseActivity(),
    ResetCallBack, AuthenticationCallback {

    /**
     * Assigned in onCreate. buildHashtags, showSetupFragment and onResetResult all read it, so
     * they must only run after onCreate.
     */
    private lateinit var configuration: SecondaryAuthenticationResetConfiguration

    /**
     * Builds the analytics tag string. For example, type Pin on a device with fingerprint hardware
     * but no biometric enrollment gives "#PINAuthType #DeviceHasFingerprintHardware". Type None
     * adds no type tag.
     */
    private fun buildHashtags(type: SecondaryAuthenticationType): String {
        val hashtags: MutableList<String> = mutableListOf()
        when (type) {
            SecondaryAuthenticationType.Biometric -> {
                hashtags.add("#BiometricAuthType")
            }
            SecondaryAuthenticationType.Pin -> {
                hashtags.add("#PINAuthType")
            }
            SecondaryAuthenticationType.None -> {
            }
        }

        if (hasFaceHardware()) hashtags.add("#DeviceHasFaceAuthenticationHardware")
        if (hasFingerprintHardware()) hashtags.add("#DeviceHasFingerprintHardware")
        if (isBiometricEnrolled()) hashtags.add("#UserIsEnrolledInBiometrics")

        // Purpose tags from the configuration are appended only when present; a null value
        // contributes an empty string.
        return (hashtags.joinToString(" ") + (configuration.purposeHashTags?.let {
            " $it"
        } ?: "")).trim()
    }

    private fun createBiometricsFragment(configuration: SecondaryAuthenticationConfiguration?): BiometricsAuthenticationFragment {
        // A null configuration gives the fragment null arguments. Otherwise both titles are
        // formatted with featureName, a missing icon falls back to a default drawable, and
        // confirmation defaults to false when no prompt settings exist.
        val arguments =
            if (configuration != null) BiometricsAuthenticationFragment.Arguments(
                title = getString(R.string.stringThirteenth, configuration.featureName),
                image = configuration.featureIcon ?: R.drawable.drawableSecond,
                biometricPrompt =
                BiometricsAuthenticationFragment.Arguments.BiometricPrompt(
                    title = getString(R.string.stringTenth, configuration.featureName),
                    subtitle = configuration.biometricPrompt?.subtitle,
                    description = configuration.biometricPrompt?.description,
                    negativeButtonText = configuration.biometricPrompt?.negativeButtonText,
                    isConfirmationRequired = configuration.biometricPrompt?.isConfirmationRequired
                        ?: false
                )
            ) else null
        return BiometricsAuthenticationFragment.newInstance(arguments)
    }

    private fun createPinFragment(configuration: SecondaryAuthenticationConfiguration?): PINAuthenticationFragment {
        // Unlike the biometric path, featureIcon is passed through as is and may be null.
        val arguments =
            if (configuration != null) PINAuthenticationFragment.Arguments(
                image = configuration.featureIcon,
                text = R.string.stringTwentyFirst
            ) else null
        return PINAuthenticationFragment.newInstance(arguments)
    }

    private fun hasFaceHardware(): Boolean {
        // The face feature is queried by its system feature string rather than a PackageManager
        // constant.
        return packageManager.hasSystemFeature("android.hardware.biometrics.face")
    }

    private fun hasFingerprintHardware(): Boolean {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
    }

    private fun showAuthFragment(
        configuration: SecondaryAuthenticationConfiguration?
    ) {
        // Chooses the verification screen from the stored auth type. With None there is nothing to
        // verify, so the activity ends with a NOT_SET_UP error.
        when (authenticationManager.getAvailableAuthType()) {
            SecondaryAuthenticationType.Biometric -> {
                showFragment(createBiometricsFragment(configuration))
            }
            SecondaryAuthenticationType.Pin -> {
                showFragment(createPinFragment(configuration))
            }
            SecondaryAuthenticationType.None -> {
                onAuthenticationResult(
                    SecondaryAuthenticationResult.Error.GeneralError(
                        errorCode = SecondaryAuthenticationResult.Error.GeneralError.GeneralErrorCode.NOT_SET_UP
                    )
                )
            }
        }
    }

    private fun showSetupFragment(type: SecondaryAuthenticationType, messageResId: Int) {
        // The biometric reset screen appears only when the user is enrolled in biometrics and the
        // requested type is Biometric. Every other case, including Biometric without enrollment,
        // goes to PIN setup, titled from messageResId.
        val canBiometricAuthenticate = authenticationManager.isBiometricAvailable()
        if (canBiometricAuthenticate && type == SecondaryAuthenticationType.Biometric) {
            setToolbarTitle(configuration.featureName)

            val fragment = BiometricsResetFragment.newInstance(
                BiometricsResetFragment.Arguments(
                    configuration.featureName,
                    authenticationManager.getAvailableAuthType(),
                    authenticationManager.isBiometricAvailable()
                )
            )
            showFragment(fragment)
        } else {
            val messageText = getString(messageResId)
            setToolbarTitle(messageText)
            val fragment =
                PINSetupFragment.newInstance(
                    PINSetupFragment.Arguments(
                        configuration.featureIcon,
                        applicationContext.getString(R.string.stringTwentyFifth),
                        true
                    )
                )
            showFragment(fragment)
        }
    }

    private fun trackSetupComplete(type: SecondaryAuthenticationType) {
        val hashtags = buildHashtags(type)

        Provider.getAnalyticsDispatcher().logEvent(
            "authenticator:setup complete", mapOf(
                "hashtags" to hashtags
            )
        )
    }

    /**
     * Records the result and fires analytics but does not close the activity, so every caller
     * calls finish() right after.
     */
    private fun finishWithResult(
        type: SecondaryAuthenticationType,
        result: SecondaryAuthenticationResult
    ) {
        trackSetupComplete(type)

        val resultIntent = Intent()
        resultIntent.putExtra("extra_result", result)
        setResult(RESULT_OK, resultIntent)
    }

    private fun isBiometricEnrolled(): Boolean {
        return authenticationManager.isBiometricAvailable()
    }

    /**
     * Back press reports a CANCELED PinError with type None. It still goes through
     * finishWithResult, so the setup complete event is sent.
     */
    override fun onBackPressed() {
        finishWithResult(
            SecondaryAuthenticationType.None,
            SecondaryAuthenticationResult.Error.PinError(
                SecondaryAuthenticationResult.Error.PinError.PinErrorCode.CANCELED
            )
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layoutFirst)

        // The !! throws if the launching intent carries no configuration, so the caller must
        // always supply it.
        configuration =
            intent.getParcelableExtra<SecondaryAuthenticationResetConfiguration>(
                "extra_key_configuration"
            )!!

        setToolbarTitle(configuration.featureName)
        // purposeHashTags is dropped here because only buildHashtags uses it.
        showAuthFragment(
            SecondaryAuthenticationConfiguration(
                featureName = configuration.featureName,
                featureIcon = configuration.featureIcon,
                biometricPrompt = configuration.biometricPrompt
            )
        )
    }

    /**
     * Called by a fragment when the reset cannot go on as is; the user is sent to set up newType.
     */
    override fun onResetError(newType: SecondaryAuthenticationType, messageResId: Int) {
        showSetupFragment(newType, messageResId)
    }

    override fun onResetComplete(
        authType: SecondaryAuthenticationType,
        result: SecondaryAuthenticationResult,
        data: Bundle
    ) {
        // On success a PIN is saved only for type Pin, and data must then hold "key_pin" or the !!
        // throws. After that the new type is stored. Any other result clears the stored type to
        // None.
        when (result) {
            is SecondaryAuthenticationResult.Success -> {
                if (authType == SecondaryAuthenticationType.Pin) {
                    Provider.createPINManager(applicationContext)
                        .savePin(data.getString("key_pin")!!)
                }
                authenticationManager.setSetupAuthType(authType)
            }
            else -> {
                authenticationManager.setSetupAuthType(SecondaryAuthenticationType.None)
            }
        }

        finishWithResult(authType, result)
        finish()
    }

    /**
     * A successful check leads to the biometric reset screen built from the current type and
     * enrollment. Any other result is returned directly and the activity finishes, with no
     * analytics event.
     */
    override fun onAuthenticationResult(result: SecondaryAuthenticationResult) {
        when (result) {
            is SecondaryAuthenticationResult.Success -> {
                val fragment = BiometricsResetFragment.newInstance(
                    BiometricsResetFragment.Arguments(
                        configuration.featureName,
                        authenticationManager.getAvailableAuthType(),
                        authenticationManager.isBiometricAvailable()
                    )
                )
                showFragment(fragment)
            }
            else -> {
                val resultIntent = Intent()
                resultIntent.putExtra("extra_result", result)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
    }
}
