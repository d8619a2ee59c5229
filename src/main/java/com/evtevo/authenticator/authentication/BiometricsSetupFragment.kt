/*
 * Shows a setup screen where the user either turns on biometric unlock or switches to a PIN, with
 * an optional image taken from the arguments, and reports the choice to the host activity through
 * SetupCallBack. newInstance stores Arguments in a bundle under "EXTRA_ARGUMENTS", and
 * onViewCreated reads them back with a non-null assertion.
 */
package com.evtevo.authenticator.authentication

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pritario.analytics.trackScreenView
import com.evtevo.authenticator.R
import kotlinx.parcelize.Parcelize

class BiometricsSetupFragment : Fragment(R.layout.fragment_biometrics_setup) {

    companion object {
        /**
         * A null argument leaves the fragment with no bundle, and requireArguments in
         * onViewCreated then throws, so callers must always pass an Arguments value.
         */
        fun newInstance(arguments: Arguments?): BiometricsSetupFragment {
            val fragment = BiometricsSetupFragment()
            if (arguments != null) {
                val bundle = Bundle()
                bundle.putParcelable("EXTRA_ARGUMENTS", arguments)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    @Suppress("unused")
    @Parcelize
    data class Arguments(
            val image: Int? = null
    ):Parcelable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val readonlyArguments: Arguments =
            requireArguments().getParcelable("EXTRA_ARGUMENTS")!!

        // When image is null, the layout's own picture stays.
        readonlyArguments.image?.apply {
            view.findViewById<ImageView>(R.id.image).setImageResource(this)
        }

        view.findViewById<TextView>(R.id.usePin).setOnClickListener {
            launchPinSetup(this, it)
        }
        view.findViewById<Button>(R.id.enableBiometrics).setOnClickListener {
            launchBiometricSetup(this, it)
        }
        Provider.getAnalyticsDispatcher().trackScreenView(screenName = "authenticator:biometrics setup")
    }
}

/**
 * The host activity must implement SetupCallBack or this cast throws. Choosing a PIN asks the host
 * to switch type and does not end setup.
 */
private fun launchPinSetup(fragment: BiometricsSetupFragment, @Suppress("UNUSED_PARAMETER") view: View) {
    val callBack = fragment.requireActivity() as SetupCallBack
    callBack.onSwitchType(SecondaryAuthenticationType.Pin)
}

/**
 * Choosing biometrics reports setup complete with a Biometric success at once, without showing any
 * prompt here.
 */
private fun launchBiometricSetup(fragment: BiometricsSetupFragment, @Suppress("UNUSED_PARAMETER") view: View) {
    val callBack = fragment.requireActivity() as SetupCallBack
    callBack.onSetupComplete(
        SecondaryAuthenticationType.Biometric,
        SecondaryAuthenticationSetupResult.Success(SecondaryAuthenticationType.Biometric)
    )
}
