/*
 * Base of the advices about apps: the apps of the advice's group that qualify (not processed yet,
 * and whatever a subclass adds in isEligible), the analysis preference they belong to and whether
 * their card may be hidden.
 */
package com.avast.android.cleanercore.adviser.advices

import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.AppItem

abstract class AbstractAppsAdvice(
    val group: AbstractGroup,
    analyticsId: String,
) : Advice(analyticsId) {

    override val analysisPreferences: SettingsAnalysisPreferencesFragment.AnalysisPreferences
        get() = SettingsAnalysisPreferencesFragment.AnalysisPreferences.APPS

    /**
     * An app qualifies while it has not been processed (state flag 2 unlocked).
     */
    open fun isEligible(appItem: AppItem): Boolean = !appItem.isStateFlagLocked(2)

    override val items: List<AppItem>
        get() = group.items.filterIsInstance<AppItem>().filter { isEligible(it) }

    open val isHideable: Boolean
        get() = true

    override val canBeConsumed: Boolean
        get() = items.isNotEmpty()
}
