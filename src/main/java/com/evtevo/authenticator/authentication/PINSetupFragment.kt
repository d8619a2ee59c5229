/*
 * Runs a two-step PIN setup: the user types a PIN in the first field, the PIN manager checks it,
 * and the user then types it again in the second field to confirm. Two listeners drive the flow;
 * they are built when the view is created and removed in onDestroy. Any failed check clears both
 * fields, returns focus to the first field and shows a message. On a match the PIN is put in a
 * Bundle under "key_pin" and sent to the host activity. It goes through ResetCallBack when the
 * arguments mark a reset, and through SetupCallBack otherwise.
 */
package com.evtevo.authenticator.authentication

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.pritario.analytics.trackScreenView
import com.evtevo.authenticator.R
import com.evtevo.authenticator.databinding.FragmentPinSetupBinding
import kotlinx.parcelize.Parcelize

internal class PINSetupFragment: Fragment(R.layout.fragment_pin_setup) {
    /**
     * Read from the "EXTRA_ARGUMENTS" entry in onViewCreated, after the listeners are built. The
     * re-entry listener reads isReset only when a PIN is completed, so the value is set by then.
     */
    private lateinit var arguments: Arguments

    /**
     * Kept as fields so that onDestroy can remove the same instances that were added.
     */
    private lateinit var firstEnterInputListener: PINInputLayout.Listener
    private lateinit var reEnterInputListener: PINInputLayout.Listener

    /**
     * Assigned in onCreateView, and every method here reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentPinSetupBinding

    /**
     * With animation on, a 200 ms slide from the bottom runs on the status view. Without it, the
     * visibility changes at once.
     */
    private fun setStatusVisibility(visibility: Int, animation: Boolean = true) {
        if (animation) {
            val transition = Slide(Gravity.BOTTOM).apply {
                duration = 200
            }
            // beginDelayedTransition must come before the visibility change at the end of this
            // method so that the change is captured and animated. addTarget limits the slide to
            // the status view.
            TransitionManager.beginDelayedTransition(binding.root, transition)
            transition.addTarget(R.id.status_view)
        }
        binding.statusView.visibility = visibility
    }

    private fun setupInputListeners() {
        // One manager serves both listeners: validatePin checks the first entry and checkPinMatch
        // checks the second.
        val pinManager = Provider.createPINManager(requireContext())

        firstEnterInputListener = object: PINInputLayout.Listener {
            // Typing again hides any earlier error.
            override fun onPinChanged(text: String) {
                binding.errorMessage.visibility = View.GONE
            }

            override fun onPinComplete(text: String) {
                val status = pinManager.validatePin(text)
                // A valid first PIN reveals the status view and moves focus to the re-entry field.
                // Any other status restarts entry through showErrorMessage.
                if (status == PINManager.PINStatus.VALID) {
                    setStatusVisibility(View.VISIBLE)
                    with(binding) {
                        firstEnterLayout.setFocus(false)
                        reEnterLayout.setFocus(true)
                        errorMessage.visibility = View.GONE
                    }
                } else {
                    showErrorMessage(getStatusMessage(status))
                }
            }
        }

        reEnterInputListener = object: PINInputLayout.Listener {
            override fun onPinChanged(text: String) {
                binding.errorMessage.visibility = View.GONE
            }

            override fun onPinComplete(text: String) {
                // Compares the text still held in the first field with the re-entered PIN. Only
                // showErrorMessage clears the first field.
                val status = pinManager.checkPinMatch(binding.firstEnterLayout.pinText, text)
                if (status == PINManager.PINStatus.VALID) {
                    val pinData = Bundle().apply {
                        putString("key_pin", text)
                    }
                    // isReset picks which host interface gets the result. If the activity does not
                    // implement it, the as? cast gives null and nothing is reported.
                    if(arguments.isReset){
                        val resetCallback = (activity as? ResetCallBack)
                        resetCallback?.run {
                            onResetComplete(SecondaryAuthenticationType.Pin,
                                SecondaryAuthenticationResult.Success(SecondaryAuthenticationType.Pin), pinData)
                        }
                    }
                    else{
                        val setupCallBack = (activity as? SetupCallBack)
                        setupCallBack?.run {
                            onSetupComplete(SecondaryAuthenticationType.Pin,
                                SecondaryAuthenticationSetupResult.Success(SecondaryAuthenticationType.Pin), pinData)
                        }
                    }
                } else {
                    showErrorMessage(getStatusMessage(status))
                }
            }
        }

        // Both the error message and the status view start hidden. The status view appears only
        // after a valid first PIN.
        with(binding) {
            errorMessage.visibility = View.GONE
            statusView.visibility = View.GONE

            firstEnterLayout.addListener(firstEnterInputListener)
            reEnterLayout.addListener(reEnterInputListener)
        }
    }

    /**
     * Maps each failure status to its string resource. VALID, or any other status, gives an empty
     * string.
     */
    private fun getStatusMessage(status: PINManager.PINStatus): String {
        return when (status) {
            PINManager.PINStatus.INVALID_REPEAT -> requireContext().getString(R.string.sca_pin_error_repeat)
            PINManager.PINStatus.INVALID_SEQUENCE -> requireContext().getString(R.string.sca_pin_error_sequence)
            PINManager.PINStatus.INVALID_NOT_MATCH -> requireContext().getString(R.string.sca_pin_re_enter_error_message)
            PINManager.PINStatus.INVALID_OTHER -> requireContext().getString(R.string.sca_pin_error_other)
            else -> ""
        }
    }

    /**
     * Hides the status view without animation, clears both fields and refocuses the first one, so
     * the whole two-step entry starts over before the message is shown.
     */
    private fun showErrorMessage(message: String) {
        setStatusVisibility(View.GONE, animation = false)
        with(binding) {
            reEnterLayout.run {
                reset()
                setFocus(false)
            }
            firstEnterLayout.run {
                reset()
                setFocus(true)
            }
            errorMessage.run {
                visibility = View.VISIBLE
                text = message
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setting binding here makes it ready before onViewCreated builds the listeners that use
        // it.
        binding = FragmentPinSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        binding.firstEnterLayout.removeListener(firstEnterInputListener)
        binding.reEnterLayout.removeListener(reEnterInputListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // On every resume, focus goes back to the first field and the window is asked to keep the
        // soft keyboard shown.
        binding.firstEnterLayout.setFocus(true)
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupInputListeners()

        // Set optional parameters
        arguments = getArguments()?.getParcelable<Arguments>("EXTRA_ARGUMENTS") ?: Arguments()
        // The image and title are applied only when given; otherwise the layout's own content
        // stays.
        arguments.image?.let { view.findViewById<ImageView>(R.id.pin_setup_image_view).setImageResource(it) }
        arguments.title?.let { view.findViewById<TextView>(R.id.pin_setup_title_view).text = it }

        trackScreenView(Provider.getAnalyticsDispatcher(), "authenticator:pin setup")
    }

    /**
     * Parcelized so it fits in the fragment's argument Bundle. Every field has a default, so a
     * caller passes only what it needs.
     */
    @Parcelize
    internal data class Arguments(
        val image: Int? = null,
        val title: String? = null,
        val isReset: Boolean = false
    ): Parcelable

    companion object {
        /**
         * When arguments is null, no Bundle is set on the fragment.
         */
        fun newInstance(arguments: Arguments?) = PINSetupFragment().apply {
            arguments?.let {
                setArguments(Bundle().apply {
                    putParcelable("EXTRA_ARGUMENTS", it)
                })
            }
        }
    }
}
