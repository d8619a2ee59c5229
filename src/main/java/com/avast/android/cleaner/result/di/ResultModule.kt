/*
 * Merges every bound ResultSummaryItemConfig into one instance, so callers hold a single object
 * whose hooks run all configs in turn. Each hook folds over the configs, passing the value one
 * config returns as the input of the next.
 */
package com.avast.android.cleaner.result.di

import com.avast.android.cleaner.result.config.ResultSummaryItemConfig
import com.avast.android.cleanercore2.model.AnyFailReason
import com.avast.android.cleanercore2.model.ResultItem
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
interface ResultModule {

    /**
     * Combines all item configs into one that applies them in order
     */
    @Provides
    private fun provideCombinedResultSummaryItemConfig(
        itemConfigSet: Set<ResultSummaryItemConfig>
    ): ResultSummaryItemConfig {
        // Copies the set once, so every call folds over the same list in the set's iteration
        // order.
        val setList = itemConfigSet.toList()
        return object : ResultSummaryItemConfig {
            // With configs A then B and title "X", the result is B's rewrite of A's rewrite of
            // "X"; with an empty set, "X" comes back unchanged.
            override fun overrideItemTitle(
                flowType: Any,
                item: ResultItem<*>,
                title: String
            ): String = setList.fold(title) { currentTitle, config ->
                config.overrideItemTitle(flowType, item, currentTitle)
            }

            // A null subtitle reaches the first config as null, and any config may turn it into
            // text or back to null for the rest.
            override fun overrideItemSubtitle(
                flowType: Any,
                item: ResultItem<*>,
                subtitle: String?
            ): String? = setList.fold(subtitle) { currentSubtitle, config ->
                config.overrideItemSubtitle(flowType, item, currentSubtitle)
            }

            // Same chain for fail reason text, starting from the given text.
            override fun overrideFailReason(
                flowType: Any,
                failReason: AnyFailReason,
                text: String?
            ): String? = setList.fold(text) { currentSubtitle, config ->
                config.overrideFailReason(flowType, failReason, currentSubtitle)
            }
        }
    }
}
