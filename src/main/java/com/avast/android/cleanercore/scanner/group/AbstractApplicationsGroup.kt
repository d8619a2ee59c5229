/*
 * Base for groups whose items are apps, kept in an insertion-ordered set guarded by its own lock.
 * Subclasses call addApp and removeApp, and every add also reports the app to the scanner
 * lifecycle callback, which is resolved from the DI component on first use. Sizes and counts are
 * summed under the lock from each app's deletableSize, optionally skipping apps whose given state
 * flag is locked.
 */
package com.avast.android.cleanercore.scanner.group

import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.ScannerLifecycleCallback
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

abstract class AbstractApplicationsGroup<T : AppItem> : AbstractGroup() {

    private val apps = LinkedHashSet<AppItem>()

    /**
     * Lazy, so the DI lookup happens on the first addApp rather than at construction; a missing
     * component throws at that point.
     */
    protected val lifecycleCallback by lazy { createLifecycleCallback() }

    override fun getTotalSize(): Long {
        var size = 0L
        synchronized(apps) {
            apps.forEach { app ->
                size += app.deletableSize
            }
        }
        return size
    }

    /**
     * Apps with stateToExcludeFlag locked add nothing, so apps of 10 and 5 bytes with the 5-byte
     * one locked give 10.
     */
    override fun getSizeExcluding(stateToExcludeFlag: Int): Long {
        var size = 0L
        synchronized(apps) {
            apps.forEach { app ->
                if (!app.isStateFlagLocked(stateToExcludeFlag)) {
                    size += app.deletableSize
                }
            }
        }
        return size
    }

    override fun getPostEvaluateType(): Scanner.PostEvaluateType {
        return Scanner.PostEvaluateType.APPS
    }

    /**
     * Accepts system apps that are not accessible, plus any app whose package is in the shared
     * whitelist.
     */
    override fun acceptsApp(app: AppItem): Boolean {
        return (app.isSystem && !app.isAccessible) || whitelistedPackages.contains(app.packageName)
    }

    override fun containsItem(item: IGroupItem): Boolean {
        return if (item is AppItem) {
            synchronized(apps) { apps.contains(item) }
        } else {
            false
        }
    }

    /**
     * Returns a copy taken under the lock, so callers can iterate while the scan keeps adding or
     * removing apps.
     */
    override fun getItems(): Set<IGroupItem> {
        synchronized(apps) {
            return LinkedHashSet(apps)
        }
    }

    override fun getItemCount(): Int {
        return synchronized(apps) { apps.size }
    }

    override fun removeItem(item: IGroupItem) {
        if (item is AppItem) {
            synchronized(apps) {
                apps.remove(item)
            }
        }
    }

    override fun getCountExcluding(stateToExcludeFlag: Int): Int {
        var count = 0
        synchronized(apps) {
            apps.forEach {
                if (!it.isStateFlagLocked(stateToExcludeFlag)) {
                    count++
                }
            }
        }
        return count
    }

    protected fun addApp(app: AppItem?) {
        // A null app is ignored and not reported; a duplicate is not stored twice but is still
        // reported to the callback.
        app ?: return
        synchronized(apps) {
            apps.add(app)
        }

        lifecycleCallback.onItemScanned(app, this)
    }

    protected fun removeApp(app: AppItem) {
        synchronized(apps) {
            apps.remove(app)
        }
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

    companion object {
        private val whitelistedPackages: MutableSet<String> = LinkedHashSet()
    }
}
