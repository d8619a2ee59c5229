/*
 * On each Boolean emission, refreshes the xPromo cards, reloads the feed only when adConsentFlow
 * holds true, emits a one-time event and invalidates HiddenCacheGroup.
 */
package com.avast.android.cleaner.dashboard

import com.avast.android.cleanercore.scanner.group.impl.junk.HiddenCacheGroup
import kotlinx.coroutines.flow.FlowCollector

internal class LicenseChangeCollector(private val viewModel: DashboardViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = onLicenseChanged(value)

    private suspend fun onLicenseChanged(licensed: Boolean) {
        viewModel.xPromoCardsController.refresh()
        // adConsentFlow is read once here; false skips the feed reload.
        if (viewModel.adConsentFlow.value) {
            viewModel.feedProvider.reload()
        }
        viewModel.oneTimeEventSource.emitEvent()
        // licensed is used only here, passed with HiddenCacheGroup to invalidateGroup.
        viewModel.scanner.invalidateGroup(HiddenCacheGroup::class.java, licensed)
    }
}
