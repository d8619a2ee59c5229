/*
 * Open base for survey pages: title and description resource ids plus an optional score category.
 */
package com.avast.android.cleaner.firstrun.survey

import androidx.compose.runtime.internal.StabilityInferred

import com.avast.android.cleaner.scoring.ScoreCategory

@StabilityInferred(parameters = 0)
open class SurveyCard(val titleResId: Int, val descriptionResId: Int, val category: ScoreCategory?)
