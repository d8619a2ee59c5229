/*
 * Shows the reset options for secondary authentication and reports the user's choice to the host
 * activity through ResetCallBack. When the device cannot authenticate biometrically, the biometric
 * option is hidden. When biometrics is already the current type, the option shows as selected in a
 * themed highlight color and the PIN button is relabelled. Turning the switch on completes the
 * reset with a Biometric success, while the PIN button sends a Pin reset error whose message
 * depends on the current type. Both handlers cast the activity to ResetCallBack, so the host must
 * implement it.
 */
package com.evtevo.authenticator.authentication

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.pritario.analytics.trackScreenView
import com.evtevo.authenticator.R
import com.evtevo.authenticator.withStyledAttributes
import kotlinx.parcelize.Parcelize

internal class BiometricsResetFragment : Fragment(R.layout.fragment_biometrics_reset) {

    /**
     * Filled in onViewCreated from the themed highlight attribute; when the attribute yields no
     * color, getColor falls back to transparent.
     */
    private var textColor: Int = Color.TRANSPARENT

    @Parcelize
    data class Arguments(val featureName: String, val authType: SecondaryAuthenticationType, val canBiometricAuthenticate: Boolean) : Parcelable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments: Arguments = requireArguments().getParcelable("EXTRA_ARGUMENTS")!!

        requireContext().withStyledAttributes(intArrayOf(R.attr.biometricsResetHighlightColor)) {
            textColor = getColor(0, Color.TRANSPARENT)
        }

        if (!arguments.canBiometricAuthenticate) {
            view.findViewById<ConstraintLayout>(R.id.biometrics_option_layout).visibility = View.GONE
            view.findViewById<View>(R.id.biometrics_option_divider).visibility = View.GONE
        }

        // In this branch the switch is hidden, so its listener below cannot fire and only the PIN
        // button stays active.
        if (arguments.authType == SecondaryAuthenticationType.Biometric) {
            view.findViewById<ImageView>(R.id.biometrics_selected_image).visibility = View.VISIBLE
            view.findViewById<SwitchCompat>(R.id.biometrics_switch).visibility = View.GONE
            view.findViewById<TextView>(R.id.biometrics_option_title).apply {
                text = resources.getString(R.string.biometrics_reset_selected_title)
                setTextColor(textColor)
            }
            view.findViewById<TextView>(R.id.biometrics_option_description).visibility = View.GONE
            view.findViewById<TextView>(R.id.pin_reset_button).text = resources.getString(R.string.biometrics_reset_pin_button)
        }

        view.findViewById<SwitchCompat>(R.id.biometrics_switch).setOnCheckedChangeListener(::onBiometricToggled)
        // The lambda captures arguments so that the click handler can choose the message from
        // authType.
        view.findViewById<TextView>(R.id.pin_reset_button).setOnClickListener { onPinResetClick(arguments, it) }
        Provider.getAnalyticsDispatcher().trackScreenView("authenticator:biometrics reset")
    }

    private fun onPinResetClick(arguments: Arguments, view: View) {
        // For example, authType Biometric picks pin_reset_message_biometric, and any other type
        // picks pin_reset_message.
        val message =
            if (arguments.authType == SecondaryAuthenticationType.Biometric) R.string.pin_reset_message_biometric
            else R.string.pin_reset_message
        (requireActivity() as ResetCallBack).onResetError(SecondaryAuthenticationType.Pin, message)
    }

    private fun onBiometricToggled(button: CompoundButton, isChecked: Boolean) {
        // Turning the switch off does nothing; only switching it on reports completion.
        if (isChecked) {
            (requireActivity() as ResetCallBack).onResetComplete(
                SecondaryAuthenticationType.Biometric,
                SecondaryAuthenticationResult.Success(SecondaryAuthenticationType.Biometric)
            )
        }
    }

    companion object {

        fun newInstance(args: Arguments?) =
            BiometricsResetFragment().apply {
                if (args != null) {
                    // This is the key onViewCreated reads. When args is null no bundle is set, and
                    // requireArguments throws there.
                    arguments = Bundle().apply {
                        putParcelable("EXTRA_ARGUMENTS", args)
                    }
                }
            }
    }
}
