/*
 * Base for dashboard view models that refresh when photo analysis finishes. It registers with the
 * event bus at construction and unregisters in unregisterFromEventBus.
 */
package com.avast.android.cleaner.fragment.viewmodel

import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.busEvents.PhotoAnalysisResultRefreshEvent
import com.avast.android.cleaner.service.EventBusService
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

abstract class PhotoAnalysisCommonViewModel : ContentDashboardViewModelBase() {

    init {
        EventBusService.register(this)
    }

    /**
     * Each event launches refreshData in viewModelScope, so pending work is cancelled when the
     * view model is cleared.
     */
    @Subscribe
    fun onPhotoAnalysisFinished(event: PhotoAnalysisResultRefreshEvent) {
        viewModelScope.launch {
            DebugLog.d("PhotoAnalysisCommonViewModel.onPhotoAnalysisFinished()")
            refreshData()
        }
    }

    /**
     * Runs the parent's unregistering first, then removes this subscriber.
     */
    override fun unregisterFromEventBus() {
        super.unregisterFromEventBus()
        EventBusService.unregister(this)
    }
}
