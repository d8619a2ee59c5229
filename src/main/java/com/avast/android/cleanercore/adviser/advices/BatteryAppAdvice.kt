/*
 * Advice that lists apps for battery usage and files itself under DEVICE_BOOSTING preferences. It
 * builds a two-button app list card whose BatteryAnalyzerAppsProvider uses
 * appBatteryDescComparator and receives 4. Pressing the button opens the collection filter at
 * BATTERY_USAGE_RUNNING, with this class under ADVICE_CLASS.
 */
package com.avast.android.cleanercore.adviser.advices

import android.content.Context
import androidx.core.os.bundleOf
import com.avast.android.cleaner.R
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.adviser.cards.AppsListCardTwoButtons
import com.avast.android.cleaner.adviser.providers.BatteryAnalyzerAppsProvider
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleaner.util.StringResource
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.AppItem

/**
 * The analytics id comes from a string resource via ProjectApp.instance at construction time.
 */
class BatteryAppAdvice(group: AbstractGroup) : AbstractAppsAdvice(
    group,
    ProjectApp.instance.getString(R.string.stringThirteenth),
) {
    override val analysisPreferences: SettingsAnalysisPreferencesFragment.AnalysisPreferences
        get() = SettingsAnalysisPreferencesFragment.AnalysisPreferences.DEVICE_BOOSTING

    /**
     * The base check runs first and short-circuits. An item qualifies only if the base isEligible
     * accepts it and the app is not stopped (isPackageInstalled is false).
     */
    override fun isEligible(appItem: AppItem): Boolean {
        return super.isEligible(appItem) && !appItem.isPackageInstalled
    }

    /**
     * Each call builds a new card and provider. The description comes from descriptionResId and
     * the header from getBatteryAppsIcon(), neither of which is defined in this class. The button
     * listener ignores both of its arguments and navigates using the context given to createCard.
     */
    override fun createCard(context: Context): AdviceCard {
        return AppsListCardTwoButtons(
            adviceClass = BatteryAppAdvice::class.java,
            provider = object :
                BatteryAnalyzerAppsProvider(
                    this@BatteryAppAdvice, BatteryAnalyzerAppsProvider.comparator,
                    4,
                ) {
                // Both strings are resolved from the given context when the anonymous provider is
                // created, so they stay fixed for the life of that card.
                override val title = context.getString(TranslationsR.string.stringBatteryAppsTitle)
                override val subtitle = context.getString(TranslationsR.string.stringBatteryAppsSubtitle)
            },

            descriptionTextCreator = {
                StringResource(TranslationsR.string.stringBatteryAppsSubtitle)
            },
            iconRes = com.avast.android.cleaner.R.drawable.ic_usage_stats,
            buttonTextRes = TranslationsR.string.stringShowAll,
            forceCenterAlignment = true,
            onButtonClickedListener = { _, _ ->
                MainActivityNavigator.openCollectionFilter(
                    context,
                    CollectionFilterRoute(
                        filterEntryPoint = FilterEntryPoint.BATTERY_USAGE_RUNNING,
                        bundle = bundleOf("ADVICE_CLASS" to BatteryAppAdvice::class.java),
                    )
                )
            }
        )
    }

    /**
     * Empty companion, so extensions can be declared on BatteryAppAdvice.Companion.
     */
    companion object
}
