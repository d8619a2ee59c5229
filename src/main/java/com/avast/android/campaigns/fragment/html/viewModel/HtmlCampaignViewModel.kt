/*
 * View model for the HTML campaign screen that passes the screen's open, close, page, subview,
 * web-action and purchase events to its HtmlCampaignMessagingTracker and moves the tracked user
 * state (impression, action started, close, purchased). It also relays web view reloads to the injected HtmlMessagingWebViewReloader. The
 * screen registers its loading operation with setLoadingOperation, and reloadWebView later runs
 * whichever operation was registered last.
 */
package com.avast.android.campaigns.fragment.html.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.avast.android.campaigns.fragment.base.viewModel.TrackingCampaignViewModel
import com.avast.android.campaigns.fragment.purchases.model.PurchaseInfo
import com.avast.android.campaigns.fragment.html.ui.HtmlMessagingFragment
import com.avast.android.campaigns.internal.web.actions.ActionClose
import com.avast.android.campaigns.internal.web.actions.ActionPageSubview
import com.avast.android.campaigns.internal.web.actions.PageAction
import com.avast.android.campaigns.internal.web.actions.PageActionUnknown
import com.avast.android.campaigns.internal.web.actions.toWebActionData
import com.avast.android.campaigns.util.Result
import com.avast.android.campaigns.model.Campaign
import com.avast.android.purchaseflow.tracking.data.ScreenTheme
import dagger.assisted.AssistedFactory

class HtmlCampaignViewModel(
    savedState: SavedStateHandle,
    private val tracker: HtmlCampaignMessagingTracker,
    private val webViewReloader: HtmlMessagingWebViewReloader,
) : TrackingCampaignViewModel(
    tracker = tracker,
    savedState = savedState,
), PurchaseTracker by tracker {

    /**
     * Replaces the operation held by the reloader, which is annotated as a singleton and may be
     * shared between view model instances, so the latest registration wins.
     */
    fun setReloadOperation(loadingOperation: suspend (Pair<HtmlMessagingFragment, Boolean>) -> Result<*, *>) {
        webViewReloader.setLoadingOperation(loadingOperation)
    }

    /**
     * Suspends for as long as the registered operation runs.
     */
    suspend fun reloadWebView(data: Pair<HtmlMessagingFragment, Boolean>) {
        webViewReloader.reload(data)
    }

    fun trackPurchaseScreenOpen() = tracker.trackScreenDismissed()

    internal fun trackPurchaseScreenClose(actionClose: ActionClose?) = tracker.trackSectionView(actionClose?.section)

    fun trackPageError(message: String?) = tracker.trackPurchaseFailed(message)

    fun onContentReady() = tracker.trackPurchaseAbandoned()

    internal fun trackPageAction(pageAction: PageAction) =
        tracker.trackWebAction(pageAction.toWebActionData(), (pageAction as? PageActionUnknown)?.params)

    internal fun trackSubviewAction(subview: ActionPageSubview) =
        tracker.trackPurchaseClick(subview.section, subview.sectionsCount, subview.visibleOffersSkuList)

    fun trackPurchaseStarted(sku: String?, purchaseIdentifier: String?) {
        updateState(State.USER_ACTION_STARTED)
        tracker.trackPurchaseStart(sku, purchaseIdentifier)
    }

    fun onPurchaseExit() = updateState(State.USER_CLOSE)

    fun onPurchaseError(purchaseInfo: PurchaseInfo, message: String?) =
        tracker.trackPurchaseCompleted(purchaseInfo, message)

    fun onPurchaseSuccessful(purchaseInfo: PurchaseInfo) {
        tracker.trackPurchaseSuccessful(purchaseInfo)
        updateState(State.USER_SUCCESSFULLY_PURCHASED)
    }

    fun closeScreen() = updateState(State.USER_CLOSE)

    fun onFirstLoad() = updateState(State.USER_IMPRESSION)

    /**
     * Assisted factory: Dagger supplies the tracker's other dependencies, and the caller passes
     * the theme data, campaign and parameters in this order.
     */
    @AssistedFactory
    interface HtmlCampaignFragmentTrackerFactory :
        (LiveData<ScreenTheme?>, Campaign?, HtmlCampaignMessagingTracker.Parameters) -> HtmlCampaignMessagingTracker
}
