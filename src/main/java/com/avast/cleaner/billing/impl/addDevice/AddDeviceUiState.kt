/*
 * Immutable screen state whose defaults are not purchased, not ready and zero seats.
 */
package com.avast.cleaner.billing.impl.addDevice

data class AddDeviceUiState(
    val isMultiPlatformPurchased: Boolean = false,
    val isUpsellCampaignReady: Boolean = false,
    val seatLimit: Int = 0,
)
