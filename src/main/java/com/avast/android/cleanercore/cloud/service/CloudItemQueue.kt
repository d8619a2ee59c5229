/*
 * Keeps the cloud upload queue in memory and mirrors every change into CloudQueueDb. Items are
 * held in three places: the base queue of waiting items, pendingItems (failed items loaded from
 * the database, plus items moved there by scheduleItem) and scheduledItems, whose total size is
 * cached. Each change updates memory under the lock of the list it touches, calls
 * updateUploadState, and posts the matching database write to the single background thread.
 * Because that thread runs tasks in order, the writes are applied in the order they were posted.
 * loadDataFromPersistentStorage must run once, off the main thread, before the lists match the
 * stored state.
 */
package com.avast.android.cleanercore.cloud.service

import android.content.Context
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.os.Looper
import android.text.TextUtils
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.core.UploaderConnectivityChangeService
import com.avast.android.cleanercore.cloud.enums.CloudStorage
import com.avast.android.cleanercore.cloud.model.UploadableFileItem
import com.avast.android.cleanercore.internal.queuedb.CloudQueueDb
import com.avast.android.cleanercore.queue.MeasurableItemsQueue
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.lib.cloud.ICloudConnector
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.util.LinkedList

@Inject
@SingleIn(AppScope::class)
class CloudItemQueue(
    private val context: Context,
    private val appInfo: AppInfo,
    private val uploaderConnectivityChange: UploaderConnectivityChangeService,
    private val bgHandler: CloudBackgroundHandlerService,
    private val db: CloudQueueDb,
) : MeasurableItemsQueue<UploadableFileItem>() {

    /**
     * Items that scheduleItem took out of the base queue, or that were loaded as failed;
     * containsItem still reports them, and they keep their state flag.
     */
    private val pendingItems = LinkedList<UploadableFileItem>()
    private val scheduledItems = LinkedList<UploadableFileItem>()
    /**
     * Total size of scheduledItems, or -1 when stale; every change to scheduledItems sets it back
     * to -1 while holding that list's lock.
     */
    private var cachedTotalSize: Long = -1
    /**
     * Set only after a load finishes without an exception, so a failed load is tried again on the
     * next call.
     */
    private var loaded = false

    /**
     * Sets state flag 1 on the wrapped FileItem; code paths that put an item into the base queue
     * or pendingItems set it, and paths that drop it clear it.
     */
    private fun countItem(item: UploadableFileItem) {
        item.fileItem.setStateFlag(1, true)
    }

    private fun uncountItem(item: UploadableFileItem) {
        item.fileItem.setStateFlag(1, false)
    }

    private fun countItems(items: Collection<UploadableFileItem>) {
        items.forEach { countItem(it) }
    }

    private fun uncountItems(items: Collection<UploadableFileItem>) {
        items.forEach { uncountItem(it) }
    }

    /**
     * Returns the live list, not a copy; callers that iterate it should lock on it, as
     * getConnectors does.
     */
    fun getPendingItems(): List<UploadableFileItem> {
        return pendingItems
    }

    /**
     * Returns a copy of the queued items.
     */
    fun getItemsCopy(): List<UploadableFileItem> {
        return ArrayList(asLinkedList())
    }

    /**
     * Overridden only so that the base class returns the list while this object's monitor is held.
     */
    @Synchronized
    override fun asLinkedList(): LinkedList<UploadableFileItem> {
        return super.asLinkedList()
    }

    fun sizeForAccount(cloudStorage: CloudStorage, account: String?): Long {
        // Sums the sizes of queued items with a matching storage whose remotePath equals account;
        // a null account matches only items whose remotePath is null.
        val queue = asLinkedList()
        synchronized(queue) {
            return queue
                .filter { item -> cloudStorage == item.cloudStorage && account == item.remotePath }
                .sumOf { item -> item.size }
        }
    }

    /**
     * Sums lazily: with scheduled sizes 10 and 30, the first call stores 40, and later calls
     * return 40 until a change to scheduledItems resets the cache to -1.
     */
    fun getScheduledItemsSize(): Long {
        synchronized(scheduledItems) {
            if (cachedTotalSize < 0) {
                cachedTotalSize = 0L
                for (item in scheduledItems) {
                    cachedTotalSize += item.size
                }
            }
            return cachedTotalSize
        }
    }

    /**
     * The in-memory queue changes first and the rows are deleted later on the background thread,
     * so for a short time the database lags behind memory.
     */
    override fun removeAll(items: Collection<UploadableFileItem>) {
        uncountItems(items)
        super.removeAll(items)
        uploaderConnectivityChange.updateUploadState(context)
        bgHandler.post {
            for (item in items) {
                db.removeItem(item)
            }
        }
    }

    override fun addAll(items: Collection<UploadableFileItem>) {
        countItems(items)
        super.addAll(items)
        uploaderConnectivityChange.updateUploadState(context)
        bgHandler.post {
            for (item in items) {
                db.addItem(item)
            }
        }
    }

    /**
     * Queue items are uncounted before super.clear, because after it they can no longer be
     * reached.
     */
    override fun clear() {
        val queue = asLinkedList()
        synchronized(queue) { uncountItems(queue) }
        super.clear()
        synchronized(pendingItems) {
            uncountItems(pendingItems)
            pendingItems.clear()
        }
        synchronized(scheduledItems) {
            scheduledItems.clear()
            cachedTotalSize = -1
        }
        uploaderConnectivityChange.updateUploadState(context)
        bgHandler.post {
            db.clearAll()
        }
    }

    fun hasPendingItems(): Boolean {
        return pendingItems.size > 0
    }

    /**
     * Loads at most once, and refuses the main thread because the database reads below run inline.
     */
    @Synchronized
    fun loadDataFromPersistentStorage() {
        if (loaded) {
            return
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException("loadDataFromPersistentStorage() must be called from background thread.")
        }

        try {
            if (appInfo.isSideloaded()) {
                clearStorage()
            }

            // Calls super.addAll rather than this class's addAll, so loaded items are not written
            // back to the database and the upload state is not updated.
            super.addAll(db.allItems)

            synchronized(asLinkedList()) { countItems(asLinkedList()) }
            synchronized(pendingItems) {
                pendingItems.clear()
                pendingItems.addAll(db.failedItems)

                countItems(pendingItems)
            }
            synchronized(scheduledItems) {
                scheduledItems.clear()
                scheduledItems.addAll(db.uploadedItems)
                cachedTotalSize = -1
            }

            loaded = true
        } catch (e: SQLiteCantOpenDatabaseException) {
            // No space left on device
            DebugLog.warn("CloudItemQueue.loadDataFromPersistentStorage() - can't load DB, full storage", e)
        } catch (e: Exception) {
            DebugLog.wtf("CloudItemQueue.loadDataFromPersistentStorage() failed", e)
        }
    }

    fun addItem(item: UploadableFileItem) {
        countItem(item)
        super.add(item)
        uploaderConnectivityChange.updateUploadState(context)
        bgHandler.post {
            db.addItem(item)
        }
    }

    /**
     * Matches queued and pending items to the scan results by FileItem equality and swaps in the
     * scanned instance; items missing from the scan are removed everywhere.
     */
    fun reconcileWithScan(scannedItems: List<*>) {
        val orphaned = ArrayList<UploadableFileItem>()
        val queue = asLinkedList()
        synchronized(queue) {
            with(queue.iterator()) {
                while (hasNext()) {
                    val entry = next()
                    val index = scannedItems.indexOf(entry.fileItem)
                    if (index >= 0) {
                        val updatedItem = scannedItems[index]
                        // scannedItems has no element type, so only a FileItem match replaces the
                        // entry; any other match leaves it unchanged and does not make it an
                        // orphan.
                        if (updatedItem is FileItem) {
                            // update the fileItem in case the state or size changed
                            entry.fileItem = updatedItem
                            countItem(entry)
                        }
                    } else {
                        // the file no longer exists in the scan
                        orphaned.add(entry)
                    }
                }
            }
        }
        val errorOrphaned = ArrayList<UploadableFileItem>()
        synchronized(pendingItems) {
            for (item in pendingItems) {
                val index = scannedItems.indexOf(item.fileItem)
                if (index >= 0) {
                    val updatedItem = scannedItems[index]
                    if (updatedItem is FileItem) {
                        // update the fileItem in case the state or size changed
                        item.fileItem = updatedItem
                        countItem(item)
                    }
                } else {
                    // the file no longer exists in the scan
                    orphaned.add(item)
                    // Pending orphans are taken out of pendingItems here, because removeAll below
                    // only touches the base queue, the flags and the database.
                    errorOrphaned.add(item)
                }
            }
            pendingItems.removeAll(errorOrphaned)
        }
        removeAll(orphaned)
    }

    @Synchronized
    fun updateItem(item: UploadableFileItem) {
        // Refreshes a contained item without moving it in the queue, and writes the new size only
        // if it changed.
        if (containsItem(item)) {
            val oldSize = item.size
            synchronized(asLinkedList()) {
                // re-insert the refreshed item at its previous position
                val index = asLinkedList().indexOf(item)
                super.remove(item)
                item.refresh()
                super.insert(item, index)
            }
            if (item.size != oldSize)
                bgHandler.post {
                    db.updateSize(item, item.size)
                }
        }
    }

    /**
     * Collects matches from both the base queue and pendingItems; a null account matches only a
     * null remotePath, and any other account must equal remotePath.
     */
    fun removeForAccount(cloudStorage: CloudStorage, account: String?) {
        val toBeRemoved = ArrayList<UploadableFileItem>()
        val queue = asLinkedList()
        synchronized(queue) {
            for (entry in queue) {
                if (cloudStorage == entry.cloudStorage && (if (account != null) account == entry.remotePath else entry.remotePath == null)) {
                    toBeRemoved.add(entry)
                }
            }
        }
        synchronized(pendingItems) {
            for (entry in pendingItems) {
                if (cloudStorage == entry.cloudStorage && (if (account != null) account == entry.remotePath else entry.remotePath == null)) {
                    toBeRemoved.add(entry)
                }
            }
            pendingItems.removeAll(toBeRemoved)
        }
        removeAll(toBeRemoved)
    }

    /**
     * Moves every pending item back into the base queue through add, with no database insert per
     * item and with the flag still set, then deletes the error rows.
     */
    fun clearPendingItems() {
        synchronized(pendingItems) {
            for (item in pendingItems) {
                super.add(item)
            }
            pendingItems.clear()
            bgHandler.post {
                db.clearErrorItems()
            }
        }
    }

    /**
     * Removes items from pendingItems only, clearing their flags and deleting their rows; the base
     * queue is left unchanged.
     */
    fun discardItems(items: List<UploadableFileItem>) {
        synchronized(pendingItems) {
            pendingItems.removeAll(items)
        }
        uncountItems(items)
        bgHandler.post {
            for (item in items) {
                db.removeItem(item)
            }
        }
    }

    /**
     * The background task deletes the queued rows first and then resets the queued state.
     */
    fun clearScheduledItems() {
        synchronized(scheduledItems) {
            scheduledItems.clear()
            cachedTotalSize = -1
            bgHandler.post {
                db.deleteQueued()
                db.resetQueued()
            }
        }
    }

    /**
     * Moves a queued item into pendingItems and scheduledItems with its flag still set; an item
     * that is not queued, or is already pending, is ignored.
     */
    fun scheduleItem(item: UploadableFileItem) {
        synchronized(pendingItems) {
            if (super.contains(item) && !pendingItems.contains(item)) {
                pendingItems.add(item)
                synchronized(scheduledItems) {
                    if (!scheduledItems.contains(item)) {
                        scheduledItems.add(item)
                        cachedTotalSize = -1
                    }
                }
                super.remove(item)
                bgHandler.post {
                    db.setUploading(item, true)
                    db.requeue(item)
                    // clear scheduled items if there is none left
                    if (isEmpty()) {
                        // isEmpty is checked when the task runs on the background thread, so it
                        // reflects the queue at that moment, not at the time of scheduling.
                        clearScheduledItems()
                    }
                }
            }
        }
    }

    /**
     * Works like scheduleItem but skips pendingItems: the item leaves the base queue for
     * scheduledItems and its flag is cleared.
     */
    fun requeueItem(item: UploadableFileItem) {
        synchronized(scheduledItems) {
            if (super.contains(item)) {
                if (!scheduledItems.contains(item)) {
                    scheduledItems.add(item)
                    cachedTotalSize = -1
                }
                uncountItem(item)
                super.remove(item)
                bgHandler.post {
                    db.requeue(item)
                    // clear scheduled items if there is none left
                    if (isEmpty()) {
                        clearScheduledItems()
                    }
                }
            }
        }
    }

    fun clearStorage() {
        db.deleteOrphanedItems()
    }

    fun containsItem(item: UploadableFileItem): Boolean {
        return super.contains(item) || pendingItems.contains(item)
    }

    /**
     * Returns one connector for each distinct storage and path among the queued items (and pending
     * items when asked), or null rather than an empty list when there are none.
     */
    fun getConnectors(includeQueueItems: Boolean): List<ICloudConnector>? {
        val items: MutableList<UploadableFileItem> = ArrayList()
        var result: ArrayList<ICloudConnector>? = null
        val queue = asLinkedList()
        synchronized(queue) {
            items.addAll(queue)
        }
        if (includeQueueItems) {
            // getPendingItems returns pendingItems itself, so this is the same lock the other
            // methods take.
            synchronized(getPendingItems()) {
                if (hasPendingItems()) {
                    items.addAll(getPendingItems())
                }
            }
        }
        if (items.size > 0) {
            val keys = HashSet<String>()
            result = ArrayList()
            for (item in items) {
                // Storage 3 with path a gives the key 3_a; a null or an empty path gives 3, so
                // those items share one connector built from the first one's path.
                val key = item.cloudStorage.id.toString() + if (TextUtils.isEmpty(item.remotePath)) "" else "_" + item.remotePath
                if (!keys.contains(key)) {
                    keys.add(key)
                    result.add(CloudConnectorProvider.getConnector(item.cloudStorage, item.remotePath)!!)
                }
            }
        }
        return result
    }
}
