/*
 * Immutable result-screen state that pairs the cleaner result (null by default) with the card
 * models to render (empty by default).
 */
package com.avast.android.cleaner.result.resultScreen

import com.avast.android.cleaner.result.resultScreen.card.ResultCardModel
import com.avast.android.cleanercore2.model.CleanerResult

data class ResultScreenUiState(
    val result: CleanerResult? = null,
    val cardModels: List<ResultCardModel<*, *>> = emptyList(),
)
