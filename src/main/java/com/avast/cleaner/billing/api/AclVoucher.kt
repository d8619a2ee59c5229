package com.avast.cleaner.billing.api

/**
 * A class representing voucher code, with possible user details associated
 */
public data class AclVoucher(
  val code: String,
  val details: AclVoucherDetails?
) {
  /**
   * User details associated with a voucher.
   */
  data class AclVoucherDetails(val name: String, val surname: String, val email: String)
}
