/*
 * Lists campaign categories, each carrying the string it is known by.
 */
package com.avast.cleaner.billing.api

/**
 * List of promo categories
 */
enum class AclCampaignCategory(val categoryName: String) {
  DEFAULT("default"),
  UPSELL("upsell"),
  UPSELL_ADD_DEVICE("upsell_add_device"),
  UPSELL_POST_PURCHASE("upsell_post_purchase"),
  ONBOARDING_DEFAULT("onboarding_default"),
  DEEP_CLEAN("category_deep_clean"),
  BROWSER_CLEANER("category_browser_cleaner"),
  SLEEP_MODE("category_sleep_mode"),
  SMART_CLEAN("smart_clean"),
  INTERSTITIAL_AD("cl_interstitial_ad"),
  APP_OPEN_INTERSTITIAL("recurring_upsell_interstitial")
}
