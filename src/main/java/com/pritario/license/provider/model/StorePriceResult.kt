package com.pritario.license.provider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the result of a product price request
 */
@Parcelize
sealed class StorePriceResult : Parcelable {
    /**
     * Represents a successful price request
     * Contains the list of product prices
     */
    @Parcelize
    data class Success(val storePrices: List<StorePrice>) : StorePriceResult()

    /**
     * Represents a failed price request
     * Contains information about the failure cause
     */
    @Parcelize
    data class Failure(val error: LicenseResult.Failure) : StorePriceResult()
}
