/*
 * Narrows the parent usage-stats application group to apps the usage service reports as unused
 * during the last week. The parent's eligibility rule is checked first. The service is resolved
 * lazily, the first time an app passes that rule.
 */
package com.avast.android.cleanercore.adviser.groups

import com.avast.android.cleaner.di.entryPoints.AppUsageServiceEntryPoint
import com.avast.android.cleanercore.appusage.AppUsageService
import com.avast.android.cleanercore.scanner.group.impl.ApplicationsWithUsageStatsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class UnusedAppsOneWeekGroup : ApplicationsWithUsageStatsGroup() {

    /**
     * Built on first use. If the component is missing, the first eligibility check that passes the
     * parent's rule throws.
     */
    private val usageService by lazy { provideUsageService() }

    private val name = "UnusedAppsOneWeekGroup"

    override val groupName: String
        get() = name

    override fun isEligible(app: AppItem): Boolean {
        // && short-circuits, so the usage service is queried only for apps the parent already
        // accepts. An app the parent rejects never triggers the lookup or the service call.
        return super.isEligible(app) && usageService.isNotUsedInLastWeek(app)
    }

    companion object {
        private fun provideUsageService(): AppUsageService {
            val entryPointClass = AppUsageServiceEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            // If no AppUsageServiceEntryPoint component is held, error() throws
            // IllegalStateException instead of returning null.
            val component = ComponentHolder.findAppComponent(AppUsageServiceEntryPoint::class)
                ?: error("Component for ${AppUsageServiceEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            val entryPoint = component.injectionMap[entryPointClass] as AppUsageServiceEntryPoint
            return entryPoint.getAppUsageService()
        }
    }
}
