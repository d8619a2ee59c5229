/*
 * Turns the callback-based campaign fragment request into a suspend call that returns a
 * CampaignState. A single listener resumes the coroutine with Success holding the fragment or
 * Error holding the error and message, and exitOverlay picks which of the two Campaigns requests
 * is sent.
 */
package com.pritario.feature.licensing.iap

import androidx.fragment.app.Fragment
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.campaigns.Campaigns
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.RequestCampaignFragmentListener
import com.avast.android.purchaseflow.tracking.data.LicenseInformation
import com.pritario.feature.licensing.LH
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun Campaigns.getFragment(
    exitOverlay: Boolean,
    parameters: CampaignScreenParameters,
    currentSku: String
): CampaignState {
    return withContext(Dispatchers.Main) {
        // The coroutine stays suspended until one listener callback runs; a second resume of the
        // same continuation would throw IllegalStateException.
        suspendCoroutine { continuation ->
            val listener = object : RequestCampaignFragmentListener {
                override fun onCampaignFragmentReady(fragment: Fragment, messagingKey: MessagingKey) {
                    LH.instance.getLogger().info("Campaigns.getFragment.onSuccess")
                    continuation.resume(CampaignState.Success(fragment))
                }

                override fun onCampaignError(error: RequestCampaignFragmentListener.CampaignError, message: String) {
                    LH.instance.getLogger().error("Campaigns.getFragment.onError $error $message")
                    // Failures come back as a value, not an exception, so callers must check the
                    // returned state.
                    continuation.resume(CampaignState.Error(error, message))
                }
            }

            LH.instance.getLogger().debug("Campaigns.getFragment $exitOverlay $parameters")
            // The license info carries only the current SKU, with null as its first argument.
            val licenseInformation = LicenseInformation.GenLicenseInfo(null, currentSku)
            // Both branches share the same listener, so the result type does not depend on
            // exitOverlay.
            if (exitOverlay) {
                showRequestCampaign(
                    parameters,
                    licenseInformation,
                    listener
                )
            } else {
                showCampaignScreen(
                    parameters,
                    licenseInformation,
                    listener
                )
            }
        }
    }
}
