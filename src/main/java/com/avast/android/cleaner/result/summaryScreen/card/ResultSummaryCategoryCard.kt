/*
 * Groups result item cards under a title and style, deriving a key and a cleaned-item count.
 */
package com.avast.android.cleaner.result.summaryScreen.card

data class ResultSummaryCategoryCard(
    val title: String,
    val style: ResultSummaryCardStyle,
    val items: List<ResultSummaryItemCard>,
) {

    /**
     * SUCCESS with title "Photos" gives "SUCCESS:Photos".
     */
    val key: String = "${style.name}:$title"

    /**
     * Custom items are not counted.
     */
    val cleanedCount: Int = items.filterIsInstance<ResultSummaryItemCard.CleanedItem>().size
}
