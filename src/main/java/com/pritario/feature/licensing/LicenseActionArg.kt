/*
 * Builds fixed arrays of string-keyed pairs that name a license action and its inputs. Every array
 * starts with the "license_action" key, and the keys after it depend on the action, so whoever
 * reads these arrays must look them up by the same literal names. Store purchase, receipt and
 * restore all use GET_STORE_LICENSE and differ only in which other keys they carry.
 */
package com.pritario.feature.licensing

import com.pritario.license.provider.LicenseAction
import com.pritario.license.provider.model.AuthPage
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreReceipt

object LicenseActionArg {
    fun getPartnerCodeLicenseArgs() = arrayOf(
        Pair("license_action", LicenseAction.GET_PARTNER_CODE_LICENSE)
    )

    /**
     * campaign may be null and is stored as a null value under "campaign" rather than left out of
     * the array.
     */
    fun getStoreLicenseArgs(
        plansSpec: PlansSpec,
        storeCatalogAction: StoreCatalogAction,
        campaign: Campaign?,
        hashtags: String
    ) = arrayOf(
        Pair("license_action", LicenseAction.GET_STORE_LICENSE),
        Pair("plans_spec", plansSpec),
        Pair("store_catalog_action", storeCatalogAction),
        Pair("campaign", campaign),
        Pair("hashtags", hashtags)
    )

    fun getProductKeyLicenseArgs() = arrayOf(
        Pair("license_action", LicenseAction.GET_PRODUCT_KEY_LICENSE)
    )

    /**
     * For the plans screen: the products a product key offers, to be bought through the store
     * (products copied as in getRestoreLicenseArgs).
     */
    fun getProductKeyLicenseArgs(products: List<*>, hashtags: String) = arrayOf(
        Pair("license_action", LicenseAction.GET_PRODUCT_KEY_LICENSE),
        Pair("store_catalog_action", StoreCatalogAction.Purchase),
        Pair("products", ArrayList(products)),
        Pair("hashtags", hashtags)
    )

    /** Activation by key, as the license action screen runs it. */
    fun getActivateLicenseArgs() = arrayOf(
        Pair("license_action", LicenseAction.GET_PRODUCT_KEY_LICENSE)
    )

    fun getFreeLicenseArgs() = arrayOf(
        Pair("license_action", LicenseAction.GET_FREE_LICENSE)
    )

    /**
     * Uses the same action as getStoreLicenseArgs but carries a receipt in place of a plans spec
     * and catalog action.
     */
    fun getStoreReceiptLicenseArgs(storeReceipt: StoreReceipt, hashtags: String) = arrayOf(
        Pair("license_action", LicenseAction.GET_STORE_LICENSE),
        Pair("store_receipt", storeReceipt),
        Pair("hashtags", hashtags)
    )

    /**
     * The catalog action is fixed to Restore, and products is copied into a new ArrayList, so
     * later changes to the caller's list are not seen.
     */
    fun getRestoreLicenseArgs(products: List<*>, hashtags: String) = arrayOf(
        Pair("license_action", LicenseAction.GET_STORE_LICENSE),
        Pair("store_catalog_action", StoreCatalogAction.Restore),
        Pair("products", ArrayList(products)),
        Pair("hashtags", hashtags)
    )

    /** Restoring the store purchases from the license action screen, with no product list. */
    fun getRestoreLicenseArgs() = arrayOf(
        Pair("license_action", LicenseAction.GET_STORE_LICENSE),
        Pair("store_catalog_action", StoreCatalogAction.Restore)
    )

    fun getAddDeviceArgs() = arrayOf(
        Pair("license_action", LicenseAction.ADD_DEVICE)
    )

    fun getCcKeyLicenseArgs(ccKey: String) = arrayOf(
        Pair("license_action", LicenseAction.GET_CC_KEY_LICENSE),
        Pair("cc_key", ccKey)
    )

    fun getRegisteredLicenseArgs() = arrayOf(
        Pair("license_action", LicenseAction.GET_REGISTERED_LICENSE)
    )

    fun getWalletKeyLicenseArgs() = arrayOf(
        Pair("license_action", LicenseAction.GET_WALLET_KEY_LICENSE)
    )

    fun getReactivatePartnerLicenseArgs() = arrayOf(
        Pair("license_action", LicenseAction.REACTIVATE_PARTNER_LICENSE)
    )

    /**
     * page may be null and is stored under "auth_page" unchanged.
     */
    fun getLoginArgs(page: AuthPage?) = arrayOf(
        Pair("license_action", LicenseAction.LOGIN),
        Pair("auth_page", page)
    )

    fun getRegisterLicenseArgs() = arrayOf(
        Pair("license_action", LicenseAction.REGISTER_LICENSE)
    )
}
