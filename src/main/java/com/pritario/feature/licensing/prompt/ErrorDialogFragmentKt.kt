/*
 * Shows an ErrorDialogFragment from this fragment and routes its ErrorAction result to the
 * onAction callback.
 */
package com.pritario.feature.licensing.prompt

import androidx.fragment.app.Fragment
import com.pritario.appsdk.setResultListener

internal fun Fragment.showErrorDialog(errorPrompt: ErrorPrompt, onAction: (ErrorAction) -> Unit) {
    // The listener is registered before show so that no result can arrive unheard.
    setResultListener(ErrorDialogFragment::class.java.name, ErrorAction::class.java, onAction)
    ErrorDialogFragment.newInstance(errorPrompt)
        .apply {
            // Back presses and outside touches do not close the dialog, so the pop-up's buttons
            // decide the result.
            isCancelable = false
        }
        .show(childFragmentManager, "ErrorDialogFragment")
}
