/*
 * Shows and dismisses one progress dialog per fragment, found through childFragmentManager by the
 * ProgressDialogFragment class name as its tag.
 */
package com.pritario.feature.licensing.prompt

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

internal fun Fragment.showProgressDialog(
    textResourceId: Int,
    cancelable: Boolean,
) {
    // Dismissing first keeps at most one dialog under the shared tag.
    dismissProgressDialog()
    ProgressDialogFragment.newInstance(textResourceId).also {
        it.isCancelable = cancelable
        // showNow commits synchronously, so dismissProgressDialog can find the dialog by tag right
        // away.
        it.showNow(childFragmentManager, ProgressDialogFragment::class.java.simpleName)
    }
}

internal fun Fragment.dismissProgressDialog() {
    (childFragmentManager.findFragmentByTag(ProgressDialogFragment::class.java.simpleName) as? DialogFragment)?.dismissNow()
}
