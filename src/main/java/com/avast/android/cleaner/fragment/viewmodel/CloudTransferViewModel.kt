/*
 * Shows the cloud upload queue as category items in two groups: items still queued under an
 * uploading group, and pending items under a failed group. A refresh runs a storage scan on a
 * background coroutine and passes its progress on. When the scan finishes, the queue is read from
 * persistent storage and the built items go to the inherited refresh-finished handler. Both group
 * objects are created once per view model, so items built on every refresh share the same two
 * instances. Starting an upload and removing items both end with applyFilterChange.
 */
package com.avast.android.cleaner.fragment.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.api.model.CloudCategoryItem
import com.avast.android.cleaner.api.model.CloudCategoryItemGroup
import com.avast.android.cleaner.api.model.CloudState
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainResultsManager
import com.avast.android.cleaner.listAndGrid.viewmodels.MediaAndFilesListViewModel
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.storage.util.StorageUtils
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore.cloud.model.UploadableFileItem
import com.avast.android.cleanercore.cloud.service.CloudItemQueue
import com.avast.android.cleanercore.cloud.service.CloudUploaderService
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.util.ScanState
import com.avast.android.cleanercore.scanner.util.ScanUtils
import com.avast.android.cleanercore2.Cleaner
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class CloudTransferViewModel @Inject constructor(
    private val applicationContext: Context,
    adviserManager: AdviserManager,
    cleaner: Cleaner,
    settings: AppSettingsService,
    storageUtils: StorageUtils,
    batteryDrainResultsManager: BatteryDrainResultsManager,
    private val storageScanUtils: ScanUtils,
    private val uploadQueue: CloudItemQueue,
    navigator: Navigator,
) : MediaAndFilesListViewModel(
    adviserManager,
    cleaner,
    settings,
    storageUtils,
    batteryDrainResultsManager,
    storageScanUtils,
    navigator,
    uploadQueue
) {
    companion object

    /**
     * Group id 0. Its state is fixed from whether an upload was active when the view model was
     * built, and no code here recomputes it.
     */
    val uploadingGroup = CloudCategoryItemGroup(0, applicationContext.getString(R.string.cloud_transfer_uploading_group_title)).apply {
        state = if (CloudUploaderService.Companion.isUploadActive()) {
            CloudState.UPLOADING
        } else {
            CloudState.PAUSED
        }
    }

    /**
     * Group id 1. It starts hidden, and nothing here makes it visible.
     */
    val failedGroup = CloudCategoryItemGroup(1, applicationContext.getString(R.string.cloud_transfer_failed_group_title)).apply {
        isVisible = false
        state = CloudState.FAILED
    }

    /**
     * The queue is loaded from persistent storage before either list is read. Queued items come
     * first, followed by pending items in the failed group.
     */
    private fun buildCategoryItems(): List<CategoryItem> {
        uploadQueue.loadDataFromPersistentStorage()
        return uploadQueue.getItemsCopy().map { buildCategoryItemsOf(it, uploadingGroup) } +
                uploadQueue.getPendingItems().map {
                    buildCategoryItemsOf(it, failedGroup)
                }
    }

    /**
     * Each item takes the file's size and the given group; the false flag is passed to every item
     * alike.
     */
    private fun buildCategoryItemsOf(item: UploadableFileItem, group: CloudCategoryItemGroup): CategoryItem = CloudCategoryItem(item, false).apply {
        this.sizeOverride = item.size
        this.group = group
    }

    /**
     * Scan states map onto loading progress, from Initial (0) through InProgress.
     */
    override fun refreshDataImpl(refreshStartTime: Long) {
        viewModelScope.launch(Dispatchers.Default) {
            storageScanUtils.scanStorage().collect {
                when (it) {
                    ScanState.Initial -> {
                        setLoadingProgress(0)
                    }

                    is ScanState.InProgress -> {
                        setLoadingProgress(it.progress)
                    }

                    ScanState.Done -> {
                        onDataRefreshFinished(buildCategoryItems(), refreshStartTime)
                    }

                    // A failed scan still finishes the refresh, with an empty list, so loading
                    // does not stay open.
                    ScanState.Error -> {
                        onDataRefreshFinished(emptyList(), refreshStartTime)
                    }
                }
            }
        }
    }

    /**
     * The activity is passed to the uploader service, then the inherited applyFilterChange reloads
     * the screen.
     */
    fun startUpload(activity: Activity) {
        CloudUploaderService.refreshServiceState(activity)
        applyFilterChange()
    }

    fun removeSelectedItems(itemIds: Collection<Any>) {
        // Matching uses the wrapped file item's id, so itemIds must hold file item ids.
        val containsItem: (UploadableFileItem) -> Boolean = { itemIds.contains(it.fileItem.id) }
        // Pending items are discarded through their own call, separate from removal of queued
        // items.
        uploadQueue.discardItems(uploadQueue.getPendingItems().filter { containsItem(it) })
        // The uploader works on the queue's first item, so it is read before the removal and
        // compared with the removed items below.
        val itemsToRemove = uploadQueue.getItemsCopy().filter { containsItem(it) }
        val loaded = uploadQueue.peekFirst()
        uploadQueue.removeAll(itemsToRemove)
        // Stop the running upload when the item currently being uploaded was removed
        if (itemsToRemove.any { it == loaded }) {
            if (CloudUploaderService.Companion.isUploadActive()) {
                CloudUploaderService.Companion.stopActiveUpload(applicationContext)
            }
        }
        applyFilterChange()
    }

}
