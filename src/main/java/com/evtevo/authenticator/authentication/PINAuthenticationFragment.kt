/*
 * Lets the user unlock with a saved PIN. onViewCreated registers a PINInputLayout listener, and
 * onDestroy removes it. Each completed entry is checked by a PIN manager from Provider. A valid
 * PIN ends the flow with success, and an exhausted attempt limit ends it with a PinError, both
 * through finishWithResult. Any other status clears the field for another try. Before any input,
 * the fragment also quits if no PIN is stored or no attempts remain.
 */
package com.evtevo.authenticator.authentication

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.pritario.analytics.trackScreenView
import com.evtevo.authenticator.LH
import com.evtevo.authenticator.R
import com.evtevo.authenticator.authentication.SecondaryAuthenticationResult.Error.GeneralError
import com.evtevo.authenticator.authentication.SecondaryAuthenticationResult.Error.PinError
import com.evtevo.authenticator.databinding.FragmentPinAuthenticationBinding
import kotlinx.parcelize.Parcelize

class PINAuthenticationFragment : Fragment(R.layout.fragment_pin_authentication) {

    companion object {
        /**
         * Passing null leaves no arguments bundle, and onViewCreated then throws at
         * requireArguments. Callers must supply Arguments even when both fields are null.
         */
        fun newInstance(arguments: Arguments?): PINAuthenticationFragment {
            val fragment = PINAuthenticationFragment()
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
    data class Arguments(val image: Int?, val text: Int?) : Parcelable

    /**
     * These three are assigned in onCreateView and onViewCreated. onResume and onDestroy read
     * pinInput and listener, so they rely on the view having been created first.
     */
    private lateinit var pinInput: PINInputLayout
    private lateinit var listener: PINInputLayout.Listener
    private lateinit var binding: FragmentPinAuthenticationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPinAuthenticationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        pinInput.removeListener(listener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Focus together with the always-visible input mode raises the keyboard each time the
        // screen resumes. The mode is set on the activity's window, not on the fragment's view.
        pinInput.setFocus(true)

        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener below captures this manager, so every entry is checked against the same
        // instance.
        val manager = Provider.createPINManager(requireContext())

        pinInput = binding.pinInputLayout

        listener = object : PINInputLayout.Listener {
            // Partial entries are ignored; only a full PIN reaches verifyPin.
            override fun onPinChanged(text: String) {
            }

            override fun onPinComplete(text: String) {
                val pinStatus = manager.verifyPin(text)

                when (pinStatus) {
                    PINManager.PINStatus.VALID -> {
                        LH.authenticationLog.debug("Pin verified successfully, return success.")
                        finishWithResult(requireActivity(), SecondaryAuthenticationResult.Success(SecondaryAuthenticationType.Pin))
                    }

                    // Reaching the limit through this entry ends the flow instead of letting the
                    // user retry.
                    PINManager.PINStatus.INVALID_TOO_MANY_INCORRECT_ATTEMPTS -> {
                        val errorCode = SecondaryAuthenticationResult.Error.PinError.PinErrorCode.TOO_MANY_INCORRECT_ATTEMPTS
                        LH.authenticationLog.warn("Too many incorrect attempts, return code $errorCode.")
                        finishWithResult(requireActivity(), SecondaryAuthenticationResult.Error.PinError(errorCode))
                    }

                    else -> {
                        // Every other status only clears the field, leaving the fragment open for
                        // another entry.
                        LH.authenticationLog.debug("Incorrect pin attempt, clear input.")
                        pinInput.reset()
                    }
                }
            }
        }

        pinInput.addListener(listener)

        // Same precondition as newInstance: arguments must exist, or the non-null assertion
        // throws.
        val readonlyArguments: Arguments = requireArguments().getParcelable("EXTRA_ARGUMENTS")!!

        // When image or text is null, the layout's own content stays.
        readonlyArguments.image?.let(binding.imageView::setImageResource)
        readonlyArguments.text?.let(binding.textView::setText)

        // These checks run after the listener is attached. When no PIN is stored, NOT_SET_UP is
        // returned even if the attempt check would also fail, because it is tested first.
        if (!manager.hasPinSet()) {
            val errorCode = GeneralError.GeneralErrorCode.NOT_SET_UP
            LH.authenticationLog.warn("No saved pin to authenticate, quit and return code $errorCode.")
            finishWithResult(requireActivity(), GeneralError(errorCode))
        } else if (!manager.hasAttemptsLeft()) {
            val errorCode = PinError.PinErrorCode.TOO_MANY_INCORRECT_ATTEMPTS
            LH.authenticationLog.warn("Pin max retry limit reached, quit and return code $errorCode.")
            finishWithResult(requireActivity(), PinError(errorCode))
        }

        Provider.getAnalyticsDispatcher().trackScreenView(screenName = "authenticator:pin authentication")
    }
}
