/*
 * Data of the My subscription screen: the licensing feature's entry points for the user info, the
 * subscription and the account sections, and whether the add-device card shows (a licence with
 * more than one seat shows it with its seat usage).
 */
package com.avast.cleaner.billing.impl.mySubscription

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import com.pritario.appsdk.EntryPoint
import com.pritario.appsdk.appOf
import com.pritario.license.provider.LicenseProvider
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@Inject
class SubscriptionViewModel(
    private val context: Context,
) : ViewModel() {

    private fun entryPoints(purpose: String): Flow<List<EntryPoint>> =
        appOf(context).features.firstOrNull { it.featureId == "licensing" }?.getEntryPoints(purpose)?.asFlow()
            ?: flowOf(emptyList())

    fun userInfoEntryPointsFlow(): Flow<List<EntryPoint>> = entryPoints("user_info")

    fun subscriptionEntryPointsFlow(): Flow<List<EntryPoint>> = entryPoints("subscription")

    fun entryPointsFlow(): Flow<List<EntryPoint>> = entryPoints("account")

    fun addDeviceCardStateFlow(): Flow<AddDeviceCardState> =
        LicenseProvider.getInstance().observeLicenses().map { license ->
            val seatUsed = license?.subscription?.seatUsed
            val seatLimit = license?.subscription?.seatLimit
            if (seatUsed != null && seatLimit != null && seatLimit > 1) {
                AddDeviceCardState.Visible(seatUsed, seatLimit)
            } else {
                AddDeviceCardState.Hidden
            }
        }
}
