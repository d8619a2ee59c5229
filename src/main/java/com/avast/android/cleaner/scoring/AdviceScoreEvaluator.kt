/*
 * Computes a ranking score for advice and keeps the adjustable part of that score in
 * AppSettingsService. Shown, clicked and dismissed events shift the stored part through
 * adjustScore, and calculateScore adds it to fixed terms from the advice and its analysis
 * preference.
 */
package com.avast.android.cleaner.scoring

import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleanercore.adviser.advices.Advice
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class AdviceScoreEvaluator(
    private val settings: AppSettingsService,
) {
    fun calculateScore(advice: Advice): Int {
        // Earlier preference positions score higher; for example, three preference entries,
        // position 1, priority 2 and stored score 0 give 3 - 1 + 2 + 0 = 4.
        return SettingsAnalysisPreferencesFragment.AnalysisPreferences.entries.size - settings.getAnalysisPreferencePosition(advice.analysisPreferences) + advice.priority + settings.getAdviceScore(advice)
    }

    fun isAboveThreshold(score: Int): Boolean = score > MINIMUM_ACCEPTABLE_SCORE_THRESHOLD

    /**
     * Stores the given score change for each of the analytics IDs.
     *
     * @param analyticsIds The analytics IDs to update.
     * @param delta The score change for each ID.
     */
    fun adjustAnalyticsScores(analyticsIds: List<String>, delta: Int) {
        analyticsIds.forEach {
            settings.putAdviceScore(it, delta)
        }
    }

    /**
     * Shifts the stored part by the gap to the threshold, so the computed score lands on -10; a
     * score of 4 gives a delta of -14, and isAboveThreshold then returns false because it needs
     * more than -10.
     */
    fun dismissAdvice(advice: Advice) = adjustScore(advice, MINIMUM_ACCEPTABLE_SCORE_THRESHOLD - calculateScore(advice))

    fun onAdviceShown(advice: Advice) = adjustScore(advice, 1)

    fun onAdviceClicked(advice: Advice) = adjustScore(advice, 1)

    fun setScore(advice: Advice, score: Int) = settings.setAdviceScore(advice, score)

    fun boostIfLow(advice: Advice) {
        if (!isAboveThreshold(advice.score)) {
            adjustScore(advice, +1)
        }
    }

    private fun adjustScore(advice: Advice, value: Int) {
        val newScore = settings.getAdviceScore(advice) + value
        settings.setAdviceScore(advice, newScore)
    }

    private companion object {
        private const val MINIMUM_ACCEPTABLE_SCORE_THRESHOLD = -10
    }
}
