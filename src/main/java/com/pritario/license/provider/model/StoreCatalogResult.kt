/*
 * Result of a catalog request: the priced catalog items, or the failure.
 */
package com.pritario.license.provider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class StoreCatalogResult : Parcelable {
    @Parcelize
    data class Success(val storeCatalogItems: List<StoreCatalogItem>) : StoreCatalogResult()

    @Parcelize
    data class Failure(val error: LicenseResult.Failure) : StoreCatalogResult()
}
