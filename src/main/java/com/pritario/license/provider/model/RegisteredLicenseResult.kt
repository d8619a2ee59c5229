package com.pritario.license.provider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The result of a request for the registered licenses of a provisioned product.
 */
@Parcelize
sealed class RegisteredLicenseResult : Parcelable {

    /**
     * A result that indicates a successful request.
     *
     * @property products the products that are associated with this license
     */
    @Parcelize data class Success(val products: List<RegisteredLicense>) : RegisteredLicenseResult()

    /**
     * A result that indicates the request was not successful.
     *
     * @property error the error that inhibited the retrieval
     */
    @Parcelize data class Failure(val error: LicenseResult.Failure) : RegisteredLicenseResult()
}
