package com.avast.cleaner.billing.api

import android.content.Context
import android.net.Uri

/**
 * The app's side of billing: load and validate steps, the handlers that open a licensing deep
 * link (purchase and license check), the test domain, the app-sdk scheme and the product SKUs.
 */
interface AclBillingConfig {
  fun load()

  val purchaseHandler: (Context, Uri) -> Unit

  val primaryKey: String

  val appConfig: String

  val licenseCheck: (Context, Uri) -> Unit

  fun validate()

  fun getSkus(): List<String>
}
