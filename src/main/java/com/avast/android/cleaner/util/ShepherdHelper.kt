/*
 * Exposes remotely configured values read from ShepherdService by string key, one getter per
 * setting, covering ads, the advanced-issues screen, update prompts, purchase SKUs and feature
 * switches. Every getter passes a fallback as the second argument to the service's typed lookup.
 * Most string getters assert non-null with !!, and the SKU getter parses a comma-separated string.
 * Defaults come from literals, string resources or the companion's cached version name.
 */
package com.avast.android.cleaner.util

import android.content.Context

import com.avast.android.cleaner.R
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.resultScreen.advancedissues.AdvancedIssuesUtil
import com.avast.android.cleaner.service.ShepherdService

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import eu.inmite.android.fw.DebugLog

@Inject
@SingleIn(AppScope::class)
class ShepherdHelper(
    private val context: Context,
    private val shepherdService: ShepherdService,
) {

    companion object {
        /**
         * Resolved once through ProjectApp.instance when the class is first initialised, so that
         * instance must exist before ShepherdHelper is loaded. The cached string serves as the
         * default for the privacy policy version.
         */
        private val defaultAppVersionName = ProjectApp.instance.getString(R.string.defaultAppVersionName)
    }

    // Ads.
    fun getAppOpenAdUnitId(): String {
        return shepherdService.getVariableString("app_open_ad_unit_id", "")!!
    }

    fun isAppOpenAdEnabled(): Boolean {
        return shepherdService.getVariableBoolean("app_open_ad_enabled", false)
    }

    fun getAppOpenAdLoadTimeMs(): Long {
        // The default of 6000 ms is six seconds.
        return shepherdService.getVariableLong("app_open_ad_load_time_ms", 6000)
    }

    fun getAppOpenAdCooldownInMinutes(): Int {
        // The default 60 * 24 = 1440 minutes is one day.
        return shepherdService.getVariableInt("app_open_ad_cooldown_in_minutes", 60 * 24)
    }

    fun getDirectAdmobAdUnitId(): String {
        return shepherdService.getVariableString("direct_admob_ad_unit_id", "")!!
    }

    fun isBrowserCleanerFeatureScreenForceNative(): Boolean {
        return shepherdService.getVariableBoolean("browserCleanerFeatureScreenForceNative", false)
    }

    fun isDeepCleanForceNative(): Boolean {
        return shepherdService.getVariableBoolean("deepCleanFeatureScreenForceNative", false)
    }

    fun isForceNative(): Boolean {
        return shepherdService.getVariableBoolean("force_native", false)
    }

    fun isSleepModeFeatureScreenForceNative(): Boolean {
        return shepherdService.getVariableBoolean("sleepModeFeatureScreenForceNative", false)
    }

    // Advanced issues.
    fun getAdvancedIssuesScreenCooldownInHours(): Int {
        return shepherdService.getVariableInt("advancedIssuesScreenCooldownInHours", 24)
    }

    fun getAdvancedIssuesScreenPlacement(): String? {
        // Unlike the other string getters, this one returns the nullable result as is, without !!.
        // The default is the variant string of Placement.BEFORE_INTERSTITIAL.
        return shepherdService.getVariableString("advancedIssuesScreenPlacement", AdvancedIssuesUtil.Placement.BEFORE_INTERSTITIAL.variant)
    }

    // Other.
    fun getDashboardTestFeedbackCooldownInDays(): Int {
        return shepherdService.getVariableInt("dashboardTestFeedbackCooldownInDays", 14)
    }

    fun getMultiplatformLicenseActivationInstructions(): String {
        // The fallback is resolved from the flavor module's resources on every call, through the
        // injected context.
        return shepherdService.getVariableString("multiplatformLicenseActivationInstructions", context.getString(com.avast.android.cleaner.flavors.R.string.multiplatformLicenseActivationInstructions))!!
    }

    fun getPrivacyPolicyVersion(): String {
        return shepherdService.getVariableString("privacy_policy_version", defaultAppVersionName)!!
    }

    fun getProForFreeTest(): Int {
        return shepherdService.getVariableInt("proForFreeTest", 18)
    }

    fun getSupportUrl(): String {
        return shepherdService.getVariableString("supportUrl", context.getString(R.string.supportUrl))!!
    }

    fun getUpdateForcedVersionCode(): Int {
        val updateForced = shepherdService.getVariableInt("updateForced", 0)
        DebugLog.d("ShepherdHelper.getUpdateForcedVersionCode(): $updateForced")
        return updateForced
    }

    fun getUpdateRecommendedVersionCode(): Int {
        val updateRecommended = shepherdService.getVariableInt("updateRecommended", 0)
        DebugLog.d("ShepherdHelper.getUpdateRecommendedVersionCode(): $updateRecommended")
        return updateRecommended
    }

    fun isCheckSubscriptionStateEnabled(): Boolean {
        return shepherdService.getVariableBoolean("checkSubscriptionStateEnabled", false)
    }

    fun getNaclPostPurchaseSkus(): List<String> {
        // With a null default, the fallback list applies only when the service returns null.
        // Otherwise the string is split on commas, each part is trimmed and blanks are dropped: "
        // a, ,b " gives [a, b], while "" or " , " gives an empty list rather than the fallback.
        val shepherdSkus = shepherdService.getVariableString("nacl_post_purchase_skus", null)
        return shepherdSkus?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
            ?: listOf("nacl.nb.s.1y.notr.0int.0off_v1")
    }

    fun isGaErrorTracking(): Boolean {
        return shepherdService.getVariableBoolean("gaErrorTracking", false)
    }

    fun isProhibitedCountry(): Boolean {
        return shepherdService.getVariableBoolean("prohibited_country", false)
    }

    fun isProhibitedVpn(): Boolean {
        return shepherdService.getVariableBoolean("prohibited_vpn", false)
    }

    fun isSingularEnabled(): Boolean {
        return shepherdService.getVariableBoolean("singularEnabled", false)
    }

    fun isPremiumUpsellEnabled(): Boolean {
        return shepherdService.getVariableBoolean("premiumUpsellEnabled", false)
    }
}
