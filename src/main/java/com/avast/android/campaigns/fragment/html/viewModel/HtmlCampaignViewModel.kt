/*
 * View model for the HTML campaign screen that passes lifecycle, section, click, purchase,
 * web-action and offer events straight to its HtmlCampaignMessagingTracker, one tracker call per
 * callback. It also relays web view reloads to the injected HtmlMessagingWebViewReloader. The
 * screen registers its loading operation with setLoadingOperation, and reloadWebView later runs
 * whichever operation was registered last.
 */
package com.avast.android.campaigns.fragment.html.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.avast.android.campaigns.fragment.base.viewModel.TrackingCampaignViewModel
import com.avast.android.campaigns.fragment.purchases.model.PurchaseInfo
import com.avast.android.campaigns.internal.web.actions.WebActionData
import com.avast.android.campaigns.model.Campaign
import com.avast.android.purchaseflow.tracking.data.ScreenTheme
import dagger.assisted.AssistedFactory

class HtmlCampaignViewModel(
    savedState: SavedStateHandle,
    private val tracker: HtmlCampaignMessagingTracker,
    private val webViewReloader: HtmlMessagingWebViewReloader,
) : TrackingCampaignViewModel(
    tracker = tracker,
    savedStateHandle = savedState,
), PurchaseTracker {

    /**
     * Replaces the operation held by the reloader, which is annotated as a singleton and may be
     * shared between view model instances, so the latest registration wins.
     */
    fun setLoadingOperation(loadingOperation: suspend (Pair<String, String>) -> Unit) {
        webViewReloader.setLoadingOperation(loadingOperation)
    }

    /**
     * Suspends for as long as the registered operation runs.
     */
    suspend fun reloadWebView(data: Pair<String, String>) {
        webViewReloader.reload(data)
    }

    override fun onSectionView(item: String?) {
        tracker.trackSectionView(item)
    }

    override fun onClick(item: String?) {
        tracker.trackClick(item)
    }

    override fun onScreenDismissed() {
        tracker.trackScreenDismissed()
    }

    override fun onStart() {
        tracker.trackScreenShown()
    }

    override fun onStop() {
        tracker.trackScreenHidden()
    }

    override fun onPurchaseStarted(purchaseInfo: PurchaseInfo, source: String?) {
        tracker.trackPurchaseStarted(
            purchaseInfo,
            source
        )
    }

    override fun onPurchaseSucceeded(purchaseInfo: PurchaseInfo) {
        tracker.trackPurchaseSucceeded(
            purchaseInfo
        )
    }

    override fun onPurchaseFailed(sku: String?, message: String?) {
        tracker.trackPurchaseFailed(
            sku,
            message
        )
    }

    override fun onWebAction(webActionData: WebActionData, targetPackage: String?) {
        tracker.trackWebAction(webActionData, targetPackage)
    }

    override fun onOffersShown(screenId: String?, selectedIndex: Int?, offers: List<String>?) {
        tracker.trackOffersShown(screenId, selectedIndex, offers)
    }

    /**
     * Assisted factory: Dagger supplies the tracker's other dependencies, and the caller passes
     * the theme data, campaign and parameters in this order.
     */
    @AssistedFactory
    interface HtmlCampaignFragmentTrackerFactory :
        (LiveData<ScreenTheme>, Campaign?, HtmlCampaignMessagingTracker.Parameters) -> HtmlCampaignMessagingTracker
}
