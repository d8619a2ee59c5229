/*
 * Declares the catalogue of premium features handed to the billing module. Each feature is a
 * singleton AclPremiumFeature built from a title string, a description string and an icon
 * drawable. Three of them also carry an AclPremiumFeatureTag. The provider declares nothing
 * besides these nested objects, so all it does is group them under the AclFeaturesProvider type.
 * Each nested object is created on its first access, so any flavor check in its arguments is
 * evaluated once at that point and then kept.
 */
package com.avast.android.cleaner.subscription

import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.translations.R
import com.avast.cleaner.billing.api.AclFeaturesProvider
import com.avast.cleaner.billing.api.AclPremiumFeature
import com.avast.cleaner.billing.api.AclPremiumFeatureTag

object PremiumFeaturesProvider : AclFeaturesProvider {

    /**
     * The title follows a fixed order: the custom check is tested first, so a build passing both
     * checks gets the custom title. A build passing neither gets the default title. The
     * description and icon are the same for every flavor.
     */
    object FeatureDirectSupport : AclPremiumFeature(
        if (Flavor.isCustom) R.string.feature_direct_support_title_custom
        else if (Flavor.isPremium) R.string.feature_direct_support_title_premium
        else R.string.feature_direct_support_title,
        R.string.feature_direct_support_desc,
        com.avast.android.ui.R.drawable.ic_support
    )

    /**
     * Untagged feature that uses the three-argument form: title, description, icon.
     */
    object FeatureNoAds : AclPremiumFeature(
        R.string.feature_no_ads_title,
        R.string.feature_no_ads_desc,
        com.avast.android.ui.R.drawable.ic_no_ads
    )

    object FeatureAutoClean : AclPremiumFeature(
        R.string.feature_auto_clean_title,
        R.string.feature_auto_clean_desc,
        com.avast.android.ui.R.drawable.ic_auto_clean
    )

    /**
     * Tagged with DEEP_CLEAN, so this feature can be told apart by tag and not only by object
     * identity.
     */
    object FeatureDeepClean : AclPremiumFeature(
        R.string.feature_deep_clean_title,
        R.string.feature_deep_clean_desc,
        com.avast.android.ui.R.drawable.ic_deep_clean,
        AclPremiumFeatureTag.DEEP_CLEAN
    )

    /**
     * Tagged with SLEEP_MODE, the second of the three tagged features.
     */
    object FeatureSleepMode : AclPremiumFeature(
        R.string.feature_sleep_mode_title,
        R.string.feature_sleep_mode_desc,
        com.avast.android.ui.R.drawable.ic_sleep_mode,
        AclPremiumFeatureTag.SLEEP_MODE
    )

    /**
     * Tagged with BROWSER_CLEANER. Its icon comes from the cleaner.ui resource class, not
     * android.ui like the features above it.
     */
    object FeatureBrowserCleaner : AclPremiumFeature(
        R.string.feature_browser_cleaner_title,
        R.string.feature_browser_cleaner_desc,
        com.avast.android.cleaner.ui.R.drawable.ic_browser_cleaner,
        AclPremiumFeatureTag.BROWSER_CLEANER
    )

    /**
     * Its icon comes from the app's own R class. Icons here are spread over three resource
     * classes, so moving a drawable means updating the matching prefix.
     */
    object FeatureCustomDashboard : AclPremiumFeature(
        R.string.feature_custom_dashboard_title,
        R.string.feature_custom_dashboard_desc,
        com.avast.android.cleaner.R.drawable.ic_custom_dashboard
    )

    object FeaturePhotoOptimizer : AclPremiumFeature(
        R.string.feature_photo_optimizer_title,
        R.string.feature_photo_optimizer_desc,
        com.avast.android.ui.R.drawable.ic_photo_optimizer
    )

    object FeatureThemes : AclPremiumFeature(
        R.string.feature_themes_title,
        R.string.feature_themes_desc,
        com.avast.android.ui.R.drawable.ic_themes
    )

    /**
     * Like the next two entries, it takes the three-argument form with no tag.
     */
    object AvFeaturePhotoVault : AclPremiumFeature(
        R.string.feature_photo_vault_title,
        R.string.feature_photo_vault_desc,
        com.avast.android.ui.R.drawable.ic_photo_vault
    )

    object AvFeatureAppLocking : AclPremiumFeature(
        R.string.feature_app_locking_title,
        R.string.feature_app_locking_desc,
        com.avast.android.ui.R.drawable.ic_app_lock
    )

    /**
     * Unlike the two entries before it, its icon comes from the app's own R class.
     */
    object AvFeatureScamProtection : AclPremiumFeature(
        R.string.feature_scam_protection_title,
        R.string.feature_scam_protection_desc,
        com.avast.android.cleaner.R.drawable.ic_scam_protection
    )

    /**
     * All Windows- and Mac-prefixed entries below take their icons from
     * com.avast.android.cleaner.R. None of them carries a tag.
     */
    object WindowsFeatureJunkMonitor : AclPremiumFeature(
        R.string.windows_feature_junk_monitor_title,
        R.string.windows_feature_junk_monitor_desc,
        com.avast.android.cleaner.R.drawable.ic_junk_monitor,
    )

    object WindowsFeatureCleans : AclPremiumFeature(
        R.string.windows_feature_cleans_title,
        R.string.windows_feature_cleans_desc,
        com.avast.android.cleaner.R.drawable.ic_cleans
    )

    /**
     * Shares the ic_auto_task drawable with MacFeatureAutoEmptyTrash, so changing that drawable
     * changes both features.
     */
    object WindowsFeatureAutoClean : AclPremiumFeature(
        R.string.windows_feature_auto_clean_title,
        R.string.windows_feature_auto_clean_desc,
        com.avast.android.cleaner.R.drawable.ic_auto_task
    )

    object WindowsFeatureDriverUpdater : AclPremiumFeature(
        R.string.windows_feature_driver_updater_title,
        R.string.windows_feature_driver_updater_desc,
        com.avast.android.cleaner.R.drawable.ic_driver_updater
    )

    object WindowsFeatureSoftwareUpdater : AclPremiumFeature(
        R.string.windows_feature_software_updater_title,
        R.string.windows_feature_software_updater_desc,
        com.avast.android.cleaner.R.drawable.ic_software_updater
    )

    object WindowsFeatureOptimizer : AclPremiumFeature(
        R.string.windows_feature_optimizer_title,
        R.string.windows_feature_optimizer_desc,
        com.avast.android.cleaner.R.drawable.ic_optimizer
    )

    /**
     * Mac-prefixed entries follow the same three-argument pattern as the Windows ones.
     */
    object MacFeatureAnalysePhotos : AclPremiumFeature(
        R.string.mac_feature_analyse_photos_title,
        R.string.mac_feature_analyse_photos_desc,
        com.avast.android.cleaner.R.drawable.ic_analyse_photos
    )

    object MacFeatureAutoEmptyTrash : AclPremiumFeature(
        R.string.mac_feature_auto_empty_trash_title,
        R.string.mac_feature_auto_empty_trash_desc,
        com.avast.android.cleaner.R.drawable.ic_auto_task
    )

    /**
     * Uses ic_browser_cleaner_auto, a different drawable from the ic_browser_cleaner icon of
     * FeatureBrowserCleaner.
     */
    object MacFeatureAutoBrowserCleaner : AclPremiumFeature(
        R.string.mac_feature_auto_browser_cleaner_title,
        R.string.mac_feature_auto_browser_cleaner_desc,
        com.avast.android.cleaner.R.drawable.ic_browser_cleaner_auto
    )

    /**
     * The last feature in the catalogue. New features are added as further nested objects in the
     * same form.
     */
    object MacFeatureImportBrowserBookmarks : AclPremiumFeature(
        R.string.mac_feature_import_browser_bookmarks_title,
        R.string.mac_feature_import_browser_bookmarks_desc,
        com.avast.android.cleaner.R.drawable.ic_bookmarks
    )
}
