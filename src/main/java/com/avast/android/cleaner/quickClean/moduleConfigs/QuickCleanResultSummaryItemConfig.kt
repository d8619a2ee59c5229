/*
 * Supplies result-summary subtitles for the Quick Clean flow by mapping each result item's scanner
 * group class to a category title from QuickCleanCategoryManager.
 */
package com.avast.android.cleaner.quickClean.moduleConfigs

import android.content.Context
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.result.config.ResultSummaryItemConfig
import com.avast.android.cleanercore2.model.ResultItem
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject

@ModuleConfig
@ContributesIntoSet(AppScope::class)
@Inject
class QuickCleanResultSummaryItemConfig(
    private val context: Context,
    private val categoryManager: QuickCleanCategoryManager,
) : ResultSummaryItemConfig {

    override fun overrideItemSubtitle(flowType: Any, item: ResultItem<*>, subtitle: String?): String? {
        // Any other flow keeps the subtitle it was given unchanged; only QUICK_CLEAN replaces it.
        if (flowType != FlowType.QUICK_CLEAN) {
            return subtitle
        }

        val group = item.groupClass.java
        val category = categoryManager.findCategoryForGroup(group)

        // With no matching category the result is an empty string, never null, so the incoming
        // subtitle is dropped for Quick Clean items.
        val label = category?.let { context.getString(it.titleResId) } ?: ""
        return label
    }
}
