/*
 * Maps each license emitted after a refresh into an AddDeviceUiState and exposes it as a StateFlow
 * tied to viewModelScope, so the screen reads one combined value of license kind, campaign
 * readiness and seat count.
 */
package com.avast.cleaner.billing.impl.addDevice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.cleaner.billing.api.AclBilling
import com.avast.cleaner.billing.api.AclCampaignCategory
import com.avast.cleaner.billing.impl.isUltLicense
import com.pritario.license.provider.LicenseProvider
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class AddDeviceViewModel(
    private val billing: AclBilling,
) : ViewModel() {

    /**
     * Collectors see the default AddDeviceUiState() until the first license arrives, and
     * WhileSubscribed() stops observing once nobody collects.
     */
    val uiState: StateFlow<AddDeviceUiState> = LicenseProvider
        .getInstance()
        .apply { refresh() }
        .observeLicenses()
        .map { license ->
            val isUlt = license.isUltLicense()
            // The UPSELL_ADD_DEVICE campaign is loaded only when isUltLicense() is false;
            // otherwise billing is not called and campaignReady stays false.
            val campaignReady =
                if (isUlt) false else billing.loadCampaign(AclCampaignCategory.UPSELL_ADD_DEVICE)
            // A null license, subscription or seatLimit gives 0 seats.
            val seatLimit = license?.subscription?.seatLimit ?: 0
            AddDeviceUiState(isUlt, campaignReady, seatLimit)
                .also { DebugLog.debug("AddDeviceViewModel.uiStateFlow emits $it") }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), AddDeviceUiState())
}
