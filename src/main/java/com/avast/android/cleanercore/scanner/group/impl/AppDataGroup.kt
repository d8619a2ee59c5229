/*
 * Turns each reported app's useful cache, OBB and other data directories into UsefulCacheItem
 * entries, one per DataType, then drops small entries in the final post-evaluation pass. Lookups
 * are memoized per app id, and the storage manager is only resolved when an app reports external
 * OBB data.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleaner.storage.di.StorageEntryPoint
import com.avast.android.cleaner.storage.filesystem.FS
import com.avast.android.cleaner.storage.util.DeviceStorageManager
import com.avast.android.cleanercore.internal.directorydb.model.DataType
import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.AbstractApplicationsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.UsefulCacheItem
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import java.util.WeakHashMap

class AppDataGroup : AbstractApplicationsGroup<UsefulCacheItem>() {

    /**
     * Resolved on first access from the StorageEntryPoint component; when the ComponentHolder call
     * yields null, error throws IllegalStateException.
     */
    private val deviceStorageManager: DeviceStorageManager by lazy {
        val entryPointClass = StorageEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component: AppComponent = ComponentHolder.findAppComponent(StorageEntryPoint::class)
            ?: error("Component for ${StorageEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as StorageEntryPoint).deviceStorageManager
    }

    override val groupName = "AppDataGroup"

    /**
     * Keys are app ids held weakly; a null value means the app has nothing useful, which is
     * distinct from an absent key.
     */
    private val cacheByItem = WeakHashMap<Any, Set<UsefulCacheItem>?>()

    override fun getPostEvaluateType(): Scanner.PostEvaluateType {
        return Scanner.PostEvaluateType.FINAL
    }

    override fun onPostEvaluate(progressCallback: PostEvaluationProgressCallback) {
        // remove items whose size does not exceed the small file threshold
        items.forEach {
            // The comparison is inclusive, so an item exactly at the threshold is removed.
            if (it.size <= FS.smallFileThreshold) {
                removeApp(it as AppItem)
            }
        }
    }

    override fun onAppAdded(app: AppItem) {
        getUsefulCacheItems(app)?.forEach { addApp(it) }
    }

    private fun getUsefulCacheItems(item: AppItem): Set<UsefulCacheItem>? {
        // Testing containment rather than the value lets a cached null return without recomputing.
        if (item.id in cacheByItem) {
            return cacheByItem[item.id]
        }

        // With no OBB data and no useful internal cache there is nothing to report, and that
        // negative answer is cached.
        if (item.getObbSize() <= 0 && !item.hasUsefulInternalCache()) {
            cacheByItem[item.id] = null
            return null
        }

        val list = LinkedHashSet<UsefulCacheItem>()
        // One item per map entry: an app with both external cache and OBB directories yields two
        // items, in map order.
        collectDirectoryItems(item).forEach { (type, directoryItems) ->
            list.add(UsefulCacheItem(item, type!!, directoryItems))
        }

        cacheByItem[item.id] = list
        return list
    }

    private fun collectDirectoryItems(item: AppItem): Map<DataType?, MutableSet<DirectoryItem>> {
        // Order is external cache, OBB, other directories, then excluded ones with a known type;
        // directories of the same type merge into one set.
        val map = LinkedHashMap<DataType?, MutableSet<DirectoryItem>>()
        if (item.hasDataType && item.cacheDirectory != null) {
            addDirectoryItem(map, item.dataType, item.cacheDirectory)
        }

        if (item.externalObbSize > 0) {
            val obbDir = deviceStorageManager.getObbFilesDir(item.packageName)
            val obbItem = storageModel.addDirectory(obbDir, item, null)

            if (obbItem != null) {
                addDirectoryItem(map, DataType.OBB, obbItem)
            }
        }

        item.getOtherDirectories().forEach { directoryItem ->
            addDirectoryItem(map, directoryItem.type, directoryItem)
        }

        item.getExcludedDirectories().forEach { directoryItem ->
            if (directoryItem.type != null && directoryItem.type != DataType.UNKNOWN) {
                addDirectoryItem(map, directoryItem.type, directoryItem)
            }
        }
        return map
    }

    private fun addDirectoryItem(
        map: MutableMap<DataType?, MutableSet<DirectoryItem>>,
        type: DataType?,
        item: DirectoryItem?
    ) {
        // Empty directories are skipped, so a type whose directories are all empty gets no map
        // entry.
        if (!item!!.isEmpty(false)) {
            map.getOrPut(type, ::HashSet).add(item)
        }
    }
}
