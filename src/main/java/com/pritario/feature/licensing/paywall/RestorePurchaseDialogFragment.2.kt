/*
 * Resolves a label by resource name with a fallback string, and opens the restore-purchase dialog
 * as a child fragment. The dialog helper registers a listener keyed by the dialog class name
 * before showing it, so the chosen action is routed back to the caller's callback.
 */
package com.pritario.feature.licensing.paywall

import android.content.Context
import androidx.fragment.app.Fragment
import com.pritario.appsdk.setResultListener
import com.pritario.feature.licensing.getStringByName

/**
 * Retrieves a localized string by resource name, or returns [defaultResId] when the label is empty.
 *
 * @param context Context used to resolve resources
 * @param resourceName Resource name to look up
 * @param defaultResId Fallback string resource ID when the named string is empty
 * @return Localized label from resources, or the default string
 */
fun getLabelOrDefault(
    context: Context,
    resourceName: String,
    defaultResId: Int,
): String {
    val label = getStringByName(context, resourceName)
    // Only an empty result triggers the fallback; any non-empty label is returned unchanged.
    return if (label.isEmpty()) context.getString(defaultResId) else label
}

/**
 * Shows the restore purchase options dialog.
 *
 * @param isCancelable Whether the dialog should be cancelable
 * @param onRestorePurchaseActivateClicked Callback when the user chooses to activate
 */
internal fun Fragment.showRestorePurchaseDialog(isCancelable: Boolean, onRestorePurchaseActivateClicked: () -> Unit) {
    // The key must match the name the dialog uses when posting its result.
    setResultListener(
        RestorePurchaseDialogFragment::class.java.name,
        RestorePurchaseAction::class.java,
    ) { action ->
        when (action) {
            RestorePurchaseAction.ACTIVATE -> onRestorePurchaseActivateClicked()
            // Cancelling closes without invoking the callback.
            RestorePurchaseAction.CANCEL -> Unit
        }
    }
    RestorePurchaseDialogFragment
        .newInstance(isCancelable)
        .show(childFragmentManager, "RestorePurchaseDialogFragment")
}
