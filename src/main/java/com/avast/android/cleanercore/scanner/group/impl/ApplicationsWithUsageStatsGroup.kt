/*
 * Gathers installed apps whose package appears in neither the device's usage list nor its
 * usage-stats-access list. Both package lists come from DevicePackageManager, resolved lazily
 * through the storage entry point, and are merged once into a set. Subclasses can change admission
 * by overriding isEligible, which onAppAdded consults for every app.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.di.StorageEntryPoint
import com.avast.android.cleanercore.scanner.group.AbstractApplicationsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.UninstalledAppItem
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

/**
 * Applications whose package is neither among the packages with usage
 * nor among the packages with usage stats access.
 * Note: method [onAppAdded] ignores uninstalled apps.
 */
open class ApplicationsWithUsageStatsGroup : AbstractApplicationsGroup<AppItem>() {

    private val packageManager: DevicePackageManager by lazy {
        val entryPointClass = StorageEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component: AppComponent = ComponentHolder.findAppComponent(StorageEntryPoint::class)
            ?: error("Component for ${StorageEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as StorageEntryPoint).devicePackageManager
    }

    override val groupName = "ApplicationsWithUsageStatsGroup"

    /**
     * Built on the first eligibility check and then fixed for this group's lifetime; a package in
     * either source list is excluded.
     */
    private val usageStatsPackages: Set<String> by lazy {
        buildSet {
            addAll(packageManager.appsWithUsage)
            addAll(packageManager.appsWithUsageStatsAccess)
        }
    }

    /**
     * Example: an installed app "com.foo" absent from both lists is eligible, while the same
     * package listed in appsWithUsage is not.
     */
    protected open fun isEligible(app: AppItem): Boolean {
        return app !is UninstalledAppItem && app.packageName !in usageStatsPackages
    }

    override fun onAppAdded(app: AppItem) {
        if (isEligible(app)) {
            addApp(app)
        }
    }
}
