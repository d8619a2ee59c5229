/*
 * Supplies summary screen content for one feature: helper cards for failed items, a replacement
 * map of successful cards and a category name per item. The two card hooks suspend and get the
 * whole CleanerResult.
 */
package com.avast.android.cleaner.result.config

import com.avast.android.cleaner.result.summaryScreen.card.ResultSummaryItemCard
import com.avast.android.cleanercore2.model.CleanerResult
import com.avast.android.cleanercore2.model.ResultItem
import net.torvador.easyAnvil.core.configs.DefaultConfig

@DefaultConfig
interface ResultSummaryConfig {

    /**
     * Failed cards which are visible for specific feature
     */
    suspend fun provideFailedHelperCards(result: CleanerResult): List<ResultSummaryItemCard.Custom<*>>? =
        emptyList()

    /**
     * Override list of successful cards for a specific feature
     */
    suspend fun overrideSuccessfulCards(result: CleanerResult): Map<String, List<ResultItem<*>>>? =
        null

    /**
     * Named per flow type and item; the default returns null.
     */
    fun overrideSuccessCategoryName(
        flowType: Any,
        item: ResultItem<*>
    ): String? = null
}
