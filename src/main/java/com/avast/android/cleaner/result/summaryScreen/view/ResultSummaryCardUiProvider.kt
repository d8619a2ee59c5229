/*
 * Renders a custom card of the result summary from its payload, with the modifier the list gives
 * it.
 */
package com.avast.android.cleaner.result.summaryScreen.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface ResultSummaryCardUiProvider<P> {
    fun provideUi(payload: P, modifier: Modifier): @Composable () -> Unit
}
