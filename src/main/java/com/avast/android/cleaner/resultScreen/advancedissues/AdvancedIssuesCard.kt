/*
 * Holds the title, description and icon resource for one advanced-issues card.
 */
package com.avast.android.cleaner.resultScreen.advancedissues

data class AdvancedIssuesCard(
    val title: String,
    val description: String,
    val iconRes: Int
)
