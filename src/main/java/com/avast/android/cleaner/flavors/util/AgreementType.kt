/*
 * Agreement kinds, each pairing a string resource with a firstLinkEula flag that EULA and PURCHASE
 * set and VOUCHER does not.
 */
package com.avast.android.cleaner.flavors.util

import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R

enum class AgreementType(@StringRes val textRes: Int, val firstLinkEula: Boolean) {

    EULA(R.string.stringEula, true),

    PURCHASE(R.string.stringPurchase, true),

    VOUCHER(R.string.stringVoucher, false);
}
