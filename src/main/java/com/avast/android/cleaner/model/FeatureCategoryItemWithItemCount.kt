/*
 * A settings category of a feature (auto-clean, scheduled notifications) with how many of its
 * items are on (count) out of all of them (total).
 */
package com.avast.android.cleaner.model

data class FeatureCategoryItemWithItemCount<T>(
    val category: T,
    val count: Int,
    val total: Int,
) {
    val size: Int
        get() = total

    /**
     * The row's identity: its category.
     */
    val id: T
        get() = category
}
