/*
 * Names where the user came from when opening the subscription screen.
 */
package com.avast.cleaner.billing.api

/**
 * Origin from which the user was directed to the subscription screen.
 */
public enum class MySubscriptionScreenOrigin {
  MENU,
  PURCHASE_SCREEN,

  /**
   * For those without more concrete context.
   */
  UNSPECIFIED
}
