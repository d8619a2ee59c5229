/*
 * Runs a one-shot authentication screen. onCreate reads the required configuration extra, titles
 * the screen with the feature name, and asks the manager which authentication type can be used
 * right now. It then shows the PIN or biometric fragment, or finishes at once with a NOT_SET_UP
 * error when none is usable. Results reported through onAuthenticationResult, including back
 * presses, are packed into an "extra_result" extra and the activity finishes.
 */
package com.evtevo.authenticator.authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.biometric.BiometricPrompt
import com.evtevo.authenticator.R

/**
 * Activity that authenticates the user before a feature is used and returns the authentication result
 * back to the caller.
 */
open class SecondaryAuthenticationActivity : AuthenticationBaseActivity(), AuthenticationCallback {

	//<editor-fold desc="Members">

	private lateinit var configuration: SecondaryAuthenticationConfiguration

	//</editor-fold desc="Members">

	//<editor-fold desc="Helpers">

	/**
	 * Creates the [BiometricsAuthenticationFragment] instance.
	 * @param configuration Fragment configuration.
	 * @return Instance of [BiometricsAuthenticationFragment].
	 */
	private fun createBiometricFragment(configuration: SecondaryAuthenticationConfiguration?): BiometricsAuthenticationFragment {
		// A null configuration gives null arguments to newInstance. Otherwise both titles are
		// formatted with featureName, a missing icon falls back to ic_feature_default, and a
		// missing confirmation flag becomes false.
		val args = configuration?.run {
			BiometricsAuthenticationFragment.Arguments(
				title = getString(R.string.authentication_feature_title, featureName),
				image = featureIcon ?: R.drawable.ic_feature_default,
				biometricPrompt = BiometricsAuthenticationFragment.Arguments.BiometricPrompt(
					title = getString(R.string.biometric_prompt_title, featureName),
					subtitle = biometricPrompt?.subtitle,
					description = biometricPrompt?.description,
					negativeButtonText = biometricPrompt?.negativeButtonText,
					isConfirmationRequired = biometricPrompt?.isConfirmationRequired ?: false
				)
			)
		}
		return BiometricsAuthenticationFragment.newInstance(args)
	}

	/**
	 * Creates the [PINAuthenticationFragment] instance.
	 * @param configuration Fragment configuration.
	 * @return Instance of [PINAuthenticationFragment].
	 */
	private fun createPinFragment(configuration: SecondaryAuthenticationConfiguration?): PINAuthenticationFragment {
		// A null configuration passes null arguments here too. Unlike the biometric path, a null
		// featureIcon is passed through unchanged.
		return PINAuthenticationFragment.newInstance(configuration?.run {
			PINAuthenticationFragment.Arguments(featureIcon, R.string.pin_authentication_title)
		})
	}

	/**
	 * Starts user authentication based on available authentication type.
	 * @param configuration Configuration of the feature to execute.
	 */
	private fun startAuthentication(configuration: SecondaryAuthenticationConfiguration) {
		// The manager reports None unless the stored preference is usable on this device now. A
		// user who chose biometrics and later removed every enrolled biometric ends up in the
		// NOT_SET_UP branch, not in a fragment.
		when (authenticationManager.getAvailableAuthType()) {
			SecondaryAuthenticationType.None -> {
				finishWithResult(this, SecondaryAuthenticationResult.Error.GeneralError(
					SecondaryAuthenticationResult.Error.GeneralError.GeneralErrorCode.NOT_SET_UP)
				)
			}
			SecondaryAuthenticationType.Pin -> showFragment(createPinFragment(configuration))
			SecondaryAuthenticationType.Biometric -> showFragment(createBiometricFragment(configuration))
		}
	}

	/**
	 * Set this activity title with the feature name.
	 */
	private fun setFeatureTitle(configuration: SecondaryAuthenticationConfiguration?) {
		configuration?.let {
			setToolbarTitle(it.featureName)
		}
	}

	//</editor-fold desc="Helpers">

	//<editor-fold desc="Override Base Class">
	override fun onBackPressed() {
		// Cancellation is reported as the error type of the method in use. For example, PIN gives
		// PinError CANCELED, biometrics gives BiometricError with ERROR_USER_CANCELED, and None
		// gives INTERNAL_ERROR. The base back behavior is not invoked; the activity finishes
		// through onAuthenticationResult instead.
		val result = when (SecondaryAuthenticationManager(this).getAvailableAuthType()) {
			SecondaryAuthenticationType.None -> SecondaryAuthenticationResult.Error.GeneralError(
				SecondaryAuthenticationResult.Error.GeneralError.GeneralErrorCode.INTERNAL_ERROR)
			SecondaryAuthenticationType.Pin -> SecondaryAuthenticationResult.Error.PinError(
				SecondaryAuthenticationResult.Error.PinError.PinErrorCode.CANCELED)
			SecondaryAuthenticationType.Biometric -> SecondaryAuthenticationResult.Error.BiometricError(
				BiometricPrompt.ERROR_USER_CANCELED)
		}
		onAuthenticationResult(result)
	}
	//</editor-fold desc="Override Base Class">

	//<editor-fold desc="Base Activity Events">
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_secondary_authentication)

		// The configuration extra is mandatory. If the caller omits "extra_key_configuration", the
		// !! throws and creation fails before any authentication starts.
		configuration = intent.getParcelableExtra("extra_key_configuration")!!
		setFeatureTitle(configuration)
		startAuthentication(configuration)
	}
	//</editor-fold desc="Base Activity Events">

	//<editor-fold desc="Authentication Callback">

	override fun onAuthenticationResult(result: SecondaryAuthenticationResult) {
		// The result code is always RESULT_OK, so the caller must inspect the
		// SecondaryAuthenticationResult under "extra_result" to tell success from failure.
		val intent = Intent()
		intent.putExtra("extra_result", result)
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	//</editor-fold desc="Authentication Callback">
}
