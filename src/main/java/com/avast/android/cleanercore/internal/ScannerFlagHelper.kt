/*
 * Marks scanned items as ignored or transferred by holding a snapshot of both tables and setting
 * state flags on the items. The expected order is loadFromDatabase first, then the apply methods
 * for every scanned item, then the deleteStale methods. The deleteStale methods remove rows whose
 * items were not seen since the last cleanup. Add and remove methods write straight to the
 * database and leave the snapshot unchanged until the next load.
 */
package com.avast.android.cleanercore.internal

import android.content.Context
import com.avast.android.cleanercore.internal.dao.IgnoredItemDao
import com.avast.android.cleanercore.internal.dao.TransferredItemDao
import com.avast.android.cleanercore.internal.entity.IgnoredItem
import com.avast.android.cleanercore.internal.entity.TransferredItem
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class ScannerFlagHelper(
    private val context: Context,
    private val database: CleanerDatabase,
) {
    private val ignoredItemDao: IgnoredItemDao by lazy { database.ignoredItemDao }

    private val transferredItemDao: TransferredItemDao by lazy { database.transferredItemDao }

    /**
     * Snapshot taken by loadFromDatabase. The apply methods do nothing until it is set.
     */
    private lateinit var ignoredItems: Set<IgnoredItem>
    private lateinit var transferredItems: Set<TransferredItem>

    /**
     * Items matched against the snapshot during the current scan. The delete methods treat every
     * other row as stale, then empty these lists.
     */
    private val ignoredItemsToKeep = mutableListOf<IGroupItem>()
    private val transferredItemsToKeep = mutableListOf<IGroupItem>()

    fun applyTransferredFlag(item: IGroupItem) {
        // If the snapshot is not loaded or the item is not a FileItem, the item's flag is left as
        // it was.
        if (!this::transferredItems.isInitialized || item !is FileItem) {
            return
        }

        val isTransferred = transferredItems.firstOrNull { it.fileId == item.id } != null
        if (isTransferred) {
            transferredItemsToKeep.add(item)
        }

        // 16 marks the item as transferred
        item.setStateFlag(16, isTransferred)
    }

    fun loadFromDatabase() {
        ignoredItems = ignoredItemDao.getAll().toSet()
        transferredItems = transferredItemDao.getAll().toSet()
    }

    fun removeIgnoredItem(
        groupItem: IGroupItem,
    ) {
        ignoredItemDao.delete(groupItem.id)
    }

    /**
     * Example: the snapshot holds ids a and b, but only a was flagged during the scan. The row for
     * b is deleted.
     */
    fun deleteStaleIgnoredItems() {
        val items = ignoredItemsToKeep.toSet()
        val set = ignoredItems

        set.forEach { item ->
            if (items.firstOrNull { it.id == item.ignoredItemId } == null) {
                ignoredItemDao.delete(item.ignoredItemId)
            }
        }

        ignoredItemsToKeep.clear()
    }

    /**
     * Works the same way as deleteStaleIgnoredItems, matching items by fileId.
     */
    fun deleteStaleTransferredItems() {
        val items = transferredItemsToKeep.toSet()
        val set = transferredItems

        set.forEach { item ->
            if (items.firstOrNull { it.id == item.fileId } == null) {
                transferredItemDao.delete(item.fileId)
            }
        }

        transferredItemsToKeep.clear()
    }

    fun addIgnoredItem(groupItem: IGroupItem) {
        ignoredItemDao.insert(IgnoredItem(groupItem.id))
    }

    fun addTransferredItem(fileItem: FileItem) {
        transferredItemDao.insert(
            TransferredItem(
                fileId = fileItem.id,
                fileSize = fileItem.size,
                fileModificationDate = fileItem.lastModified,
            ),
        )
    }

    fun applyIgnoredFlag(item: IGroupItem) {
        if (!this::ignoredItems.isInitialized) {
            return
        }

        val isIgnored = ignoredItems.find { it.ignoredItemId == item.id } != null

        if (isIgnored) {
            ignoredItemsToKeep.add(item)
        }

        // 2 marks the item as ignored
        item.setStateFlag(2, isIgnored)
    }

    /**
     * Reads the snapshot with no initialization check. loadFromDatabase must have run first, or
     * the lateinit access throws.
     */
    fun isIgnored(packageName: String): Boolean = ignoredItems.firstOrNull { it.ignoredItemId == packageName } != null
}
