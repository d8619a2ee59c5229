/*
 * Base provider that turns an apps advice into the rows of an apps list card. Each read of apps
 * takes the advice's items, sorts them with the given comparator, drops locked items and cuts the
 * list to the limit. It then maps every item through toApp, which subclasses override to change
 * the description and flags. Icons come from a device package manager that is resolved from the
 * dependency graph on first use, with a bundled drawable as the fallback. Nothing but that manager
 * is kept between reads.
 */
package com.avast.android.cleaner.adviser.providers

import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.avast.android.cleaner.adviser.cards.AppsListCard
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.di.StorageEntryPoint
import com.avast.android.cleaner.storage.exception.PackageManagerException
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.adviser.advices.AbstractAppsAdvice
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.feed2.core.R
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

abstract class DefaultAppsProvider(
    private val appsAdvice: AbstractAppsAdvice,
    private val appItemComparator: Comparator<AppItem>,
    private val limit: Int,
) : AppsListCard.AppsProvider {

    /**
     * Created once per provider, the first time an icon is loaded. Resolution throws
     * IllegalStateException if no component is registered for the storage entry point.
     */
    private val packageManagerLazy = lazy { createDevicePackageManager() }

    companion object {

        /**
         * Compares with the arguments reversed, so the larger deletable size comes first.
         */
        private fun compareApps(o1: AppItem, o2: AppItem) = o2.deletableSize.compareTo(o1.deletableSize)

        public val comparator: Comparator<AppItem> = Comparator<AppItem> { o1, o2 ->
            compareApps(o1, o2)
        }

        private fun createDevicePackageManager(): DevicePackageManager {
            val entryPointClass = StorageEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(StorageEntryPoint::class)
                ?: error(
                    "Component for ${StorageEntryPoint::class.simpleName} was not found. " +
                            "Did you forget to annotate the entry point with @EntryPoint?"
                )
            return (component.injectionMap[entryPointClass] as StorageEntryPoint).getDevicePackageManager()
        }
    }

    protected val devicePackageManager: DevicePackageManager
        get() = packageManagerLazy.value

    /**
     * Recomputed on every access, so each read repeats the sort, the filtering and every icon
     * load.
     */
    override val apps: List<AppsListCard.App>
        get() = getSortedApps(limit).toAppsList()

    private fun List<AppItem?>.toAppsList(): List<AppsListCard.App> = mapNotNull { it?.let { item -> toApp(item) } }

    protected open fun toApp(item: AppItem): AppsListCard.App = AppsListCard.App(
        packageName = item.packageName,
        name = item.name,
        icon = loadAppIcon(item),
        description = ConvertUtils.formatSize(item.size),
        appItem = item
    )

    /**
     * Returns the package's icon when the manager provides one. A null icon or a
     * PackageManagerException falls through to the bundled drawable, and requireNotNull throws if
     * that drawable cannot be loaded either.
     */
    protected fun loadAppIcon(item: AppItem): Drawable {
        try {
            val appIcon = devicePackageManager.getAppIcon(item.packageName)
            if (appIcon != null) {
                return appIcon
            }
        } catch (e: PackageManagerException) {
            DebugLog.w("getAppIcon() - failed", e)
        }
        return requireNotNull(
            AppCompatResources.getDrawable(
                ProjectApp.instance.applicationContext,
                R.drawable.drawableFirst
            )
        )
    }

    override val isHideable: Boolean
        get() = appsAdvice.isHideable

    /**
     * Every advice item must be an AppItem, or the cast throws. The sort is stable, so ties keep
     * advice order, and the lock check runs after sorting. Example: with 10 items, 2 of them
     * locked, and maxValues 5, the result is the first 5 of the remaining 8. With maxValues 12,
     * all 8 are returned.
     */
    protected fun getSortedApps(maxValues: Int): List<AppItem> {
        val itemsList = arrayListOf<AppItem>().apply {
            for (item in appsAdvice.items) {
                add(item as AppItem)
            }
        }

        val filteredList = arrayListOf<AppItem>().apply {
            for (appItem in itemsList.sortedWith(appItemComparator)) {
                if (!appItem.isStateFlagLocked(32)) {
                    add(appItem)
                }
            }
        }

        return filteredList.toList().run {
            if (maxValues < size) {
                subList(0, maxValues)
            } else {
                this
            }
        }
    }
}
