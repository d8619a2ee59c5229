/*
 * Collects an error-log report made of a first input and a required description, and passes both
 * texts to FeedbackSupport.sendFeedback when the button is pressed. A view event is tracked each
 * time the view is created, and a click event is tracked after each send. The send button stays
 * disabled until the description holds non-blank text.
 */
package com.avast.android.feedback.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.avast.android.feedback.databinding.FblFragmentErrorLogReportBinding
import com.avast.android.tracking2.commonEvents.UiElementEvent
import com.avast.android.utils.android.KeyboardUtils

class ErrorLogReportFragment : Fragment() {

    private var binding: FblFragmentErrorLogReportBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FblFragmentErrorLogReportBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped to release the old view tree; the next onCreateView inflates a new one.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        com.avast.android.feedback.FeedbackSupport.trackEvent(
            UiElementEvent(
                "log_report_view",
                "log_report_view",
                UiElementEvent.UiElementAction.VIEW
            )
        )

        // The listeners below capture this non-null local copy, so they never read the nullable
        // field.
        val binding = requireNotNull(binding)

        (requireActivity() as AppCompatActivity).run {
            // The host must be an AppCompatActivity or the cast throws; the up arrow enabled here
            // is handled by the host's onOptionsItemSelected.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // Set once before the watcher is attached, because text that is already present, such as
        // restored text, does not trigger afterTextChanged.
        binding.button.isEnabled = binding.secondInput.text.isDescriptionFilled()
        binding.secondInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                binding.button.isEnabled = editable.isDescriptionFilled()
            }
        })
        binding.button.setOnClickListener {
            KeyboardUtils.hideKeyboard(requireActivity())

            com.avast.android.feedback.FeedbackSupport.sendFeedback(
                binding.firstInput.text.toString(),
                binding.secondInput.text.toString()
            )

            com.avast.android.feedback.FeedbackSupport.trackEvent(
                UiElementEvent(
                    "log_report_send_click",
                    "log_report_view",
                    UiElementEvent.UiElementAction.CLICK
                )
            )
        }
    }

    /**
     * Null, empty or whitespace-only text such as "  " counts as unfilled and keeps the button
     * disabled.
     */
    private fun Editable?.isDescriptionFilled(): Boolean {
        return !isNullOrBlank()
    }
}
