/*
 * Ties each purchase screen to the campaign category reported for it, so a caller holding a screen
 * type can read its category directly.
 */
package com.avast.cleaner.billing.api

/**
 * Type of purchase screen, with the campaign category it maps to.
 */
public enum class AclPurchaseScreenType(public val campaignCategory: AclCampaignCategory) {
  DEFAULT(AclCampaignCategory.DEFAULT),
  UPSELL(AclCampaignCategory.UPSELL),
  UPSELL_ADD_DEVICE(AclCampaignCategory.UPSELL_ADD_DEVICE),
  UPSELL_POST_PURCHASE(AclCampaignCategory.UPSELL_POST_PURCHASE),
  ONBOARDING_DEFAULT(AclCampaignCategory.ONBOARDING_DEFAULT),

  /**
   * The FEATURE_ screens map to categories named without that prefix.
   */
  FEATURE_DEEP_CLEAN(AclCampaignCategory.DEEP_CLEAN),
  FEATURE_BROWSER_CLEANER(AclCampaignCategory.BROWSER_CLEANER),

  FEATURE_SLEEP_MODE(AclCampaignCategory.SLEEP_MODE),
  SMART_CLEAN(AclCampaignCategory.SMART_CLEAN),
  INTERSTITIAL_AD(AclCampaignCategory.INTERSTITIAL_AD),
  APP_OPEN_INTERSTITIAL(AclCampaignCategory.APP_OPEN_INTERSTITIAL)
}
