/*
 * Advises on apps with usage statistics, but checks usage access first. When a request is needed
 * it returns a permission advice instead, when access is off it returns nothing, and otherwise the
 * shared thresholds decide on a LeastUsedAppsAdvice. The permission advice carries an action that
 * records the opening and then navigates to the least-used filter.
 */
package com.avast.android.cleanercore.adviser.advisers

import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.LeastUsedAppsAdvice
import com.avast.android.cleanercore.adviser.advices.UsageStatsNoPermsAdvice
import com.avast.android.cleanercore.appusage.AppUsageUtil
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.ApplicationsWithUsageStatsGroup
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class LeastUsedAppsAdviser : AbstractAdviser() {

    /**
     * Built without looking at any group, so no count or size threshold applies to it.
     */
    private fun createNoPermsAdvice(): Advice {
        // The trailing lambda runs with the activity supplied when the advice is acted on. The
        // entry point lookup happens then, on every run, and throws if no component holds
        // AdviserEntryPoint.
        return UsageStatsNoPermsAdvice(
            R.string.advise_usage_stats_perms_card_title,
            getFormattedString(R.string.advise_usage_stats_card_desc),
            getFormattedString(R.string.advise_usage_stats_perms_btn_txt),
            com.avast.android.cleaner.R.drawable.ic_tip_least_used,
            getFormattedString(com.avast.android.cleaner.R.string.advise_usage_stats_card_image_description)
        ) { activity: ComponentActivity ->
            // Look up the adviser entry point from its component
            val entryPointClass = AdviserEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(AdviserEntryPoint::class)
                ?: error("Component for " + AdviserEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
            (component.injectionMap[entryPointClass] as AdviserEntryPoint).getAdviserManager()
                .markOpened(UsageStatsNoPermsAdvice::class.java)

            // The opening is recorded first. Then the least-used filter opens with a bundle that
            // names LeastUsedAppsAdvice, not the permission advice, as ADVICE_CLASS, and that has
            // the tips flag set to true.
            MainActivityNavigator.openCollectionFilter(
                context = activity,
                route = CollectionFilterRoute(
                    filterEntryPoint = FilterEntryPoint.LEAST_USED_4_WEEKS,
                    bundle = bundleOf(
                        "ADVICE_CLASS" to LeastUsedAppsAdvice::class.java,
                        "ARG_CAME_FROM_TIPS" to true,
                    )
                ),
                behavior = BackstackBehavior.AddToBackstack(true)
            )
        }
    }

    /**
     * Create advice for apps got least usage during last time
     */
    override fun createAdvice(
        input: AdviserInput,
        group: AbstractGroup
    ): Advice {

        return LeastUsedAppsAdvice(group = group)
    }


    override fun advise(input: AdviserInput): Advice? {
        // Without usage-stats access, show the permission advice
        if (UsageStatsNoPermsAdvice.needsUsageAccess(input.context)) {
            return createNoPermsAdvice()
        }

        // Reached when no request is needed but access is still off, and in that case neither
        // advice is given.
        if (!AppUsageUtil.isUsageAccessEnabled(input.context)) {
            return null
        }

        // Only once access is granted do the thresholds on ApplicationsWithUsageStatsGroup decide.
        return super.advise(input)
    }

    override val groupClass: Class<ApplicationsWithUsageStatsGroup>
        get() = ApplicationsWithUsageStatsGroup::class.java
}
