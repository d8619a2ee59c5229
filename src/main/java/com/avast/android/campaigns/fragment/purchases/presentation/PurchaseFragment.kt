/*
 * A campaign screen that sells offers: the host wires its listeners (page, close, purchase,
 * redeem) and the current license into it, and reports purchase outcomes back to it. The screen
 * exposes the SKUs it shows and its purchase screen type.
 */
package com.avast.android.campaigns.fragment.purchases.presentation

import com.avast.android.campaigns.OnCloseListener
import com.avast.android.campaigns.PageListener
import com.avast.android.campaigns.fragment.purchases.domain.PurchaseProvider
import com.avast.android.campaigns.fragment.purchases.domain.RedeemLicenseListener
import com.avast.android.campaigns.fragment.purchases.model.PurchaseInfo
import com.avast.android.purchaseflow.tracking.data.LicenseInformation

interface PurchaseFragment {
    var visibleOffers: ArrayList<String>

    fun getPurchaseScreenTypeId(): Int

    fun setOnCloseListener(listener: OnCloseListener?)

    fun setPageListener(listener: PageListener?)

    fun setPurchaseProvider(purchaseProvider: PurchaseProvider?)

    fun setRedeemLicenseListener(listener: RedeemLicenseListener?)

    fun setLicenseInformation(licenseInformation: LicenseInformation?)

    fun notifyPurchaseError(purchaseInfo: PurchaseInfo, message: String?)

    fun notifyPurchaseSuccess(purchaseInfo: PurchaseInfo)

    fun notifyPurchaseStarted(licenseInformation: LicenseInformation?)
}
