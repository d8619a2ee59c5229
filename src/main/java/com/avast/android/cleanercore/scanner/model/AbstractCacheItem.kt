/*
 * Represents the cache portion of one app as its own selectable item, built with the owner's
 * package name and category. Subclasses register cache directories through addCacheDirectory2 and
 * recompute them in refresh, which setSelected calls after storing the new selection. Sizes are
 * summed from those registered directories. Exclusion and locked flags combine this item's state
 * with the owner's. Most directory, cache and obb queries are answered by the owner.
 */
package com.avast.android.cleanercore.scanner.model

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

abstract class AbstractCacheItem(appOwner: AppItem) : AppItem(appOwner.packageName, true, appOwner.category) {
    val owner = appOwner
    /**
     * Backed by a ConcurrentHashMap, so directories can be added while a size sum iterates without
     * a ConcurrentModificationException.
     */
    private val cacheDirectories2 = Collections.newSetFromMap(ConcurrentHashMap<DirectoryItem, Boolean>())

    abstract fun refresh()

    override val id: String get() {
        // getPath joins the paths of the registered cache directories, so the id includes every
        // directory added so far.
        return "cache_item_${owner.packageName}${path}"
    }

    override val size: Long get() {
        var result: Long = 0
        // The lambda always returns false, so any never stops early and every directory's size is
        // added.
        cacheDirectories2.any {
            result += it.size
            false
        }
        return result
    }

    protected fun addCacheDirectory2(directoryItem: DirectoryItem) {
        cacheDirectories2.add(directoryItem)
    }

    val ownerName: CharSequence
        get() = owner.name

    override fun setSelected(value: Boolean) {
        super.setSelected(value)
        refresh()
    }

    override fun getDirectories(): Set<DirectoryItem> {
        return owner.getDirectories()
    }

    override fun isStateFlagLocked(flag: Int): Boolean {
        return super.isStateFlagLocked(flag) || owner.isStateFlagLocked(flag)
    }

    override fun isExcluded(): Boolean {
        return super.isExcluded() || owner.isExcluded()
    }

    override val deletableSize: Long get() {
        var result: Long = 0
        // Nothing is deletable when either this item or its owner is excluded.
        if (!owner.isExcluded() && !isExcluded()) {
            cacheDirectories2.any {
                result += it.deletableSize
                false
            }
        }
        return result
    }

    override fun getCacheSize(): Long {
        return owner.getCacheSize()
    }

    override fun getOtherDirectories(): Set<DirectoryItem> {
        return owner.getOtherDirectories()
    }

    override fun getChildItems(): Collection<DirectoryItem> {
        return cacheDirectories2
    }

    override fun getExcludedDirectories(): Set<DirectoryItem> {
        return owner.getExcludedDirectories()
    }

    override fun getObbSize(): Long {
        return owner.getObbSize()
    }

    override fun getHasExcludedDirectories(): Boolean {
        return owner.getHasExcludedDirectories()
    }
}
