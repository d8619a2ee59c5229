/*
 * The add-device card is either hidden or shown with its used and limit seat counts.
 */
package com.avast.cleaner.billing.impl.mySubscription

sealed interface AddDeviceCardState {
    data class Visible(
        val seatUsed: Int,
        val seatLimit: Int,
    ) : AddDeviceCardState

    data object Hidden : AddDeviceCardState
}
