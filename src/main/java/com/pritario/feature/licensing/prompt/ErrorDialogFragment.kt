/*
 * Shows an ErrorPrompt as a transparent pop-up dialog and reports which way it was closed.
 * newInstance stores the prompt in the arguments. onViewCreated reads it back and fills the pop-up
 * view. Each button handler passes an ErrorAction to setResult and then dismisses, and onCancel
 * does the same with CANCEL. showErrorDialog pairs these results with a setResultListener keyed by
 * this class's name.
 */
package com.pritario.feature.licensing.prompt

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.avast.android.ui.view.ButtonType
import com.avast.android.ui.view.PopUpViewSpec1
import com.pritario.appsdk.setResult

@StabilityInferred(parameters = 0)
internal class ErrorDialogFragment : DialogFragment() {

    /**
     * Reports CANCEL only after the base class has handled the cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setResult(ErrorAction.CANCEL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog's whole content is this pop-up view, which onViewCreated casts back to
        // PopUpViewSpec1.
        return PopUpViewSpec1(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog window's own background is cleared so that only the pop-up view's shape
        // shows.
        requireDialog().window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The arguments must come from newInstance; without them this call throws.
        val prompt = requireArguments().getParcelable<ErrorPrompt>(BUNDLE_KEY)!!
        (view as PopUpViewSpec1).run {
            // A titleResId of 0 means no title, so an empty string is shown instead.
            val title = if (prompt.titleResId != 0) {
                getString(prompt.titleResId)
            } else {
                ""
            }
            // descExtra is added after a blank line, in brackets: a description "Failed" with
            // extra "E42" gives "Failed\n\n[E42]".
            val message = buildString {
                append(getString(prompt.descResId))
                if (prompt.descExtra.isNotEmpty()) {
                    append("\n\n")
                    append('[')
                    append(prompt.descExtra)
                    append(']')
                }
            }
            setTitle(title)
            setDescription(message)
            // A button id of 0 leaves that button with no text and no listener.
            if (prompt.button1ResId != 0) {
                setButtonText(
                    ButtonType.H_BUTTON1,
                    getString(prompt.button1ResId)
                )
                setButtonOnClickListener(
                    ButtonType.H_BUTTON1,
                    View.OnClickListener { onButton1Click(it) }
                )
            }
            if (prompt.button2ResId != 0) {
                setButtonText(
                    ButtonType.H_BUTTON2,
                    getString(prompt.button2ResId)
                )
                setButtonOnClickListener(
                    ButtonType.H_BUTTON2,
                    View.OnClickListener { onButton2Click(it) }
                )
            }
        }
    }

    companion object {
        // bundle keys
        private const val BUNDLE_KEY = "prompt"

        fun newInstance(errorPrompt: ErrorPrompt) = ErrorDialogFragment().apply {
            arguments = bundleOf(
                BUNDLE_KEY to errorPrompt
            )
        }

        // click handlers
        private fun ErrorDialogFragment.onButton1Click(view: View) {
            setResult(ErrorAction.BUTTON1)
            dismiss()
        }

        /**
         * Same flow as button 1: report BUTTON2, then close.
         */
        private fun ErrorDialogFragment.onButton2Click(view: View) {
            setResult(ErrorAction.BUTTON2)
            dismiss()
        }
    }
}
