/*
 * Shows the redeem dialog as a child of the calling fragment. The screen name is passed under
 * "arg_screen_name", the same key that RedeemSubscriptionViewModel reads.
 */
package com.pritario.feature.licensing.paywall

import android.os.Bundle
import androidx.fragment.app.Fragment

fun Fragment.showRedeemSubscriptionDialog(screenName: String) {
    val dialog = RedeemSubscriptionDialogFragment().apply {
        arguments = Bundle().apply { putString("arg_screen_name", screenName) }
    }
    dialog.show(childFragmentManager, "RedeemSubscriptionDialogFragment")
}
