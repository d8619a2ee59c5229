/*
 * Models the outcome of a license action as a parcelable sealed hierarchy, so a result can be
 * written to and read from an Android Parcel. Activate pairs any action with its result. The
 * Purchase branch fixes the action to GET_STORE_LICENSE and adds the store catalog action. Success
 * and singleton outcomes always report LicenseResult.Success, while failed and canceled outcomes
 * carry their own result.
 */
package com.pritario.feature.licensing

import android.os.Parcel
import android.os.Parcelable
import com.pritario.license.provider.LicenseAction
import com.pritario.license.provider.model.BillingError
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogItem
import com.pritario.license.provider.model.StorePurchase
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class LicenseActionResult(
    open val licenseAction: LicenseAction,
    open val licenseResult: LicenseResult
) : Parcelable {
    @Parcelize
    data class Activate(
        override val licenseAction: LicenseAction,
        override val licenseResult: LicenseResult
    ) : LicenseActionResult(licenseAction, licenseResult), Parcelable

    /**
     * Open so the purchase variants below can extend it. Each subclass overrides these properties
     * and passes its values up to the base constructor.
     */
    @Parcelize
    open class Purchase(
        override val licenseResult: LicenseResult,
        open val storeCatalogAction: StoreCatalogAction
    ) : LicenseActionResult(LicenseAction.GET_STORE_LICENSE, licenseResult)

    @Parcelize
    data class PurchaseSuccess(
        override val storeCatalogAction: StoreCatalogAction,
        val product: StoreCatalogItem,
        val storePurchase: StorePurchase
    ) : Purchase(LicenseResult.Success, storeCatalogAction)

    /**
     * Unlike PurchaseSuccess, the caller supplies the result, so the failure reason travels with
     * the product and the purchase.
     */
    @Parcelize
    data class PurchaseFailed(
        override val licenseResult: LicenseResult,
        override val storeCatalogAction: StoreCatalogAction,
        val product: StoreCatalogItem,
        val storePurchase: StorePurchase
    ) : Purchase(licenseResult, storeCatalogAction)

    @Parcelize
    data class PurchaseCanceled(
        // Defaults to a billing failure caused by the user canceling the purchase
        override val licenseResult: LicenseResult =
            LicenseResult.Failure(LicenseResult.Failure.Billing(BillingError.USER_CANCELED)),
        override val storeCatalogAction: StoreCatalogAction
    ) : Purchase(licenseResult, storeCatalogAction)

    /**
     * Reports success with only the catalog action and no product or purchase details.
     */
    @Parcelize
    data class PurchaseSingleton(
        override val storeCatalogAction: StoreCatalogAction
    ) : Purchase(LicenseResult.Success, storeCatalogAction)
}
