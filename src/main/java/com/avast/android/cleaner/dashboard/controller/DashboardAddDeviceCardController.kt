/*
 * Publishes the dashboard's add-device card through a state flow that observers read via
 * getStateFlow, holding null when no card applies. initialize must run in a coroutine and suspends
 * while the license collection lasts; on non-release flavors it returns at once and the flow stays
 * null.
 */
package com.avast.android.cleaner.dashboard.controller

import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.dashboard.DashboardCardProvider
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Inject
class DashboardAddDeviceCardController(
    private val premiumService: PremiumService,
    private val dashboardCardProvider: DashboardCardProvider
) {
    /**
     * Starts as null, so observers see no card until the first license value arrives.
     */
    private val stateFlow = MutableStateFlow<Any?>(null)

    suspend fun initialize() {
        if (!Flavor.isRelease) return

        // coroutineScope waits for its launched child, so initialize does not return while
        // collection is running.
        coroutineScope {
            launch {
                startUpdatingCard()
            }
        }
    }

    // Collects the license info for as long as the caller's scope lives; never returns normally.
    private suspend fun startUpdatingCard(): Unit = withContext(Dispatchers.Default) {
        premiumService.licenseInfoFlow.collect { licenseInfo ->
            if (licenseInfo.hasFreeSeat()) {
                stateFlow.emit(dashboardCardProvider.getAddDeviceCard(licenseInfo))
            } else {
                // Emitting null clears a card shown earlier once no free seat remains.
                stateFlow.emit(null)
            }
        }
    }

    fun getStateFlow(): Flow<Any?> = stateFlow
}
