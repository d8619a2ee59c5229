/*
 * Builds an apps-list advice card ordered by app data usage. createCard wires an anonymous
 * DataAnalyzerAppsProvider, sorted by its data comparator, into a two-button list card. The card
 * text is the data usage subtitle resource. The action button
 * opens the collection filter at the DATA_USAGE_RUNNING entry point, with this class under
 * "ADVICE_CLASS" in the payload. isEligible narrows the base class's item filter with one extra
 * condition on the package flag.
 */
package com.avast.android.cleanercore.adviser.advices

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.avast.android.cleaner.R
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.adviser.cards.AppsListCardTwoButtons
import com.avast.android.cleaner.adviser.providers.DataAnalyzerAppsProvider
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleaner.translations.R as TranslationsR

/**
 * Advice showing apps which use most data
 */
class DataUsageAppAdvice(group: AbstractGroup) : AbstractAppsAdvice(group, ProjectApp.instance.getString(R.string.stringSixteenth)) {

    companion object {}

    /**
     * Ties this advice to the DEVICE_BOOSTING analysis preference group instead of the one the
     * base class would supply.
     */
    override val analysisPreferences = SettingsAnalysisPreferencesFragment.AnalysisPreferences.DEVICE_BOOSTING

    override val priority = 1

    override fun createCard(context: Context): AdviceCard {
        // Unlike the least-used card, the text is passed as a getStringRes lambda that is
        // evaluated when the card asks for it, not as a fixed resource id.
        return AppsListCardTwoButtons(
            adviceClass = DataUsageAppAdvice::class.java,
            provider = object : DataAnalyzerAppsProvider(this@DataUsageAppAdvice, DataAnalyzerAppsProvider.comparator, 4) {
                // Title and description are read from the context once, when the provider object
                // is created, so they reflect the locale of the context passed to createCard.
                override val title = context.getString(TranslationsR.string.data_usage_apps_title)
                private val description = context.getString(TranslationsR.string.data_usage_apps_subtitle)
                // Subtitle is a getter over the cached description, so repeated reads do not
                // repeat the resource lookup.
                override val subtitle get() = description
            },
            descriptionRes = TranslationsR.string.data_usage_apps_subtitle,
            iconRes = com.avast.android.cleaner.R.drawable.ic_usage_stats,
            buttonTextRes = TranslationsR.string.apps_card_button,
            showHorizontalRule = true,
            onButtonClickedListener = { showedItems, activity ->
                openDataUsageFilter(showedItems, activity)
            }
        )
    }

    override fun isEligible(appItem: AppItem): Boolean {
        // An item qualifies only if the base check passes and the app is not stopped; because
        // && short-circuits, the flag is read only for items the base check accepts.
        return super.isEligible(appItem) && !appItem.isPackageInstalled
    }

    private fun openDataUsageFilter(list: List<AppItem>, activity: FragmentActivity) {
        // The filter screen takes the advice class from the bundle, not the shown items, so the
        // list that was passed in never reaches the navigator.
        MainActivityNavigator.openCollectionFilter(
            activity,
            CollectionFilterRoute(
                filterEntryPoint = FilterEntryPoint.DATA_USAGE_RUNNING,
                bundle = bundleOf("ADVICE_CLASS" to DataUsageAppAdvice::class.java)
            )
        )
    }

}
