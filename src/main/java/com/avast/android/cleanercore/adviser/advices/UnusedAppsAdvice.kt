/*
 * Provides an advice for a scanned app group, shown as a card that lists apps from the group with
 * a total-size subtitle and two buttons. createCard wraps this advice in an anonymous
 * DefaultAppsProvider sorted by its default comparator. It passes that provider to an
 * AppsListCardTwoButtons along with a reference to openUnusedAppsFilter, which opens the seven-day
 * unused-apps filter.
 */
package com.avast.android.cleanercore.adviser.advices

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.avast.android.cleaner.R
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.adviser.cards.AppsListCardTwoButtons
import com.avast.android.cleaner.adviser.providers.DefaultAppsProvider
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment.AnalysisPreferences
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.group.AbstractGroup

class UnusedAppsAdvice(group: AbstractGroup) : AbstractAppsAdvice(
    group,
    ProjectApp.instance.getString(R.string.stringUnusedAppsAdvice)
) {

    /**
     * The (List<*>, FragmentActivity) signature lets ::openUnusedAppsFilter be handed to the card
     * as its callback; the route always uses UNUSED_7_DAYS and stores this advice's class under
     * "ADVICE_CLASS" in the bundle.
     */
    private fun openUnusedAppsFilter(list: List<*>, fragmentActivity: FragmentActivity) {
        MainActivityNavigator.openCollectionFilter(
            fragmentActivity,
            CollectionFilterRoute(
                FilterEntryPoint.UNUSED_7_DAYS, bundleOf(
                    "ADVICE_CLASS" to UnusedAppsAdvice::class.java
                )
            )
        )
    }

    override val priority: Int = 1

    override fun createCard(context: Context): AdviceCard {
        val unusedAppsProvider = object : DefaultAppsProvider(this@UnusedAppsAdvice, DefaultAppsProvider.comparator, 4) {
            override val title: String =
                context.getString(com.avast.android.cleaner.translations.R.string.stringUnusedAppsProviderTitle)

            // Both strings are property initializers, so they are resolved once when createCard
            // builds the provider; the subtitle keeps appsGroup.totalSize as formatted at that
            // moment.
            override val subtitle: String =
                context.getString(
                    com.avast.android.cleaner.translations.R.string.stringSizeSubtitle,
                    ConvertUtils.formatSize(group.totalSize)
                )
        }

        // The card gets this advice's class for identification, the provider, string resources for
        // title and button, and analyticsId.
        return AppsListCardTwoButtons(
            UnusedAppsAdvice::class.java,
            unusedAppsProvider,
            com.avast.android.cleaner.translations.R.string.stringTitle,
            null,
            false,
            analyticsId,
            com.avast.android.cleaner.translations.R.string.stringButtonText,
            true,
            ::openUnusedAppsFilter
        )
    }

    override val analysisPreferences: AnalysisPreferences
        get() = AnalysisPreferences.APPS
}
