/*
 * Reads and writes boolean, string and enum settings in the app's default SharedPreferences, so
 * debug and settings code can override feature behaviour. Each accessor resolves its key on every
 * call, mostly from a string resource through the application context and, for the accessibility,
 * browser and overlay flags, from a literal name. Most defaults are a fixed false or true, but
 * some come from the build variant, the premium service, manufacturer support, app info or
 * DebugUtil. A few methods fetch injected services from the component holder before acting. All
 * writes use apply(), so the in-memory value changes at once and reaches disk later.
 */
package com.avast.android.cleaner.util

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.accessibility.AccessibilityFeaturesSupportUtils
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.AppInfoEntryPoint
import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.di.entryPoints.getAppInfo
import com.avast.android.cleaner.ktextensions.showToast
import com.avast.android.cleaner.quickClean.di.entryPoints.QuickCleanEntryPoint
import com.avast.android.cleanercore.appusage.AppUsageUtil
import com.avast.android.cleanercore.scanner.group.impl.junk.HiddenCacheGroup
import com.avast.cleaner.billing.api.AclProductType
import eu.inmite.android.fw.DebugLog
import eu.inmite.android.fw.utils.DebugUtil
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

object DebugPrefUtil {
    /**
     * Opened once, when the object is first touched, from ProjectApp's application context, so
     * ProjectApp.instance must already return the app by then. Every getter and setter below
     * shares this one instance, so a value written by one method is visible to all the others
     * straight away.
     */
    private var preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(ProjectApp.instance.applicationContext)

    fun setPremiumActive(value: Boolean) {
        preferences.edit()
            .putBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_premium_active), value)
            .apply()
    }

    /**
     * setProductType stores value.name, so a product type written by it reads back as the same
     * constant.
     */
    val productType: AclProductType
        get() {
            val value = preferences.getString(
                ProjectApp.instance.applicationContext.getString(R.string.debug_pref_product_type),
                "NONE"
            )
            // valueOf throws IllegalArgumentException for any stored string that is not a constant
            // name. This includes the "NONE" default, which is used when the key has never been
            // written.
            return AclProductType.valueOf(value!!)
        }

    /**
     * Until setPremiumActive stores a value, this follows the build variant's isPremium(), so
     * premium builds read true and other builds read false.
     */
    val isPremiumActive: Boolean
        get() = preferences.getBoolean(
            ProjectApp.instance.applicationContext.getString(R.string.debug_pref_premium_active),
            Flavor.isPremium
        )

    fun setProductType(value: AclProductType) {
        preferences.edit()
            .putString(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_product_type), value.name)
            .apply()
    }

    fun setWarningShown(isWarningShown: Boolean) {
        preferences.edit()
            .putBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_reset_msg_shown), isWarningShown)
            .apply()
    }

    val isWarningShown: Boolean
        get() = preferences.getBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_reset_msg_shown), false)

    /**
     * Writes the same key that isAdsShown reads.
     */
    fun setAdsShown(value: Boolean) {
        preferences.edit()
            .putBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_reset_small_onboarding), value)
            .apply()
    }

    val isAdsShown: Boolean
        get() = preferences.getBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_reset_small_onboarding), false)

    val isPremiumPromoShown: Boolean
        get() = preferences.getBoolean(ProjectApp.instance.getString(R.string.pref_key_premium_promo_shown), false)

    fun setAdviceEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(ProjectApp.instance.applicationContext.getString(R.string.pref_key_advice_mode), enabled).apply()
    }

    val isAdviceEnabled: Boolean
        get() = preferences.getBoolean(ProjectApp.instance.applicationContext.getString(R.string.pref_key_advice_mode), false)

    /**
     * Writes the key that isTrackingEnabled reads.
     */
    fun setTrackingEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(ProjectApp.instance.applicationContext.getString(R.string.pref_key_advice_tracking), enabled).apply()
    }

    val isTrackingEnabled: Boolean
        get() = preferences.getBoolean(ProjectApp.instance.applicationContext.getString(R.string.pref_key_advice_tracking), false)

    /**
     * Opens the debug preferences once the libraries are set up, so a first use from a background
     * thread does not have to.
     */
    fun initRemote() {
        DebugLog.d("DebugPrefUtil.initRemote() - debug log enabled: ${isDebugLogEnabled()}")
    }

    fun setOnboardingShown(shown: Boolean) {
        preferences.edit().putBoolean(ProjectApp.instance.applicationContext.getString(R.string.pref_key_onboarding_shown), shown).apply()
    }

    val isOnboardingShown: Boolean
        get() = preferences.getBoolean(ProjectApp.instance.applicationContext.getString(R.string.pref_key_onboarding_shown), false)

    val isTutorialShown: Boolean
        get() = preferences.getBoolean(ProjectApp.instance.applicationContext.getString(R.string.pref_key_tutorial_shown), false)

    fun setTutorialShown(tutorialShown: Boolean) {
        preferences.edit().putBoolean(ProjectApp.instance.applicationContext.getString(R.string.pref_key_tutorial_shown), tutorialShown).apply()
    }

    /**
     * Writes the key that isAdsEnabled reads.
     */
    fun setAdsEnabled(value: Boolean) {
        preferences.edit()
            .putBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_reset_ads_shown), value)
            .apply()
    }

    val isAdsEnabled: Boolean
        get() = preferences.getBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_reset_ads_shown), false)

    /**
     * Defaults to true, so special access stays on unless setSpecialAccessEnabled(false) has been
     * stored.
     */
    fun isSpecialAccessEnabled(): Boolean {
        return preferences
            .getBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_enable_special_access), true)
    }

    val isRatingShown: Boolean
        get() = preferences.getBoolean(ProjectApp.instance.applicationContext.getString(R.string.pref_key_rate_us_shown), false)

    /**
     * Once DebugUtil is ready, its isTrace() decides and the stored value is ignored. The value
     * saved by setDebugOverrideEnabled only matters before that point.
     */
    fun isDebugOverrideEnabled(): Boolean {
        return if (DebugUtil.ready) {
            DebugUtil.trace
        } else {
            preferences.getBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_override_enabled), false)
        }
    }

    fun setDebugOverrideEnabled(enabled: Boolean) {
        preferences
            .edit()
            .putBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_override_enabled), enabled)
            .apply()
    }

    fun setSpecialAccessEnabled(enabled: Boolean) {
        preferences.edit()
            .putBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_enable_special_access), enabled)
            .apply()
    }

    val isSetupCompleted: Boolean
        get() = preferences
            .getBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_completed_first_run), false)

    /**
     * Reads the key that setCacheCleaning writes.
     */
    fun isNotificationEnabled(): Boolean {
        return preferences
            .getBoolean(ProjectApp.instance.applicationContext.getString(R.string.cache_cleaning_notification), false)
    }

    fun setDebugLogEnabled(enabled: Boolean) {
        preferences
            .edit()
            .putBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_debug_log), enabled)
            .apply()
    }

    fun isDebugLogEnabled(): Boolean {
        return preferences
            .getBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_debug_log), false)
    }

    val isDebugModeEnabled: Boolean
        get() = preferences
            .getBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_debug_mode), false)

    /**
     * Falls back to a default identifier from resources. Passing null to setSavedIdentifier
     * removes the key in SharedPreferences, so this method then returns that default again.
     */
    fun savedIdentifier(): String? {
        return preferences
            .getString(
                ProjectApp.instance.applicationContext.getString(R.string.debug_encryption_identifier),
                ProjectApp.instance.applicationContext.getString(R.string.debug_encryption_identifier_default)
            )
    }

    fun setSavedIdentifier(identifier: String?) {
        preferences
            .edit()
            .putString(ProjectApp.instance.applicationContext.getString(R.string.debug_encryption_identifier), identifier)
            .apply()
    }

    fun setCard(card: String) {
        preferences
            .edit()
            .putString(ProjectApp.instance.applicationContext.getString(R.string.debug_encryption_card), card)
            .apply()
    }

    /**
     * Returns null until setCard has stored a value.
     */
    fun getSavedCard(): String? {
        return preferences
            .getString(ProjectApp.instance.applicationContext.getString(R.string.debug_encryption_card), null)
    }

    fun setCleaningDefault(resetAll: Boolean) {
        preferences
            .edit()
            .putBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_reset_cleaning_default), resetAll)
            .apply()
    }

    /**
     * The stored flag wins when it is present. Otherwise the result follows whether the premium
     * service reports isPro(), so a pro user gets true.
     */
    fun isCleaningEnabledByDefault(): Boolean {
        val key = ProjectApp.instance.applicationContext.getString(R.string.debug_pref_reset_cleaning_default)
        // Resolves the entry point from the component it is registered in.
        val entryPointClass = PremiumEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        // When no component is registered, error() throws IllegalStateException before any
        // preference is read, even if the key is already stored.
        val component = ComponentHolder.findAppComponent(PremiumEntryPoint::class)
            ?: error("Component for ${PremiumEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        // The default argument is evaluated before getBoolean runs, so the premium service is
        // queried on every call, even when a stored value makes the default irrelevant.
        return preferences
            .getBoolean(
                key,
                (component.injectionMap[entryPointClass] as PremiumEntryPoint).getPremiumService().isPremium()
            )
    }

    /**
     * Stores the flag first and then updates the category selection asynchronously, so the method
     * returns before the HiddenCacheGroup selection changes.
     */
    fun setAccessibilityCleaning(enabled: Boolean) {
        preferences
            .edit()
            .putBoolean("PREF_ACCESSIBILITY_CLEANING", enabled)
            .apply()

        // Runs on AppCoroutineScope. A missing component therefore throws inside the coroutine
        // rather than to the caller, and the preference write has already been applied.
        AppCoroutineScope.launch {
            val entryPointClass = QuickCleanEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(QuickCleanEntryPoint::class)
                ?: error("Component for ${QuickCleanEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            (component.injectionMap[entryPointClass] as QuickCleanEntryPoint).quickCleanCategoryManager
                .setGroupSelected(HiddenCacheGroup::class.java, enabled)
        }
    }

    /**
     * Without a stored value, the default depends on whether the device manufacturer passes the
     * primary accessibility support check.
     */
    fun isAccessibilityCleaningEnabled(): Boolean {
        return preferences.getBoolean("PREF_ACCESSIBILITY_CLEANING", AccessibilityFeaturesSupportUtils.isManufacturerAllowedPrimary)
    }

    // Only reads the stored accessibility cleaning flag; nothing is written.
    fun resetAccessibilityFlags() {
        isAccessibilityCleaningEnabled()
    }

    fun setAccessibilityStopping(enabled: Boolean) {
        preferences
            .edit()
            .putBoolean("PREF_ACCESSIBILITY_STOPPING", enabled)
            .apply()
    }

    /**
     * Without a stored value, the default depends on the secondary manufacturer check rather than
     * the primary one used for cleaning.
     */
    val isAccessibilityStoppingEnabled: Boolean
        get() = preferences.getBoolean("PREF_ACCESSIBILITY_STOPPING", AccessibilityFeaturesSupportUtils.isManufacturerAllowedSecondary)

    fun setBrowserCleaning(enabled: Boolean) {
        preferences
            .edit()
            .putBoolean("PREF_BROWSER_CLEANING", enabled)
            .apply()
    }

    /**
     * Resolves AppSettings through its entry point, clears both premium-advice dismissal flags and
     * resets the advice session count. It then shows a toast confirming the reset.
     */
    fun resetPremiumAdviceFlags() {
        val entryPointClass = SettingsEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(SettingsEntryPoint::class)
            ?: error("Component for ${SettingsEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        val appSettings = (component.injectionMap[entryPointClass] as SettingsEntryPoint).getAppSettingsService()

        appSettings.setPremiumAdviceDismissedOnce(false)
        appSettings.setPremiumAdviceDismissedForever(false)
        appSettings.resetPremiumAdviceSessions()

        ProjectApp.instance.applicationContext.showToast("Premium advice flags reset")
    }

    /**
     * The default comes from AccessibilityFeaturesSupportUtils.isCleanerEnabled() until
     * setBrowserCleaning stores a value.
     */
    val isBrowserCleaningEnabled: Boolean
        get() = preferences.getBoolean("PREF_BROWSER_CLEANING", AccessibilityFeaturesSupportUtils.isCleanerEnabled())

    /**
     * Debug switches of the notification checks and the ads screen; each is off until the debug
     * settings turn it on.
     */
    fun isTestingMode(): Boolean = preferences.getBoolean("PREF_TESTING_MODE", false)

    fun setAlwaysUpgradeToProEnabled(context: Context, enabled: Boolean) {
        preferences.edit().putBoolean("PREF_ALWAYS_UPGRADE_TO_PRO", enabled).apply()
    }

    fun isAlwaysUpgradeToProEnabled(context: Context): Boolean = preferences.getBoolean("PREF_ALWAYS_UPGRADE_TO_PRO", false)

    /**
     * Without a stored value, usage access counts as available where the device has its settings
     * screen.
     */
    fun isUsageAccessAvailable(): Boolean =
        preferences.getBoolean("PREF_USAGE_ACCESS_AVAILABLE", AppUsageUtil.hasUsageAccessSettingsActivity(ProjectApp.instance.applicationContext))

    fun setAccessibilityOverlay(enabled: Boolean) {
        preferences
            .edit()
            .putBoolean("PREF_SHOW_ACCESSIBILITY_OVERLAY", enabled)
            .apply()
    }

    /**
     * Defaults to true, so the overlay shows until setAccessibilityOverlay(false) is stored.
     */
    val isAccessibilityOverlayShown: Boolean
        get() = preferences.getBoolean("PREF_SHOW_ACCESSIBILITY_OVERLAY", true)

    fun setOverlayAnimation(enabled: Boolean) {
        preferences
            .edit()
            .putBoolean(ProjectApp.instance.applicationContext.getString(R.string.pref_key_overlay_animation), enabled)
            .apply()
    }

    fun isOverlayAnimationEnabled(): Boolean =
        preferences.getBoolean(ProjectApp.instance.applicationContext.getString(R.string.pref_key_overlay_animation), false)

    fun isFirstRunDone(): Boolean {
        return preferences
            .getBoolean(ProjectApp.instance.getString(R.string.pref_key_first_run_done), false)
    }

    fun setAnalyticsEnabled(done: Boolean) {
        preferences
            .edit()
            .putBoolean(ProjectApp.instance.applicationContext.getString(R.string.campaigns_controller_analytics_enabled_key), done)
            .apply()
    }

    /**
     * Without a stored value, this is true only when the device offers a usage access settings
     * activity, as reported by AppUsageUtil.
     */
    fun isAnalyticsEnabled(): Boolean {
        return preferences
            .getBoolean(
                ProjectApp.instance.applicationContext.getString(R.string.campaigns_controller_analytics_enabled_key),
                AppUsageUtil.hasUsageAccessSettingsActivity(ProjectApp.instance.applicationContext)
            )
    }

    fun setRecordingEnabled(enabled: Boolean) {
        preferences
            .edit()
            .putBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_enable_glove_box_recording), enabled)
            .apply()
    }

    fun isRecordingEnabled(): Boolean {
        return preferences
            .getBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_enable_glove_box_recording), false)
    }

    fun setCacheCleaning(enabled: Boolean) {
        preferences
            .edit()
            .putBoolean(ProjectApp.instance.applicationContext.getString(R.string.cache_cleaning_notification), enabled)
            .apply()
    }

    /**
     * Reads the key that setPreviewEnabled(Boolean) writes. setCacheCleaning writes a different
     * key, the one isNotificationEnabled reads.
     */
    fun isCacheCleaningEnabled(): Boolean {
        return preferences
            .getBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_use_cache_cleaners), false)
    }

    /**
     * Once DebugUtil is ready, isTraceOverride() decides. Before that, the stored value set by
     * setSpecialFlagEnabled is used, defaulting to the app info's isDefaultAllowed().
     */
    fun isSpecialFlagEnabled(context: Context): Boolean {
        return if (DebugUtil.ready) {
            DebugUtil.flag
        } else {
            preferences.getBoolean(
                context.getString(R.string.debug_pref_override_facebook_certificates),
                context.getAppInfo().isDebugBuild()
            )
        }
    }

    /**
     * This overload without a context writes the key read by isCacheCleaningEnabled. The overload
     * that takes a context writes a different key.
     */
    fun setPreviewEnabled(enabled: Boolean) {
        preferences
            .edit()
            .putBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_use_cache_cleaners), enabled)
            .apply()
    }

    // Returns whether the flag was set and clears it.
    fun consumeFlag(context: Context): Boolean {
        // For example, after setPreviewEnabled(context, true) the first call returns true and
        // stores false, so the next call returns false. If the key is unset, the method returns
        // false and writes nothing.
        if (preferences.getBoolean(context.getString(R.string.debug_pref_include_scoped_storage), false)) {
            setPreviewEnabled(context, false)
            return true
        }
        return false
    }

    fun isFlagPreview(context: Context): Boolean {
        return preferences.getBoolean(context.getString(R.string.debug_pref_flag_preview), false)
    }

    /**
     * Writes the key that consumeFlag checks and clears.
     */
    fun setPreviewEnabled(context: Context, enabled: Boolean) {
        preferences
            .edit()
            .putBoolean(context.getString(R.string.debug_pref_include_scoped_storage), enabled)
            .apply()
    }

    fun isConsentFlowEnabled(context: Context): Boolean {
        return preferences.getBoolean(context.getString(R.string.debug_pref_consent_flow), false)
    }

    fun isAppInfoAllowed(): Boolean {
        val entryPointClass = AppInfoEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(AppInfoEntryPoint::class)
            ?: error("Component for ${AppInfoEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        // Both conditions must hold: injected AppInfo.isAllowed() and the stored flag from
        // setMockAppInfoEnabled. Because && short-circuits, the preference is read only when isAllowed() is
        // true.
        return (component.injectionMap[entryPointClass] as AppInfoEntryPoint).appInfo.isDebugBuild() && preferences.getBoolean(
            ProjectApp.instance.applicationContext.getString(R.string.debug_pref_mock_app_info),
            false
        )
    }

    fun setMigrateToAppStorageEnabled(context: Context, value: Boolean) {
        preferences.edit()
            .putBoolean(context.getString(R.string.debug_pref_migrate_to_app_storage), value)
            .apply()
    }

    /**
     * Reads the key that setIncludeHiddenEnabled writes, not the one that setMigrateToAppStorageEnabled writes.
     */
    fun isIncludeHiddenEnabled(context: Context): Boolean {
        return preferences.getBoolean(context.getString(R.string.debug_pref_include_hidden), false)
    }

    /**
     * Reads the key that setShowBoostersMenuEnabled writes.
     */
    fun isShowBoostersMenuEnabled(context: Context): Boolean {
        return preferences.getBoolean(context.getString(R.string.debug_pref_show_boosters_menu), false)
    }

    fun setShowBoostersMenuEnabled(context: Context, value: Boolean) {
        preferences.edit()
            .putBoolean(context.getString(R.string.debug_pref_show_boosters_menu), value)
            .apply()
    }

    fun setIncludeHiddenEnabled(context: Context, value: Boolean) {
        preferences.edit()
            .putBoolean(context.getString(R.string.debug_pref_include_hidden), value)
            .apply()
    }

    /**
     * Writes the key that isSpecialFlagEnabled falls back to before DebugUtil is ready.
     */
    fun setSpecialFlagEnabled(context: Context, value: Boolean) {
        preferences.edit()
            .putBoolean(context.getString(R.string.debug_pref_override_facebook_certificates), value)
            .apply()
    }

    /**
     * Writes the key that isFlagPreview reads.
     */
    fun setFlagPreview(context: Context, value: Boolean) {
        preferences.edit()
            .putBoolean(context.getString(R.string.debug_pref_flag_preview), value)
            .apply()
    }

    /**
     * Writes the key that isDebugModeEnabled reads.
     */
    fun setDebugModeEnabled(value: Boolean) {
        preferences.edit()
            .putBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_debug_mode), value)
            .apply()
    }

    /**
     * Writes the stored half of the isAppInfoAllowed check.
     */
    fun setMockAppInfoEnabled(value: Boolean) {
        preferences.edit()
            .putBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_mock_app_info), value)
            .apply()
    }

    /**
     * Writes the key that isConsentFlowEnabled reads.
     */
    fun setConsentFlowEnabled(context: Context, value: Boolean) {
        preferences.edit()
            .putBoolean(context.getString(R.string.debug_pref_consent_flow), value)
            .apply()
    }

    /**
     * Writes the key that isPremiumPromoShown reads.
     */
    fun setPremiumPromoShown(context: Context, value: Boolean) {
        preferences.edit()
            .putBoolean(context.getString(R.string.pref_key_premium_promo_shown), value)
            .apply()
    }

    /**
     * Writes the key that isFirstRunDone reads.
     */
    fun setFirstRunDone(context: Context, value: Boolean) {
        preferences.edit()
            .putBoolean(context.getString(R.string.pref_key_first_run_done), value)
            .apply()
    }

    /**
     * Takes the raw key with no resource lookup. Used on a literal key such as
     * "PREF_ACCESSIBILITY_CLEANING", it stores the value without the category update that
     * setAccessibilityCleaning launches.
     */
    fun setBooleanForKey(key: String, state: Boolean) {
        preferences.edit()
            .putBoolean(key, state)
            .apply()
    }

    /**
     * No named setter here writes this key. setBooleanForKey, given the resolved resource string,
     * can set it.
     */
    fun isRecordingOverrideEnabled(): Boolean {
        return preferences
            .getBoolean(ProjectApp.instance.applicationContext.getString(R.string.debug_pref_recording_override), false)
    }
}
