/*
 * Holds string resource ids for one FAQ entry; a zero placeholder means none.
 */
package com.avast.android.cleaner.featureFaq

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class FeatureFaqItem(
    val question: Int,
    val answer: Int,
    val answerPlaceholder: Int = 0,
)
