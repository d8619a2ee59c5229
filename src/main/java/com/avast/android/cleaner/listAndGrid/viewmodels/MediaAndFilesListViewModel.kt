/*
 * Supplies CollectionListViewModel with the media and file list's injected services through getter
 * overrides, and adds two actions on selected items: queueing files for cloud upload and sharing
 * paths through a chooser. The getters only return constructor fields, so the base class sees the
 * same instances for the whole lifetime of the view model. The cloud queue is kept out of the base
 * contract and is reachable only from here and from subclasses.
 */
package com.avast.android.cleaner.listAndGrid.viewmodels

import android.app.Activity
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainResultsManager
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.storage.util.StorageUtils
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.IntentHelper
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore.cloud.enums.CloudStorage
import com.avast.android.cleanercore.cloud.model.UploadableFileItem
import com.avast.android.cleanercore.cloud.service.CloudItemQueue
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.lib.cloud.ICloudConnector
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * All collaborators come in through the constructor. The class is open, so subclasses can reuse
 * these dependencies and the two item actions.
 */
@Inject
@Injected
open class MediaAndFilesListViewModel(
    override val adviserManager: AdviserManager,
    override val cleaner: Cleaner,
    private val settings: AppSettingsService,
    override val storageUtils: StorageUtils,
    override val batteryDrainResultsManager: BatteryDrainResultsManager,
    override val scanUtils: ScanUtils,
    override val navigator: Navigator,
    private val cloudItemQueue: CloudItemQueue
) : CollectionListViewModel() {

    override val appSettingsService: AppSettingsService
        get() = settings

    /**
     * This is a plain protected getter rather than an override, so the base class never sees the
     * queue.
     */
    protected fun getCloudItemQueue(): CloudItemQueue {
        return cloudItemQueue
    }

    // Queues every file for upload to the cloud storage behind the given connector.
    fun uploadItems(items: Collection<FileItem>, connector: ICloudConnector) {
        // Storage and account tag are resolved once from the connector, so every queued item
        // carries the same destination.
        val cloudStorage = CloudStorage.findByConnector(connector)
        val accountTag = connector.tag
        // The whole mapped list goes to one addAll call. An empty collection adds an empty list.
        cloudItemQueue.addAll(items.map {
            UploadableFileItem(it, cloudStorage, accountTag)
        })
    }

    fun shareItems(activity: Activity, items: Collection<IGroupItem>) {
        // With no items, it returns before loading the title string or creating the intent helper.
        if (items.isEmpty()) return
        val dialogTitle = activity.getText(R.string.share_chooser_title)
        val intentHelper = IntentHelper.forActivity(activity)
        // One item uses the single-path share. For example, three items become a three-element
        // path array for shareFiles.
        if (items.size == 1) {
            intentHelper.shareFile(items.first().path, dialogTitle)
        } else {
            intentHelper.shareFiles(items.map { it.path }.toTypedArray(), dialogTitle)
        }
    }

}
