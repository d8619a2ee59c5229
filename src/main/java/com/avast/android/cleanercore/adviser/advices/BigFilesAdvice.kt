/*
 * Big files advice built on SimpleItemsAdvice, which receives every display value unchanged. It
 * files itself under OTHER_FILES preferences, and its bindCard navigates to the BIG_FILES
 * collection filter, tagged with this class under ADVICE_CLASS.
 */
package com.avast.android.cleanercore.adviser.advices

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleanercore.scanner.group.AbstractGroup

/**
 * Per the annotations, iconResId must be a drawable resource and openFilterText a string resource.
 * analyticsId is supplied by the caller here, not read from resources.
 */
class BigFilesAdvice(
    @DrawableRes iconResId: Int,
    description: String,
    group: AbstractGroup,
    buttonText: String,
    @StringRes openFilterText: Int,
    analyticsId: String
) : SimpleItemsAdvice(iconResId, description, group, buttonText, openFilterText, analyticsId) {
    override val analysisPreferences: SettingsAnalysisPreferencesFragment.AnalysisPreferences
        get() = SettingsAnalysisPreferencesFragment.AnalysisPreferences.OTHER_FILES

    /**
     * Changes no card. Each call opens the BIG_FILES filter again, using the given context.
     */
    override fun bindCard(context: Context) {
        MainActivityNavigator.openCollectionFilter(
            context,
            CollectionFilterRoute(
                filterEntryPoint = FilterEntryPoint.BIG_FILES,
                bundle = bundleOf("ADVICE_CLASS" to BigFilesAdvice::class.java),
            )
        )
    }
}
