package com.pritario.license.provider.model

/**
 * A purchase type.
 */
enum class StorePurchaseType {

  /**
   * A subscription.
   */
  SUBSCRIPTION,

  /**
   * An in-app purchase.
   */
  IN_APP
}
