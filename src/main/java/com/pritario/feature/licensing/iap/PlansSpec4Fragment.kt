/*
 * Hosts a campaign screen inside a child container and relays its callbacks to the plans action
 * returned by requirePlansAction. Once the view exists, onViewCreated starts logging campaign
 * events and, unless a campaign child is already attached, builds screen parameters from the
 * current Campaign, resolves a fragment and attaches it. Purchase, close, page-finished and redeem
 * callbacks reach the plans action. Error and page-start callbacks are only logged.
 */
package com.pritario.feature.licensing.iap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.campaigns.Campaigns
import com.avast.android.campaigns.IMessagingFragmentErrorListener
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.OnCloseListener
import com.avast.android.campaigns.PageListener
import com.avast.android.campaigns.RequestCampaignFragmentListener
import com.avast.android.campaigns.fragment.html.ui.components.toolbar.ToolbarConfigurationProvider
import com.avast.android.campaigns.fragment.html.ui.components.toolbar.ToolbarTitlePosition
import com.avast.android.campaigns.fragment.purchases.domain.PurchaseListener
import com.avast.android.campaigns.fragment.purchases.domain.PurchaseProvider
import com.avast.android.campaigns.fragment.purchases.domain.RedeemLicenseListener
import com.avast.android.campaigns.tracking.Analytics
import com.avast.android.purchaseflow.tracking.data.LicenseInformation
import com.pritario.feature.licensing.Campaign
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentPlansSpec4Binding
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlansSpec4Fragment : Fragment(), IMessagingFragmentErrorListener,
    PurchaseProvider, PageListener, ToolbarConfigurationProvider,
    OnCloseListener, RedeemLicenseListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: LicenseFragmentPlansSpec4Binding? = null

    /**
     * A null title with START position leaves the toolbar untitled.
     */
    override fun getTitle(): CharSequence? = null

    override fun getTitlePosition(): ToolbarTitlePosition = ToolbarTitlePosition.START

    /**
     * First read happens in onViewCreated, and every later read reuses that instance.
     */
    private val campaigns: Campaigns by lazy { createCampaigns() }

    /**
     * Re-read from the plans action on each access. The !! throws NullPointerException if that
     * action holds no campaign.
     */
    private val campaign: Campaign
        get() = requirePlansAction().campaign!!

    /**
     * Uses viewLifecycleOwner, so it must run only after the view exists. The coroutine ends when
     * the view is destroyed.
     */
    private fun launchCampaign() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // If the view drops below STARTED before this block finishes, repeatOnLifecycle
                // cancels it and runs it again on the next start, because the cancel below has not
                // yet run.
                when (
                    val state = campaigns.getFragment(
                        parameters = CampaignScreenParameters(
                            campaignId = campaigns.resolveCategory(campaign.category),
                            campaignCategory = campaign.category,
                            messagingId = campaign.messagingId,
                            origin = campaign.origin,
                            originType = campaign.originType,
                            analyticsSession = Analytics(sessionId = Provider.analyticsSession.sessionUuid.toString())
                        ),
                        currentSku = requirePlansAction().planName.orEmpty(),
                        exitOverlay = campaign.exitOverlay
                    )
                ) {
                    is CampaignState.Error -> {
                        // Failures go to the plans action with the error and message, and nothing
                        // is attached to the container.
                        requirePlansAction().onCampaignError(
                            state.campaignError,
                            state.message
                        )
                    }
                    is CampaignState.Success -> {
                        // This tag must match the lookup in onViewCreated, which keeps a recreated
                        // view from attaching a second campaign screen.
                        childFragmentManager.beginTransaction().run {
                            replace(R.id.container, state.fragment, "PlansSpec4CampaignFragment")
                            commit()
                        }
                    }
                }
                // Show the campaign only once: stop the outer job so it is not relaunched on later starts
                this@launch.coroutineContext.job.cancel()
            }
        }
    }

    /**
     * Collection runs only while the view is at least STARTED. It stops on onStop, resumes on
     * onStart and ends when the view is destroyed.
     */
    private fun logActiveCampaigns(campaigns: Campaigns) {
        val flow = campaigns.observeEvents()
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect {
                    LH.logger.logDebug("activeCampaign: $it")
                }
            }
        }
    }

    /**
     * Inflates without attaching to the parent, because the fragment manager adds the returned
     * root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bindings = LicenseFragmentPlansSpec4Binding.inflate(inflater, container, false)
        binding = bindings

        return bindings.root
    }

    override fun onDestroy() {
        super.onDestroy()
        LH.logger.logDebug("$this.onDestroy")
    }

    /**
     * Drops the binding so the fragment, which can outlive its view, keeps no destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LH.logger.logDebug("$this.onDestroyView")
        binding = null
    }

    /**
     * Codes are only logged. Errors reach the plans action only through the CampaignState.Error
     * branch.
     */
    override fun onError(code: Int) {
        LH.logger.logDebug("$this.onError: code=$code")
    }

    override fun onPause() {
        super.onPause()
        LH.logger.logDebug("$this.onPause")
    }

    override fun onResume() {
        super.onResume()
        LH.logger.logDebug("$this.onResume")
    }

    override fun onStart() {
        super.onStart()
        LH.logger.logDebug("$this.onStart")
    }

    override fun onStop() {
        super.onStop()
        LH.logger.logDebug("$this.onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LH.logger.logDebug("$this.onViewCreated: $savedInstanceState")
        logActiveCampaigns(campaigns)
        // Skips launching when the child fragment manager already holds the campaign fragment, for
        // example after restoring its children.
        if (childFragmentManager.findFragmentByTag("PlansSpec4CampaignFragment") == null) {
            launchCampaign()
        }
    }

    override fun onPageError(message: String?) {
        LH.logger.logDebug("$this.onPageError: message=$message")
    }

    /**
     * The plans action performs the purchase for this SKU and reports through the listener.
     */
    override fun purchase(sku: String, listener: PurchaseListener) {
        requirePlansAction().startPurchase(sku, listener)
    }

    override fun onPageStarted() {
        LH.logger.logDebug("$this.onPageStarted")
    }

    /**
     * Closing the screen asks the plans action to retry. exitOverlay is only logged.
     */
    override fun onClose() {
        LH.logger.logDebug("$this.onClose: exitOverlay=${campaign.exitOverlay}")
        requirePlansAction().retry()
    }

    /**
     * Every finished page load triggers a refresh on the plans action.
     */
    override fun onPageFinished() {
        LH.logger.logDebug("$this.onPageFinished")
        requirePlansAction().refresh()
    }

    /**
     * A redeem request dismisses the plans flow through the plans action.
     */
    override fun shouldRedeemLicense() {
        LH.logger.logDebug("$this.shouldRedeemLicense")
        requirePlansAction().dismiss()
    }

    companion object {
        /**
         * Returns the shared instance held by Provider.instance.
         */
        private fun createCampaigns(): Campaigns {
            return Provider.instance.campaigns
        }
    }
}

/*
 * Turns the callback-based campaign fragment request into a suspend call that returns a
 * CampaignState. A single listener resumes the coroutine with Success holding the fragment or
 * Error holding the error and message, and exitOverlay picks which of the two Campaigns requests
 * is sent.
 */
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
                override fun onCampaignFragmentReady(fragment: Fragment, messagingKey: MessagingKey?) {
                    LH.logger.logInfo("Campaigns.getFragment.onSuccess")
                    continuation.resume(CampaignState.Success(fragment))
                }

                override fun onCampaignError(error: RequestCampaignFragmentListener.CampaignError, message: String) {
                    LH.logger.logError("Campaigns.getFragment.onError $error $message")
                    // Failures come back as a value, not an exception, so callers must check the
                    // returned state.
                    continuation.resume(CampaignState.Error(error, message))
                }
            }

            LH.logger.logDebug("Campaigns.getFragment $exitOverlay $parameters")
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
