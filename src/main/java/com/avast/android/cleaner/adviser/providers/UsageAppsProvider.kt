/*
 * Base for usage-based providers whose visibility depends on premium status and the time since the
 * last usage check. The battery and data providers implement isAdviceDue by calling
 * checkAdviceDue, and isHideable reports that same result.
 */
package com.avast.android.cleaner.adviser.providers

import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleanercore.adviser.advices.AbstractAppsAdvice
import com.avast.android.cleanercore.scanner.model.AppItem
import java.util.concurrent.TimeUnit
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

abstract class UsageAppsProvider(
    advice: AbstractAppsAdvice,
    appItemComparator: Comparator<AppItem>,
    limit: Int,
) :
    DefaultAppsProvider(advice, appItemComparator, limit) {
    companion object {}

    override val isHideable: Boolean
        get() = isAdviceDue()

    /**
     * Resolves the adviser entry point on every call and returns true only when the last check
     * time is at least two days in the past and the user is premium. Example: for a check 3 days
     * ago, now minus 2 days is later than the check time, so the check is not recent and the
     * premium flag decides. A check 1 day ago counts as recent, so the result is false.
     */
    fun checkAdviceDue(): Boolean {
        val entryPointClass = AdviserEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(AdviserEntryPoint::class)
            ?: error(
                "Component for ${AdviserEntryPoint::class.simpleName} was not found. " +
                        "Did you forget to annotate the entry point with @EntryPoint?"
            )
        val adviserEntryPoint = component.injectionMap[entryPointClass] as AdviserEntryPoint
        val lastUsageCheckTime = adviserEntryPoint.getAppSettingsService().getLastAppForegroundUsageDbUpdateTime()
        val isLessThan2DaysFromLastUsageCheck =
            System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2) < lastUsageCheckTime
        return !isLessThan2DaysFromLastUsageCheck && adviserEntryPoint.getPremiumService().isPremium()
    }

    abstract fun isAdviceDue(): Boolean
}
