/*
 * Base for groups that hold storage items in an insertion-ordered set guarded by its own lock,
 * plus a separate set of paths. Subclasses feed it through addItem and addPath, and each added
 * item is reported to the scanner lifecycle callback, which is looked up lazily from the DI
 * component. Totals and counts sum deletableSize or items under the lock, optionally skipping
 * those whose given state flag is locked.
 */
package com.avast.android.cleanercore.scanner.group

import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.ScannerLifecycleCallback
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

abstract class AbstractStorageGroup<T : IGroupItem> : AbstractGroup() {

    private val itemSet = LinkedHashSet<IGroupItem>()

    private val lifecycleCallback by lazy { createLifecycleCallback() }

    private val pathSet = HashSet<String>()

    /**
     * Returns the backing set itself, not a copy, so later addPath calls show through.
     */
    open val paths: Set<String>
        get() = pathSet

    override fun getTotalSize(): Long {
        var size = 0L
        synchronized(itemSet) {
            itemSet.forEach { app ->
                size += app.deletableSize
            }
        }
        return size
    }

    /**
     * Items of 3 and 7 bytes with the 7-byte one locked for the flag give 3.
     */
    override fun getSizeExcluding(stateToExcludeFlag: Int): Long {
        var size = 0L
        synchronized(itemSet) {
            itemSet.forEach { app ->
                if (!app.isStateFlagLocked(stateToExcludeFlag)) {
                    size += app.deletableSize
                }
            }
        }
        return size
    }

    override fun getPostEvaluateType(): Scanner.PostEvaluateType {
        return Scanner.PostEvaluateType.STORAGE
    }

    override fun containsItem(item: IGroupItem): Boolean {
        synchronized(itemSet) {
            return itemSet.contains(item)
        }
    }

    override fun getItems(): Set<IGroupItem> {
        synchronized(itemSet) {
            return LinkedHashSet(itemSet)
        }
    }

    override fun getItemCount(): Int {
        synchronized(itemSet) {
            return itemSet.size
        }
    }

    override fun removeItem(item: IGroupItem) {
        synchronized(itemSet) {
            itemSet.remove(item)
        }
    }

    override fun getCountExcluding(stateToExcludeFlag: Int): Int {
        var count = 0
        synchronized(itemSet) {
            itemSet.forEach {
                if (!it.isStateFlagLocked(stateToExcludeFlag)) {
                    count++
                }
            }
        }
        return count
    }

    protected fun addPath(path: String) {
        pathSet.add(path)
    }

    /**
     * A null item is skipped. A directory without a group is claimed by this one, so the first
     * group to add it owns it; later groups keep it in their set but do not change its group.
     */
    protected fun addItem(item: IGroupItem?) {
        item ?: return
        if (item is DirectoryItem && item.group == null) {
            item.group = this
        }
        synchronized(itemSet) {
            itemSet.add(item)
        }

        // Reported even when the item was already in the set.
        lifecycleCallback.onItemScanned(item, this)
    }

    // Looks up the scanner entry point in the DI component and takes its lifecycle callback.
    private fun createLifecycleCallback(): ScannerLifecycleCallback {
        val entryPointClass = ScannerEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(ScannerEntryPoint::class)
            ?: throw IllegalStateException(
                "Component for " + ScannerEntryPoint::class.simpleName +
                    " was not found. Did you forget to annotate the entry point with @EntryPoint?"
            )
        return (component.injectionMap[entryPointClass] as ScannerEntryPoint).getLifecycleCallback()
    }
}
