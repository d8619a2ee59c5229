/*
 * Enumerates the places in the app where a purchase flow can start. Each place carries the
 * trackingName string that the AclPurchaseOrigin interface requires. Callers pass a constant as
 * the origin, and the string is what gets reported, so renaming a constant leaves tracking
 * unchanged while editing a string changes it.
 */
package com.avast.android.cleaner.subscription

import com.avast.cleaner.billing.api.AclPurchaseOrigin

/**
 * Every constant must supply trackingName because it overrides the interface property. The strings
 * are currently all distinct, which keeps origins separable by string alone.
 */
enum class PurchaseOrigin(override val trackingName: String) : AclPurchaseOrigin {
    ACTION_SHEET(trackingName = "action_sheet"),
    AD_CONSENT(trackingName = "ad_consent"),
    /**
     * Interstitial origins drop the interstitial suffix in their tracking strings; for example,
     * AUTO_CLEAN_INTERSTITIAL reports auto_clean.
     */
    AUTO_CLEAN_INTERSTITIAL(trackingName = "auto_clean"),
    BROWSER_CLEANER_INTERSTITIAL(trackingName = "browser_cleaner"),
    CUSTOM_DASHBOARD_INTERSTITIAL(trackingName = "custom_dashboard"),
    DASHBOARD(trackingName = "dashboard"),
    DASHBOARD_UPSELL(trackingName = "dashboard_upsell"),
    DASHBOARD_REMOVE_ADS(trackingName = "dashboard_remove_ads"),
    DEEP_CLEAN_INTERSTITIAL(trackingName = "deep_clean"),
    EXPLORE_FEATURES(trackingName = "explore_features"),
    HELP_SUPPORT(trackingName = "help_support"),
    HOMESCREEN_UPGRADE_BADGE(trackingName = "homescreen_upgrade_badge"),
    INTERSTITIAL_AD(trackingName = "interstitial_ad"),
    LONG_TERM_BOOST_INTERSTITIAL(trackingName = "long_term_boost"),
    OPTIMIZER_SETTINGS(trackingName = "optimizer_settings"),
    MY_SUBSCRIPTION(trackingName = "my_subscription"),
    NOTIFICATION_SETTINGS_FREQUENCY(trackingName = "notification_settings_frequency"),
    MULTI_DEVICE_UPGRADE_CARD(trackingName = "multi_device_upgrade_card"),
    MY_SUBSCRIPTION_UPSELL(trackingName = "my_subscription_upsell"),
    /**
     * The constant name and its tracking string differ: the string ends in migration, not
     * conversion. Only the string is reported.
     */
    NORTON_ONBOARDING_CONVERSION(trackingName = "norton_onboarding_migration"),
    ONBOARDING_STORY(trackingName = "onboarding_story"),
    /**
     * PROMO reports promo_screen, not promo.
     */
    PROMO(trackingName = "promo_screen"),
    PRO_FOR_FREE_CHOICE(trackingName = "pro_for_free_choice"),
    PRO_FOR_FREE_SLEEP_MODE_CHOICE(trackingName = "pro_for_free_sleep_mode_choice"),
    QUICK_CLEAN_CHECK(trackingName = "quick_clean_check"),
    QUICK_CLEAN_SETTINGS(trackingName = "quick_clean_settings"),
    RESULTS(trackingName = "results"),
    SIDE_DRAWER(trackingName = "side_drawer"),
    SIDE_DRAWER_REMOVE_ADS(trackingName = "side_drawer_remove_ads"),
    SIDE_DRAWER_PREMIUM_HEADER(trackingName = "side_drawer_premium_header"),
    SIDE_DRAWER_UPSELL(trackingName = "side_drawer_upsell"),
    SHORTCUT(trackingName = "shortcut"),
    SMART_CLEAN(trackingName = "smart_clean"),
    TIP_AUTO_CLEAN(trackingName = "tip_autoclean"),
    TIP_PHOTO_OPTIMIZER(trackingName = "tip_photo"),
    /**
     * This is the only tracking string that uses a hyphen instead of underscores.
     */
    UPSELL_SENSITIVE_PHOTOS(trackingName = "sensitive-photos"),
    WHATS_NEW(trackingName = "whats_new"),
    /**
     * The semicolon ends the constant list. Any new origin must be added before it.
     */
    UNKNOWN(trackingName = "unknown");
}
