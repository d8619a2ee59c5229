package com.pritario.license.provider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed class representing the result of fetching store products.
 *
 * Encapsulates success or failure states for product fetching operations,
 * providing type-safe error handling.
 */
@Parcelize
sealed class StoreProductResult: Parcelable {
    /**
     * Failure state with error details.
     * Contains information about why the fetch failed.
     *
     * @property error The failure response with error details
     */
    @Parcelize
    data class Failure(
        val error:LicenseResult.Failure
    ): StoreProductResult()

    /**
     * Success state with list of store products.
     * Contains the retrieved products.
     *
     * @property storeProducts List of available products
     */
    @Parcelize
    data class Success(
        val storeProducts: List<StoreProduct>
    ): StoreProductResult()
}
