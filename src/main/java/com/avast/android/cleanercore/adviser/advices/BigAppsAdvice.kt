/*
 * Advice for large apps: its card lists the group's apps through a DefaultAppsProvider ordered by
 * getAppSortComparator(), with the group's total size in the subtitle. Its Show all button opens
 * the LARGE_APPS collection filter and passes this class under ADVICE_CLASS.
 */
package com.avast.android.cleanercore.adviser.advices

import android.content.Context
import androidx.core.os.bundleOf
import com.avast.android.cleaner.R
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.adviser.cards.AppsListCardTwoButtons
import com.avast.android.cleaner.adviser.providers.DefaultAppsProvider
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.group.AbstractGroup

/**
 * The analytics id is read from a string resource through ProjectApp.instance when the object is
 * constructed.
 */
class BigAppsAdvice(group: AbstractGroup) : AbstractAppsAdvice(
    group,
    ProjectApp.instance.getString(R.string.stringFourteenth),
) {
    override val analysisPreferences: SettingsAnalysisPreferencesFragment.AnalysisPreferences
        get() = SettingsAnalysisPreferencesFragment.AnalysisPreferences.APPS

    /**
     * Builds a new card on each call. Unlike BatteryAppAdvice, the description is a fixed
     * resource, and navigation uses the activity passed to the listener rather than the context
     * given here.
     */
    override fun createCard(context: Context): AdviceCard = AppsListCardTwoButtons(
        BigAppsAdvice::class.java,
        object : DefaultAppsProvider(
            this@BigAppsAdvice,
            DefaultAppsProvider.comparator,
            4
        ) {
            override val title: String = context.getString(TranslationsR.string.stringLargeAppsTitle)
            // The group's total size is read once, when the provider is built, and formatted by
            // ConvertUtils.formatSize. The this@BigAppsAdvice label makes group resolve to the
            // advice's property rather than to any member of the anonymous provider.
            override val subtitle: String = context.getString(
                TranslationsR.string.stringLargeAppsSubtitle,
                ConvertUtils.formatSize(this@BigAppsAdvice.group.totalSize)
            )
        },
        descriptionRes = TranslationsR.string.stringLargeAppsHeader,
        iconRes = com.avast.android.cleaner.R.drawable.ic_tip_least_used,
        buttonTextRes = TranslationsR.string.stringShowAll,
        forceCenterAlignment = true,
        onButtonClickedListener = { _, activity ->
            MainActivityNavigator.openCollectionFilter(
                activity,
                CollectionFilterRoute(
                    filterEntryPoint = FilterEntryPoint.LARGE_APPS,
                    bundle = bundleOf("ADVICE_CLASS" to BigAppsAdvice::class.java),
                )
            )
        }
    )
}
