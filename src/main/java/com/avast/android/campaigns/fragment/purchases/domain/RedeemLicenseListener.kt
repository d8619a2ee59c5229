/*
 * Told when the campaign page asks to redeem a license (a voucher or activation code) instead of
 * buying one.
 */
package com.avast.android.campaigns.fragment.purchases.domain

interface RedeemLicenseListener {
    fun shouldRedeemLicense()
}
