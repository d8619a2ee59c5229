/*
 * Three mutually exclusive screen states: a finished purchase with its flags, waiting for a
 * license with an optional spinner, or timed out.
 */
package com.avast.cleaner.billing.impl.postPurchase

sealed interface NortonPurchaseSuccessfulUiState {
    data class Success(
        val isMultiPlatformPurchased: Boolean,
        val shouldLeadToUpsell: Boolean,
    ) : NortonPurchaseSuccessfulUiState

    data class WaitingForLicense(
        val showProgress: Boolean
    ) : NortonPurchaseSuccessfulUiState

    data object Timeout : NortonPurchaseSuccessfulUiState
}
