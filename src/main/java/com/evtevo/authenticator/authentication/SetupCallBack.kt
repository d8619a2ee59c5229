/*
 * Declares how setup fragments talk to their host activity: they either switch to another
 * authentication type with a toolbar title, or report the final result with an optional extras
 * bundle.
 */
package com.evtevo.authenticator.authentication

import android.os.Bundle
import androidx.annotation.StringRes
import com.evtevo.authenticator.R

internal interface SetupCallBack {
    /**
     * Called from a fragment when it should switch to another fragment.
     */
    fun onSwitchType(type: SecondaryAuthenticationType, @StringRes titleRes: Int = R.string.stringEleventh)

    /**
     * Called from a fragment when the results are ready.
     */
    fun onSetupComplete(authType: SecondaryAuthenticationType,
                        result: SecondaryAuthenticationSetupResult,
                        data: Bundle = Bundle())
}
