/*
 * Sealed model for the rows of a result summary card: either a cleaned group item with display
 * text and style, or a custom card whose content and rendering are supplied externally.
 */
package com.avast.android.cleaner.result.summaryScreen.card

import com.avast.android.cleaner.result.summaryScreen.view.ResultSummaryCardUiProvider
import com.avast.android.cleanercore.scanner.model.IGroupItem

sealed class ResultSummaryItemCard {

    /**
     * Fields left null fall back to their defaults; loadItemImage receives the item and two Int
     * arguments.
     */
    data class CleanedItem(
        val groupItem: IGroupItem,
        val title: String,
        val subtitle: String? = null,
        val failReason: String? = null,
        val style: ResultSummaryCardStyle,
        val sizeInBytes: Long? = null,
        val hasGrayScaleIcon: Boolean = false,
        val loadItemImage: (IGroupItem, Int, Int) -> Any?,
    ) : ResultSummaryItemCard()

    /**
     * payload is opaque here and is drawn only by uiProvider.
     */
    data class Custom<I>(
        val payload: Any,
        val uiProvider: ResultSummaryCardUiProvider,
    ) : ResultSummaryItemCard()
}
