/*
 * Common contract for scanner result groups: item storage, totals, counts and removal are left to
 * subclasses. Open no-op hooks receive items, apps and fixed directories during the scan, and a
 * post-evaluation call afterwards. The getters can also be read as properties (items, totalSize,
 * itemCount, postEvaluateType).
 */
package com.avast.android.cleanercore.scanner.group

import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.internal.StorageModel
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

abstract class AbstractGroup {
    open val weight: Float
        get() = 0f

    abstract val groupName: String
    abstract fun getPostEvaluateType(): Scanner.PostEvaluateType
    abstract fun getSizeExcluding(stateToExcludeFlag: Int): Long
    open fun acceptsApp(app: AppItem): Boolean = false

    abstract fun containsItem(item: IGroupItem): Boolean
    abstract fun getItems(): Set<IGroupItem>

    abstract fun getItemCount(): Int
    abstract fun removeItem(item: IGroupItem)
    abstract fun getCountExcluding(stateToExcludeFlag: Int): Int
    abstract fun getTotalSize(): Long

    val items: Set<IGroupItem>
        @JvmName("itemsValue") get() = getItems()

    val itemCount: Int
        @JvmName("itemCountValue") get() = getItemCount()

    val totalSize: Long
        @JvmName("totalSizeValue") get() = getTotalSize()

    val postEvaluateType: Scanner.PostEvaluateType
        @JvmName("postEvaluateTypeValue") get() = getPostEvaluateType()

    open fun onItemAdded(groupItem: IGroupItem) {}

    open fun onAppAdded(app: AppItem) {}

    open fun onFixedDirectory(fixedDir: DirectoryItem) {}

    open fun onPostEvaluate(progressCallback: PostEvaluationProgressCallback) {}

    /**
     * Must be assigned before it is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storageModel: StorageModel

    /**
     * Works on the snapshot from getItems and keeps, in a new set, only the items whose given
     * state flag is not locked.
     */
    fun getItemsExcluding(stateToExcludeFlag: Int): Set<IGroupItem> {
        return getItems().filter { !it.isStateFlagLocked(stateToExcludeFlag) }.toSet()
    }
}
