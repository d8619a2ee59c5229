/*
 * Advises about apps unused for a week, but first checks the usage-stats permission. Without it, a
 * permission advice is returned instead, and its action removes that advice from the adviser
 * manager and opens the unused-apps collection filter. With the permission, the base adviser
 * handles the one-week unused group.
 */
package com.avast.android.cleanercore.adviser.advisers

import androidx.core.os.bundleOf
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.UnusedAppsAdvice
import com.avast.android.cleanercore.adviser.advices.UsageStatsNoPermsAdvice
import com.avast.android.cleanercore.adviser.groups.UnusedAppsOneWeekGroup
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class UnusedAppsAdviser : AbstractAdviser() {
    override val groupClass: Class<*> = UnusedAppsOneWeekGroup::class.java

    /**
     * The description, button and permission strings are formatted when this advice is created,
     * while the title is passed as a resource id. The trailing lambda takes an activity, which it
     * hands to the navigator.
     */
    private fun createUsageStatsAdvice() = UsageStatsNoPermsAdvice(
        R.string.advice_usage_stats_title,
        getFormattedString(R.string.advice_usage_stats_description),
        getFormattedString(R.string.advice_usage_stats_button),
        com.avast.android.cleaner.R.drawable.ic_usage_stats,
        getFormattedString(com.avast.android.cleaner.R.string.advice_usage_stats_permission),
    ) { activity ->
        // Looks the adviser entry point up in the registered DI component
        EntryPoints.checkEntryPoint(AdviserEntryPoint::class.java)
        // The entry point's adviserManager drops every UsageStatsNoPermsAdvice by class before any
        // navigation starts.
        val component = ComponentHolder.findAppComponent(AdviserEntryPoint::class)
            ?: error("Component for ${AdviserEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[AdviserEntryPoint::class] as AdviserEntryPoint).getAdviserManager().removeAdvice(UsageStatsNoPermsAdvice::class.java)
        // The filter opens at the UNUSED_4_WEEKS entry point. The bundle names UnusedAppsAdvice as
        // the advice class and flags that the screen was reached from tips, and the screen is
        // added to the back stack.
        MainActivityNavigator.openCollectionFilter(
            activity,
            CollectionFilterRoute(
                filterEntryPoint = FilterEntryPoint.UNUSED_4_WEEKS,
                bundleOf(
                    "ADVICE_CLASS" to UnusedAppsAdvice::class.java,
                    "ARG_CAME_FROM_TIPS" to true,
                ),
            ),
            BackstackBehavior.AddToBackstack(true),
        )
    }

    override fun createAdvice(input: AdviserInput, group: AbstractGroup): Advice =
        UnusedAppsAdvice(group)

    override fun advise(input: AdviserInput): Advice? {
        // The permission is checked with the input's context on every call, so once it is granted
        // the next call falls through to the group-based advice.
        if (UsageStatsNoPermsAdvice.needsUsageAccess(input.context)) return createUsageStatsAdvice()
        return super.advise(input)
    }
}
