/*
 * Holds the dashboard's cross-promotion card list in a state flow that starts empty and is
 * replaced on each refresh. refreshCards simply delegates to refresh. A refresh fetches cards for
 * the dashboard location and emits them, and in release builds the list keeps its last value.
 */
package com.avast.android.cleaner.dashboard.controller

import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.dashboard.card.XPromoCard
import com.avast.android.cleaner.dashboard.DashboardCardProvider
import com.avast.android.cleaner.tracking.events.XPromoAndPremiumFeatureCardEvent
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Inject
class DashboardXPromoCardsController(
    private val dashboardCardProvider: DashboardCardProvider,
) {
    private val mutableCards = MutableStateFlow<List<XPromoCard>>(emptyList())
    val cards: StateFlow<List<XPromoCard>> = mutableCards

    suspend fun refreshCards() {
        refresh()
    }

    suspend fun refresh() {
        if (!Flavor.isRelease) {
            // coroutineScope makes refresh suspend until the launched fetch and emit finish, so
            // callers read the updated list afterwards and a provider failure propagates to them.
            coroutineScope {
                launch {
                    val xPromoCards = dashboardCardProvider.getXPromoCards(
                        XPromoAndPremiumFeatureCardEvent.Location.DASHBOARD,
                    )

                    mutableCards.emit(xPromoCards)
                }
            }
        }
    }
}
