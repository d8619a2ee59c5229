/*
 * Immutable state for the result summary screen holding its summary categories, which start as an
 * empty list.
 */
package com.avast.android.cleaner.result.summaryScreen

import com.avast.android.cleaner.result.summaryScreen.card.ResultSummaryCategoryCard

data class ResultSummaryUiState(
    val categories: List<ResultSummaryCategoryCard> = emptyList()
)
