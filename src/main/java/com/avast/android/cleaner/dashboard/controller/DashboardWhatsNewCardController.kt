/*
 * Supplies the dashboard's "what's new" card as a flow built from a dismissal flag. The flag
 * starts false and onCardClosed sets it true, but buildFlow maps every flag value to null, so
 * getWhatsNewCards emits only null.
 */
package com.avast.android.cleaner.dashboard.controller

import com.avast.android.cleaner.changelog.ChangelogHelper
import com.avast.android.cleaner.dashboard.DashboardCardProvider
import com.avast.android.cleaner.dashboard.card.DashboardWhatsNewCard
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

@Inject
class DashboardWhatsNewCardController(
    private val changelogHelper: ChangelogHelper,
    private val dashboardCardProvider: DashboardCardProvider,
) {

    private val dismissedState = MutableStateFlow(false)
    /**
     * lazy builds the flow once on first access, so every getWhatsNewCards call returns the same
     * instance.
     */
    private val cardFlow by lazy { buildFlow() }

    private suspend fun onCardClosed() {
        dismissedState.emit(true)
    }

    private fun buildFlow(): Flow<DashboardWhatsNewCard?> {
        // No card is provided for any dismiss state.
        return dismissedState.map { null }
    }

    fun getWhatsNewCards(): Flow<DashboardWhatsNewCard?> {
        return cardFlow
    }
}
