/*
 * Holds at most one argument-free IntentAppsCacheItem, which is created during post-evaluation
 * only on Android R and later. onPostEvaluate fills items and reports each one through a lifecycle
 * callback obtained lazily from the scanner component; before that, and on older versions, items
 * stays empty. Removal requests are ignored, and sizes report the private size field or zero.
 */
package com.avast.android.cleanercore.scanner.group.impl.junk

import android.os.Build
import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.ScannerLifecycleCallback
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore.scanner.model.IntentAppsCacheItem
import kotlin.Lazy
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class IntentAppsCacheGroup : AbstractGroup() {

    override val groupName: String = "TemporaryAppFilesGroup"

    private var cacheItems: Set<IntentAppsCacheItem> = setOf()

    override fun getItems(): Set<IGroupItem> = cacheItems

    private var size = 0L

    override fun getTotalSize(): Long = size

    override fun getSizeExcluding(stateFlag: Int): Long = 0

    override fun containsItem(item: IGroupItem): Boolean {
        return items.contains(item)
    }

    override fun onPostEvaluate(progressCallback: PostEvaluationProgressCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The set is replaced rather than added to, so repeated post-evaluation still leaves
            // exactly one item.
            cacheItems = setOf(IntentAppsCacheItem())
        }
        // Below R, items is empty and no callback fires.
        items.forEach {
            scannerLifecycleCallback.onItemScanned(it, this)
        }
    }

    override fun getItemCount(): Int = cacheItems.size

    override fun removeItem(item: IGroupItem) {
        // Items of this group are not removed
    }

    override fun getCountExcluding(flag: Int): Int {
        // Counts the current items whose given state flag is not locked, so with a single item the
        // result is 0 or 1.
        return items.count { !it.isStateFlagLocked(flag) }
    }

    override fun getPostEvaluateType(): Scanner.PostEvaluateType = Scanner.PostEvaluateType.APPS

    /**
     * Resolved only when onPostEvaluate first reports an item; a missing component makes error()
     * throw IllegalStateException.
     */
    private val scannerLifecycleCallbackLazy: Lazy<ScannerLifecycleCallback> = lazy {
        val entryPointClass = ScannerEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(ScannerEntryPoint::class)
            ?: error("Component for " + ScannerEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as ScannerEntryPoint).getLifecycleCallback()
    }
    private val scannerLifecycleCallback: ScannerLifecycleCallback by scannerLifecycleCallbackLazy
}
