/*
 * Lists the premium-feature dashboard cards. Each entry binds string resources for its title,
 * description and button text, plus a theme attribute that resolves its image. Entries meet the
 * billing API's PremiumFeatureCard contract through overridden properties, and some also link to a
 * PremiumFeatureScreenType. The companion lookup turns a stored name back into an entry.
 */
package com.avast.android.cleaner.dashboard.card

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenType
import com.avast.android.cleaner.translations.R

enum class PremiumFeatureCardType(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val buttonText: Int,
    @AttrRes val image: Int,
    val closeable: Boolean = false,
    val premiumFeatureScreenType: PremiumFeatureScreenType?
) : com.avast.cleaner.billing.api.PremiumFeatureCard {

    /**
     * REMOVE_ADS is the only entry using unlock_now as its button text; the other feature entries
     * use get_pro.
     */
    REMOVE_ADS(
        R.string.any_feature_title_on_dashboard_remove_ads,
        R.string.any_feature_description_on_dashboard_remove_ads,
        R.string.unlock_now,
        com.avast.android.cleaner.R.attr.remove_ads_card_icon,
        premiumFeatureScreenType = null
    ),
    AUTO_CLEAN(
        R.string.any_feature_title_on_dashboard_auto_clean,
        R.string.any_feature_description_on_dashboard_auto_clean,
        R.string.get_pro,
        com.avast.android.cleaner.R.attr.auto_clean_card_icon,
        premiumFeatureScreenType = null
    ),
    DEEP_CLEAN(
        R.string.any_feature_title_on_dashboard_deep_clean,
        R.string.any_feature_description_on_dashboard_deep_clean,
        R.string.get_pro,
        com.avast.android.cleaner.R.attr.deep_clean_card_icon,
        premiumFeatureScreenType = PremiumFeatureScreenType.DEEP_CLEAN
    ),
    SLEEP_MODE(
        R.string.any_feature_title_on_dashboard_sleep_mode,
        R.string.any_feature_description_on_dashboard_sleep_mode,
        R.string.get_pro,
        com.avast.android.cleaner.R.attr.sleep_mode_card_icon,
        premiumFeatureScreenType = PremiumFeatureScreenType.SLEEP_MODE
    ),
    CUSTOM_DASHBOARD(
        R.string.any_feature_title_on_dashboard_custom_dashboard,
        R.string.any_feature_description_on_dashboard_custom_dashboard,
        R.string.get_pro,
        com.avast.android.cleaner.R.attr.custom_dashboard_card_icon,
        premiumFeatureScreenType = PremiumFeatureScreenType.PERSONAL_HOME
    ),
    BROWSER_CLEANER(
        R.string.any_feature_title_on_dashboard_browser_cleaner,
        R.string.any_feature_description_on_dashboard_browser_cleaner,
        R.string.get_pro,
        com.avast.android.cleaner.R.attr.browser_cleaner_card_icon,
        premiumFeatureScreenType = PremiumFeatureScreenType.BROWSER_CLEANER
    ),
    /**
     * The trailing null is positional, yet it still lands in premiumFeatureScreenType. Kotlin
     * accepts it because the named closeable argument sits in its own position.
     */
    CCA_MULTI_DEVICE(
        R.string.any_feature_title_cca_multi_device,
        R.string.any_feature_description_cca_multi_device,
        R.string.see_how_to_manage,
        com.avast.android.cleaner.R.attr.cca_multi_device_card_icon,
        closeable = true,
        null
    );

    companion object {
        /**
         * Matches the exact, case-sensitive constant name and returns null instead of throwing as
         * valueOf would. For example, "DEEP_CLEAN" gives DEEP_CLEAN, while "deep_clean" or null
         * gives null.
         */
        fun findByName(name: String?): PremiumFeatureCardType? = entries.firstOrNull { it.name == name }
    }
}
