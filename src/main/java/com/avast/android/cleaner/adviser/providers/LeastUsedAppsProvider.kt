/*
 * Provider for usage advice whose rows describe each app by its time in the foreground. It keeps
 * the inherited sorting, filtering and icon loading and replaces only toApp. The usage service is
 * looked up from the dependency graph lazily, once per provider, when the first row is built.
 * isHideable is not overridden, so hiding follows the advice's own flag.
 */
package com.avast.android.cleaner.adviser.providers

import com.avast.android.cleaner.adviser.cards.AppsListCard
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.AppUsageServiceEntryPoint
import com.avast.android.cleaner.util.TimeFormatUtil
import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleanercore.adviser.advices.AbstractAppsAdvice
import com.avast.android.cleanercore.appusage.AppUsageService
import com.avast.android.cleanercore.scanner.model.AppItem
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

abstract class LeastUsedAppsProvider(
    advice: AbstractAppsAdvice,
    appItemComparator: Comparator<AppItem>,
    limit: Int,
) :
    DefaultAppsProvider(advice, appItemComparator, limit) {

    /**
     * Throws IllegalStateException when no component is registered for the entry point. Because
     * the lookup is lazy, the failure surfaces at the first toApp call rather than at
     * construction.
     */
    private fun createAppUsageService(): AppUsageService {
        val entryPointClass = AppUsageServiceEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(AppUsageServiceEntryPoint::class)
            ?: error(
                "Component for ${AppUsageServiceEntryPoint::class.simpleName} was not found. " +
                        "Did you forget to annotate the entry point with @EntryPoint?"
            )
        return (component.injectionMap[entryPointClass] as AppUsageServiceEntryPoint).getAppUsageService()
    }

    private val appUsageServiceLazy = lazy { createAppUsageService() }

    private val appUsageService: AppUsageService
        get() = appUsageServiceLazy.value

    /**
     * The foreground time is read twice with the same arguments, ending at the current time. One
     * result is formatted with the flag true for the description and the other with false for the
     * usage details. The installed and badge flags keep their defaults.
     */
    override fun toApp(item: AppItem): AppsListCard.App {
        return AppsListCard.App(
            packageName = item.packageName,
            name = item.name,
            icon = loadAppIcon(item),
            description = TimeFormatUtil.formatDuration(
                ProjectApp.instance,
                appUsageService.getTotalTimeInForeground(item.packageName, TimeUtil.currentTime(), -1L),
                true
            ),
            appUsageDetails = TimeFormatUtil.formatDuration(
                ProjectApp.instance,
                appUsageService.getTotalTimeInForeground(item.packageName, TimeUtil.currentTime(), -1L),
                false
            ),
            appItem = item
        )
    }
}
