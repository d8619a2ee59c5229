/*
 * Category-less closing card carrying a completed count; excluded from the adapter's page total.
 */
package com.avast.android.cleaner.firstrun.survey

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SurveyCompletedCard(titleResId: Int, descriptionResId: Int, val completedCount: Int) : SurveyCard(titleResId, descriptionResId, null)
