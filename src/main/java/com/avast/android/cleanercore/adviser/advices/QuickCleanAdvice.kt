/*
 * Defines the quick-clean advice: it has no items of its own, always creates a fresh
 * QuickCleanCard, and is tied to the junk-cleaning analysis preference.
 */
package com.avast.android.cleanercore.adviser.advices

import android.content.Context
import com.avast.android.cleaner.R
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.adviser.cards.QuickCleanCard
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment

class QuickCleanAdvice: Advice(ProjectApp.instance.getString(R.string.stringTwentyThird)){
    override val priority = 4

    override val analysisPreferences: SettingsAnalysisPreferencesFragment.AnalysisPreferences
        get() = SettingsAnalysisPreferencesFragment.AnalysisPreferences.JUNK_CLEANING

    override fun createCard(context: Context): AdviceCard {
        return QuickCleanCard()
    }

    override val items: Collection<Any>  get() {
        // Returns an empty list, so the advice carries no items for callers to count or process.
        return emptyList()
    }
}
