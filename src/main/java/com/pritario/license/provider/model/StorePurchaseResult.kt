/*
 * Carries either a list of StorePurchase values or a LicenseResult.Failure, as a sealed Parcelable
 * type that callers match with when.
 */
package com.pritario.license.provider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class StorePurchaseResult: Parcelable {

  @Parcelize
  data class Success(val storePurchases: List<StorePurchase>) : StorePurchaseResult()

  @Parcelize
  data class Failure(val error: LicenseResult.Failure) : StorePurchaseResult()
}
