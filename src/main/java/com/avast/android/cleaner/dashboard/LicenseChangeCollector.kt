/*
 * On each Boolean emission, refreshes the xPromo cards, reloads the feed only when adConsentFlow
 * holds true, emits a one-time event and invalidates HiddenCacheGroup.
 */
package com.avast.android.cleaner.dashboard

import com.avast.android.cleaner.feed.FeedIds
import com.avast.android.cleanercore.scanner.group.impl.junk.HiddenCacheGroup
import kotlinx.coroutines.flow.FlowCollector

internal class LicenseChangeCollector(private val viewModel: DashboardViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = onLicenseChanged(value)

    private suspend fun onLicenseChanged(licensed: Boolean) {
        viewModel.xPromoCardsController.refresh()
        // adConsentFlow is read once here; false skips the feed reload.
        if (viewModel.adConsentFlow.value) {
            viewModel.feedProvider.clearCache(FeedIds.FEED_ID_DASHBOARD)
        }
        viewModel.oneTimeEventSource.trigger()
        // licensed is used only here, passed with HiddenCacheGroup to setGroupEnabled.
        viewModel.scanner.setGroupEnabled(HiddenCacheGroup::class.java, licensed)
    }
}
