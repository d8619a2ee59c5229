/*
 * Runs the setup flow for a second authentication step. It reads the configuration from the
 * launching intent and shows a biometric or PIN setup fragment. Those fragments call back through
 * SetupCallBack, either to switch type or to finish. On finish it stores the chosen type (or None
 * on failure), logs an analytics event with hashtags about the outcome and device, and returns the
 * result under "extra_result".
 */
package com.evtevo.authenticator.authentication

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.evtevo.authenticator.R
import com.pritario.analytics.AnalyticsDispatcher

internal open class SecondaryAuthenticationSetupActivity : AuthenticationBaseActivity(), SetupCallBack {

    /**
     * Set once in onCreate from the launching intent; reading it before then throws.
     */
    private lateinit var configuration: SecondaryAuthenticationSetupConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layoutFirst)
        // Throws if the activity was started without the configuration extra;
        // SetUpSecondaryAuthentication.createIntent always puts it under this key.
        configuration = intent.extras!!.getParcelable("extra_key_configuration")!!
        // With no arguments this tries biometrics first.
        loadSetupFragment()
    }

    override fun onSwitchType(newType: SecondaryAuthenticationType, @StringRes titleRes: Int) {
        loadSetupFragment(newType, titleRes)
    }

    override fun onSetupComplete(authType: SecondaryAuthenticationType, result: SecondaryAuthenticationSetupResult, data: Bundle) {
        if (result is SecondaryAuthenticationSetupResult.Success) {
            // Save the PIN if required
            if (authType == SecondaryAuthenticationType.Pin) {
                // A successful PIN setup must put the PIN in data under "key_pin", or the !!
                // throws here.
                Provider.createPINManager(applicationContext).savePin(data.getString("key_pin")!!)
            }
            // Save the type of authentication
            authenticationManager.setSetupAuthType(authType)
        } else {
            // The setup failed or was cancelled
            authenticationManager.setSetupAuthType(SecondaryAuthenticationType.None)
        }
        // The result is set before finish() so that the caller receives it.
        finishWithResult(authType, result)
        finish()
    }

    private fun loadSetupFragment(type: SecondaryAuthenticationType = SecondaryAuthenticationType.Biometric, @StringRes titleRes: Int = R.string.stringEleventh) {
        fun getBiometricFragment(): Fragment {
            setToolbarTitle(configuration.featureName, false)
            return BiometricsSetupFragment.newInstance(BiometricsSetupFragment.Arguments())
        }

        fun getPINFragment(): Fragment {
            // Biometrics not enrolled or not requested, so the PIN is used
            val newTitle = getString(titleRes)
            setToolbarTitle(newTitle)
            val icon = configuration.featureIcon
            val lead = applicationContext.getString(R.string.stringTwelfth)
            return PINSetupFragment.newInstance(PINSetupFragment.Arguments(icon, lead))
        }

        val setupFragment: Fragment =
            when {
                // Biometrics are shown only when they are both requested and enrolled. For
                // example, switching to Biometric on a device with no enrolled biometrics still
                // shows the PIN fragment.
                isUserEnrolledInBiometrics() && type == SecondaryAuthenticationType.Biometric -> getBiometricFragment()
                else -> getPINFragment()
            }
        showFragment(setupFragment)
    }

    private fun isUserEnrolledInBiometrics(): Boolean = authenticationManager.isBiometricAvailable()

    private fun hasFaceHardware(): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)

    private fun hasFingerprintHardware(): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)

    private fun finishWithResult(type: SecondaryAuthenticationType, result: SecondaryAuthenticationSetupResult) {
        reportSetupComplete(type, result)
        // RESULT_OK is sent for failures too; the caller tells success from error by the
        // Parcelable result itself.
        setResult(RESULT_OK, Intent().apply { putExtra("extra_result", result) })
    }

    private fun reportSetupComplete(type: SecondaryAuthenticationType, result: SecondaryAuthenticationSetupResult) {
        val analytics: AnalyticsDispatcher = Provider.getAnalyticsDispatcher()
        analytics.logEvent(eventName = "authenticator:setup complete",
            extras = mapOf("hashtags" to buildHashtags(type, result)))
    }

    private fun buildHashtags(type: SecondaryAuthenticationType, result: SecondaryAuthenticationSetupResult): String {
        val hashTags = mutableListOf<String>()
        when(result) {
            is SecondaryAuthenticationSetupResult.Success -> hashTags.add("#SuccessResult")
            is SecondaryAuthenticationSetupResult.Error -> {
                hashTags.add("#ErrorResult")
                hashTags.add("#ErrorCode_${result.errorCode}")
            }
        }
        when(type) {
            SecondaryAuthenticationType.Biometric -> hashTags.add("#BiometricAuthType")
            SecondaryAuthenticationType.Pin -> hashTags.add("#PINAuthType")
            else -> {}
        }
        if (hasFaceHardware()) hashTags.add("#DeviceHasFaceAuthenticationHardware")
        if (hasFingerprintHardware()) hashTags.add("#DeviceHasFingerprintHardware")
        if (isUserEnrolledInBiometrics()) hashTags.add("#UserIsEnrolledInBiometrics")
        val purpose = configuration.purposeHashTags?.let { " ${it.trim()}" } ?: ""
        // For example, a successful PIN setup on a device with only fingerprint hardware, no
        // enrolled biometrics and purposeHashTags "  #Login " gives "#SuccessResult #PINAuthType
        // #DeviceHasFingerprintHardware #Login".
        return hashTags.joinToString(" ") + purpose
    }

    override fun onBackPressed() {
        // A back press counts as a cancellation with type None and closes the screen.
        finishWithResult(SecondaryAuthenticationType.None, SecondaryAuthenticationSetupResult.Error(SecondaryAuthenticationSetupResult.Error.ErrorCode.CANCELED))
        finish()
    }
}
