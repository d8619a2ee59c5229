/*
 * Shows a progress spinner in a dialog with a transparent window background and optional text. The
 * view stays invisible until it has been started for 500 ms, so a short operation closes the
 * dialog without the spinner ever appearing.
 */
package com.pritario.feature.licensing.prompt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.avast.android.ui.view.ProgressView
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

internal class ProgressDialogFragment :
    DialogFragment() {
    companion object {
        private const val ARG_TEXT_RES_ID = "text_res_id"

        fun newInstance(textResourceId: Int) =
            ProgressDialogFragment().apply {
                // Zero means no text. In that case arguments stays null and onViewCreated skips
                // setText, leaving the ProgressView without a label.
                if (textResourceId != 0) {
                    arguments =
                        Bundle().apply {
                            putInt(ARG_TEXT_RES_ID, textResourceId)
                        }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ProgressView(requireContext())

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireDialog().window?.setBackgroundDrawableResource(android.R.color.transparent)
        (view as ProgressView).run {
            arguments?.let {
                setText(it.getInt(ARG_TEXT_RES_ID))
            }
            // The view starts invisible, and only the delayed block below makes it visible.
            visibility = View.INVISIBLE
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // If the view drops below STARTED before 500 ms, the block and its delay are
            // cancelled, and the wait starts over on the next start. Cancelling the outer launch
            // job once the view is visible also ends repeatOnLifecycle, so the block never runs
            // again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                delay(500) // Show progress only after a delay
                (view as ProgressView).visibility = View.VISIBLE
                // Stop repeating once the progress has been shown
                this@launch.coroutineContext.job.cancel()
            }
        }
    }
}
