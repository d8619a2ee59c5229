/*
 * Turns scanned files and directories into storage-model items and offers each one to the scan
 * groups. A directory is registered directly, but a file needs its parent directory to be
 * registered already, so parents must be recognized before their children. Directories that
 * resolve to an uninstalled app are also offered to the groups as apps. The group set is replaced
 * through setGroups and cleared by reset, and time spent matching is summed across calls.
 */
package com.avast.android.cleanercore.scanner.internal

import android.content.pm.ApplicationInfo
import android.os.SystemClock
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.AbstractGroupItem
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore.scanner.model.UninstalledAppItem
import com.avast.android.cleanercore.tracking.ScannerEvent
import com.avast.android.cleanercore.tracking.ScannerTracker
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Recognizes files using [groups]
 */
@SingleIn(AppScope::class)
@Inject
class GroupRecognizer(
    private val storageModel: StorageModel,
    private val scannerTracker: ScannerTracker
) {

    /**
     * A copy-on-write set lets loops iterate a snapshot while setGroups or reset change it, and it
     * ignores duplicate groups.
     */
    @get:JvmName("groupsValue")
    var groups: MutableSet<AbstractGroup> = CopyOnWriteArraySet()

    /**
     * Sum of uptime milliseconds spent in matchStorageItem since the last reset.
     */
    internal var recognitionTimeMillis: Long = 0
        private set

    /**
     * With no group given, the item goes to each group in set order until one groups it; otherwise
     * only the given group sees it. An early return or an exception skips the timing, and
     * exceptions are logged rather than rethrown.
     */
    private fun matchStorageItem(item: IGroupItem, group: AbstractGroup?) {
        try {
            val started = SystemClock.uptimeMillis()
            if (item.isGrouped()) return
            if (group == null) {
                for (candidate in groups) {
                    if (item.isGrouped()) break
                    candidate.onItemAdded(item)
                }
            } else {
                group.onItemAdded(item)
            }
            recognitionTimeMillis += SystemClock.uptimeMillis() - started
        } catch (e: Exception) {
            DebugLog.wtf("GroupRecognizer.matchStorageItem(${item.path}) failed", e)
        }
    }

    /**
     * Only a FileItem that a group has claimed (set itself as the item's group, as TrashGroup
     * does) counts as grouped; directories never do.
     */
    private fun IGroupItem.isGrouped() = this is FileItem && group != null

    /////////////////////////////////////////////////////////////////
    //   MATCHING
    /////////////////////////////////////////////////////////////////

    fun matchApp(app: AppItem) {
        groups.forEach {
            if (!it.acceptsApp(app)) it.onAppAdded(app)
        }
    }

    @Synchronized
    internal fun reset() {
        groups.clear()
        recognitionTimeMillis = 0
    }

    internal fun addApplication(packageInfo: ApplicationInfo) {
        val app = AppItem(packageInfo)
        storageModel.addApplication(app)
    }

    /**
     * Returns the new item, or null when a file's parent directory is not yet in the storage
     * model.
     */
    internal fun recognize(file: File, group: AbstractGroup?): IGroupItem? {
        val newItem: AbstractGroupItem? = if (file.isDirectory) {
            // first directories
            storageModel.addDirectory(file)
        } else {
            // then files
            val dir = storageModel.getDirectoryByRealPath(file.parent!!)
            // A missing parent is reported as a tracking event, and the file is dropped.
            when (dir) {
                null -> {
                    scannerTracker.trackIfEnabled(ScannerEvent.ErrorEvent.ParentDirectoryNotFound(file.absolutePath))
                    null
                }

                else -> FileItem(file, dir)
            }
        }
        // match app if the file is a directory (is app-related)
        if (newItem is DirectoryItem) {
            val app = newItem.resolveApp()
            // Installed apps and null results are not matched here.
            val uninstalledApp = if (app !is UninstalledAppItem) null else app
            // Note: application can be null
            if (uninstalledApp != null) matchApp(uninstalledApp)
        }
        // match the storage item
        if (newItem != null) matchStorageItem(newItem, group)
        return newItem
    }

    /////////////////////////////////////////////////////////////////
    //   GETTERS & SETTERS
    /////////////////////////////////////////////////////////////////

    @Synchronized
    fun getGroups(): Set<AbstractGroup> {
        // Returns the live set itself, so callers see later changes.
        return groups
    }

    @Synchronized
    fun setGroups(newGroups: Collection<AbstractGroup>) {
        // Each group gets the storage model before it is added, so it is ready when iteration
        // reaches it.
        groups.clear()
        newGroups.forEach {
            it.storageModel = storageModel
            groups.add(it)
        }
    }

}
