/*
 * The ad consent screen's state: accepting stores the decision, and so does an upgrade that removes
 * the ads; either one sends the event that moves the onboarding on. No consent SDK form is available
 * here, so accepting records the decision directly.
 */
package com.avast.android.cleaner.fragment.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.gdpr.AdConsentManager
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.util.MutableOneTimeEvent
import com.avast.android.cleaner.util.OneTimeEvent
import dev.zacsweers.metro.Inject

@Inject
class AdConsentViewModel(
    private val adConsentManager: AdConsentManager,
    private val premiumService: PremiumService,
) : ViewModel() {

    private val events = MutableOneTimeEvent()

    fun events(): OneTimeEvent = events

    fun isConsentFormAvailable(): Boolean = false

    fun markAccepted() {
        adConsentManager.setAdConsentDecision(accepted = true)
    }

    /** The screen is done (a link was opened or consent given): the flow moves on. */
    fun markDone() {
        events.trigger()
    }

    suspend fun showUpgrade(activity: Activity) {
        premiumService.showPurchaseDialog(activity)
    }

    fun onUpgradeDone() {
        if (premiumService.isPremium()) {
            adConsentManager.setAdConsentDecision(accepted = false)
            events.trigger()
        }
    }
}
