/*
 * Advises on downloads by forwarding every constructor argument to SimpleItemsAdvice unchanged. It
 * overrides the analysis preference group with OTHER_FILES. It replaces bindCard with navigation
 * to the downloads collection filter, putting this class into the payload under "ADVICE_CLASS".
 */
package com.avast.android.cleanercore.adviser.advices

import android.content.Context
import androidx.core.os.bundleOf
import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleanercore.scanner.group.AbstractGroup

/**
 * Advice on downloads clean
 */
class DownloadsAdvice(titleResId: Int, description: String, group: AbstractGroup, buttonText: String, iconResId: Int, analyticsId: String) :
    SimpleItemsAdvice(titleResId, description, group, buttonText, iconResId, analyticsId) {

    override val analysisPreferences = SettingsAnalysisPreferencesFragment.AnalysisPreferences.OTHER_FILES

    /**
     * Despite its name, this override binds no views: each call starts navigation through the
     * given context to the DOWNLOADS filter entry point.
     */
    override fun bindCard(context: Context) {
        MainActivityNavigator.openCollectionFilter(
            context,
            CollectionFilterRoute(
                filterEntryPoint = FilterEntryPoint.DOWNLOADS,
                bundle = bundleOf("ADVICE_CLASS" to DownloadsAdvice::class.java)
            )
        )
    }
}
