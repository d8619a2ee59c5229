/*
 * Sealed model for the rows of a result summary card: either a cleaned group item with display
 * text and style, or a custom card whose content and rendering are supplied externally.
 */
package com.avast.android.cleaner.result.summaryScreen.card

import android.app.Activity
import android.graphics.drawable.Drawable

import com.avast.android.cleaner.result.summaryScreen.view.ResultSummaryCardUiProvider
import com.avast.android.cleanercore.scanner.model.IGroupItem

sealed class ResultSummaryItemCard {

    /**
     * Fields left null fall back to their defaults; loadItemImage receives the hosting activity
     * and the item.
     */
    data class CleanedItem(
        val groupItem: IGroupItem,
        val title: String,
        val subtitle: String? = null,
        val failReason: String? = null,
        val style: ResultSummaryCardStyle,
        val sizeInBytes: Long? = null,
        val hasGrayScaleIcon: Boolean = false,
        val loadItemImage: suspend (Activity, IGroupItem) -> Drawable?,
    ) : ResultSummaryItemCard()

    /**
     * payload is opaque here and is drawn only by uiProvider.
     */
    data class Custom<I>(
        val payload: I,
        val uiProvider: ResultSummaryCardUiProvider<I>,
    ) : ResultSummaryItemCard()
}
