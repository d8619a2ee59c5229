/*
 * Builds an apps-list advice card for the least used apps. The SingleAppUtil whose comparator
 * orders the list is fetched lazily from the dependency-injection component that holds
 * AdviserEntryPoint. createCard wires that comparator into an anonymous LeastUsedAppsProvider
 * inside a two-button list card, with fixed text and icon resources. The action button opens the
 * collection filter at the LEAST_USED_4_WEEKS entry point, with this class under "ADVICE_CLASS" in
 * the payload.
 */
package com.avast.android.cleanercore.adviser.advices

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.avast.android.cleaner.R
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.adviser.cards.AppsListCardTwoButtons
import com.avast.android.cleaner.adviser.providers.LeastUsedAppsProvider
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.singleapp.SingleAppUtil
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import com.avast.android.cleaner.translations.R as TranslationsR

/**
 * Advice showing apps which are usually not used
 */
class LeastUsedAppsAdvice(group: AbstractGroup) : AbstractAppsAdvice(group, ProjectApp.instance.getString(R.string.stringSixth)) {

    /**
     * Resolved on first access, normally the first createCard call, rather than at construction.
     * Kotlin's default lazy is synchronized, so the lookup runs once even under concurrent access.
     * If the lookup throws, no value is stored and the next access tries again.
     */
    private val singleAppUtil by lazy { loadSingleAppUtil() }

    /**
     * Ties this advice to the APPS analysis preference group.
     */
    override val analysisPreferences = SettingsAnalysisPreferencesFragment.AnalysisPreferences.APPS

    override val priority = 1

    override fun createCard(context: Context): AdviceCard {
        // Card text is a fixed resource id here, unlike DataUsageAppAdvice, which resolves its
        // text through a lambda.
        return AppsListCardTwoButtons(
            adviceClass = LeastUsedAppsAdvice::class.java,
            provider = object : LeastUsedAppsProvider(this@LeastUsedAppsAdvice, singleAppUtil.comparator, 4) {
                // Title and description are read once when the provider is created; subtitle below
                // returns the cached description.
                override val title = context.getString(TranslationsR.string.least_used_apps_title)
                private val description = context.getString(TranslationsR.string.least_used_apps_subtitle)
                override val subtitle get() = description
            },
            descriptionRes = TranslationsR.string.least_used_apps_card_text,
            iconRes = com.avast.android.cleaner.R.drawable.ic_tip_least_used,
            buttonTextRes = TranslationsR.string.apps_card_button,
            showHorizontalRule = true,
            onButtonClickedListener = { showedItems, activity ->
                openLeastUsedFilter(showedItems, activity)
            }
        )
    }

    private fun openLeastUsedFilter(list: List<AppItem>, activity: FragmentActivity) {
        // As in the other list advices, only the advice class travels in the bundle; the shown
        // items are not forwarded.
        MainActivityNavigator.openCollectionFilter(
            activity,
            CollectionFilterRoute(
                filterEntryPoint = FilterEntryPoint.LEAST_USED_4_WEEKS,
                bundle = bundleOf("ADVICE_CLASS" to LeastUsedAppsAdvice::class.java)
            )
        )
    }

    // Looks up the adviser entry point in its component and takes the SingleAppUtil from it
    private fun loadSingleAppUtil(): SingleAppUtil {
        val entryPointClass = AdviserEntryPoint::class
        // Validation runs before the lookup, so a badly declared entry point fails here rather
        // than at the map access below.
        EntryPoints.checkEntryPoint(entryPointClass.java)
        // If no component holds the entry point, error throws IllegalStateException with the
        // message, so the lazy property stays uninitialized.
        val component = ComponentHolder.findAppComponent(AdviserEntryPoint::class)
            ?: error("Component for " + AdviserEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
        // A missing map entry or an entry of another type makes this cast throw, so the component
        // must register an AdviserEntryPoint under exactly this class key.
        return (component.injectionMap[entryPointClass] as AdviserEntryPoint).getSingleAppUtil()
    }

}
