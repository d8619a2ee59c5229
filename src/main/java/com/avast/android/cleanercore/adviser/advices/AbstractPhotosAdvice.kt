/*
 * Base of the advices about photos and videos: the group's items that have not been processed
 * yet, under the photos analysis preference. The card is built by createCardCore.
 */
package com.avast.android.cleanercore.adviser.advices

import android.content.Context
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.IGroupItem

abstract class AbstractPhotosAdvice(
    val group: AbstractGroup,
    analyticsId: String,
) : Advice(analyticsId) {

    override val analysisPreferences: SettingsAnalysisPreferencesFragment.AnalysisPreferences
        get() = SettingsAnalysisPreferencesFragment.AnalysisPreferences.PHOTOS_AND_VIDEO

    override val items: List<IGroupItem>
        get() = group.items.filter { !it.isStateFlagLocked(2) }

    override val canBeConsumed: Boolean
        get() = items.isNotEmpty()

    abstract fun createCardCore(context: Context): AdviceCard

    override fun createCard(context: Context): AdviceCard = createCardCore(context)
}
