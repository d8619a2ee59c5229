package com.avast.cleaner.billing.api

import kotlin.jvm.functions.Function2

/**
 * Offers start and stop, two id-and-callback pairs (primary and secondary), and a product SKU
 * list.
 */
interface AclBillingConfig {
  fun start()

  fun getPrimaryCallback(): Function2<*, *, *>

  fun getPrimaryId(): String

  fun getSecondaryId(): String

  fun getSecondaryCallback(): Function2<*, *, *>

  fun stop()

  fun getProductSkus(): List<String>
}
