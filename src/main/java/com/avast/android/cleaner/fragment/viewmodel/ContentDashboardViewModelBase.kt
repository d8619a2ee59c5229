/*
 * Base for dashboard view models whose data depends on a completed full scan. refreshData() starts
 * a scan if none has finished yet; otherwise it runs the subclass's performRefresh() on the
 * Default dispatcher. While the scan runs, loadingState is true and further refresh calls are
 * ignored. When the scan completes, refreshData() is called again and now takes the
 * performRefresh() path.
 */
package com.avast.android.cleaner.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleanercore.scanner.model.AbstractGroupItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class ContentDashboardViewModelBase : ViewModel() {

    abstract val scanUtils: ScanUtils

    /**
     * Written from a Default-dispatcher coroutine and read on the caller's thread.
     */
    @Volatile
    private var scanInProgress: Boolean = false

    private val _loadingState: MutableLiveData<Boolean> = MutableLiveData()

    val loadingState: LiveData<Boolean>
        get() = _loadingState

    fun isNotExcluded(groupItem: AbstractGroupItem) = !groupItem.isStateFlagLocked(35)

    fun refreshData() {
        // Dropped rather than queued, because the scan's completion callback refreshes anyway.
        if (scanInProgress) {
            return
        }

        if (!scanUtils.isFullScanDone()) {
            scanAndRefresh()
            return
        }

        viewModelScope.launch(Dispatchers.Default) {
            DebugLog.debug("ContentDashboardViewModelBase.refreshDataImpl() - ${javaClass.simpleName} - thread: ${Thread.currentThread()}")
            performRefresh()
        }
    }

    abstract suspend fun performRefresh()

    /**
     * Called when the view model is cleared; subclasses registered on the event bus unregister
     * here.
     */
    open fun unregisterFromEventBus() {
    }

    override fun onCleared() {
        unregisterFromEventBus()
        super.onCleared()
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    protected fun scanAndRefresh() {
        _loadingState.postValue(true)
        scanInProgress = true
        viewModelScope.launch(Dispatchers.Default) {
            ScanUtils.onDone(scanUtils.fullScan()) {
                DebugLog.debug("ContentDashboardViewModelBase.getScanResults() - ${javaClass.simpleName} - thread: ${Thread.currentThread()}")
                // Cleared before refreshData() so that call is not ignored. Loading is reported
                // finished only after the refresh has been started.
                scanInProgress = false
                refreshData()
                _loadingState.postValue(false)
            }
        }
    }
}
