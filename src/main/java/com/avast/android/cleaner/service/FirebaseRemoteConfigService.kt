/*
 * Wraps Firebase Remote Config for the app. On construction it sets a minimum fetch interval and
 * registers in-app defaults, so every getter returns a value before any fetch has happened. The
 * typed getters read their key from the active config on each call, and a few return fixed values
 * when DebugUtil.isDebugLazy() is true. Callers start a refresh with loadAndActivateChanges. Its
 * completion listener records the download time, refreshes the cached crashlyticsLogcatLogging
 * flag and emits the outcome on changes. Settings and defaults are applied in init, so they are in
 * place before any other member reads config.
 */
package com.avast.android.cleaner.service

import android.content.Context
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.firstrun.wizard.WizardButtonVariant
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.MeasureTimeEvent
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import eu.inmite.android.fw.utils.DebugUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Wrapper for Firebase Remote Config API.
 */
@SingleIn(AppScope::class)
@Inject
class FirebaseRemoteConfigService(
    context: Context,
    private val appInfo: AppInfo,
    private val trackingManager: TrackingManager,
    private val premiumServiceProvider: Lazy<PremiumService>,
) {

    /**
     * Carries one result per fetch: true after a successful fetch-and-activate, false after a
     * failure. With no replay, a collector only sees results emitted after it subscribes. The one
     * extra buffer slot with DROP_OLDEST means emit never suspends, and a slow collector gets only
     * the newest unread result.
     */
    private val changeFlow = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Holds a copy of the flag so reads need no config lookup. It is set in applyDefaults and
     * updated only after a successful fetch; a failed fetch leaves the previous value.
     */
    @Volatile
    var crashlyticsLogcatLogging: Boolean = false
        private set

    /**
     * If getInstance throws IllegalStateException, the fallback initializes FirebaseApp from the
     * context and retries once. A second failure is not caught and propagates out of the
     * constructor.
     */
    private val remoteConfig: FirebaseRemoteConfig = try {
        FirebaseRemoteConfig.getInstance(FirebaseApp.getInstance())
    } catch (e: IllegalStateException) {
        DebugLog.w("FirebaseRemoteConfigService - initialize FirebaseRemoteConfig failed")
        // if it happens, again try to initialize Firebase, without catching the exception
        FirebaseApp.initializeApp(context)
        FirebaseRemoteConfig.getInstance(FirebaseApp.getInstance())
    }

    /**
     * Both steps run during construction, before any getter can be called. applyDefaults also
     * seeds crashlyticsLogcatLogging, so it must come after the config instance exists.
     */
    init {
        applyFetchSettings()
        applyDefaults()
    }

    private fun applyFetchSettings() {
        // System apps may fetch every 15 seconds; all others use DEFAULT_FETCH_INTERVAL_SEC, which
        // is 3600 seconds.
        val interval = if (appInfo.isSystemApp()) {
            // fetch remote config on system app more often
            15L
        } else {
            DEFAULT_FETCH_INTERVAL_SEC
        }
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(interval)
            .build()
        // The settings are applied asynchronously, and the returned task is not awaited.
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    /**
     * These values answer every getter until a fetch activates remote values.
     */
    private fun applyDefaults() {
        val defaults = HashMap<String, Any>()
        defaults[KEY_CRASHLYTICS_LOGCAT_LOGGING] = false
        // Example: a store install that is neither sideloaded nor a system app gets false here, so
        // the watchdog stays off unless the remote config turns it on.
        defaults[KEY_ANR_WATCHDOG_ENABLED] = appInfo.isSideloaded() || appInfo.isSystemApp()
        defaults[KEY_ANR_WATCHDOG_TIMEOUT] = 8000
        defaults[KEY_SHOW_VIDEO_INSTEAD_OF_INTERSTITIAL] = false
        defaults[KEY_APP_VALUE_SNAPSHOT_TRACK_VERSION] = 1
        defaults[KEY_SHOW_WIZARD] = true
        // The default is stored as the variant's name string because wizardButtonVariant reads it
        // back with getString and parses it.
        defaults[KEY_WIZARD_BUTTON_VARIANT] = WizardButtonVariant.getDefault().variantName
        defaults[KEY_SHOW_NPS_SURVEY] = true
        defaults[KEY_ACCOUNT_SOCIAL_GOOGLE_ENABLED] = true
        defaults[KEY_PRELOAD_RESULT_FEED] = true
        defaults[KEY_PRELOAD_PROGRESS_FEED] = false
        defaults[KEY_INIT_AD_SDKS] = false
        // The dashboard slots and the result slots each default to the distinct values 0, 1 and 2.
        defaults[KEY_ORDER_DASHBOARD_FEATURE_CARD] = 0
        defaults[KEY_ORDER_DASHBOARD_XPROMO_SECURITY] = 1
        defaults[KEY_ORDER_DASHBOARD_XPROMO_PRIVACY] = 2
        defaults[KEY_ORDER_RESULT_FEATURE_CARD] = 0
        defaults[KEY_ORDER_RESULT_XPROMO_SECURITY] = 1
        defaults[KEY_ORDER_RESULT_XPROMO_PRIVACY] = 2
        defaults[KEY_INTERSTITIAL_AD_COOLDOWN_SEC] = 60
        defaults[KEY_INTERSTITIAL_AD_GRID] = true
        defaults[KEY_INTERSTITIAL_AD_HOMESCREEN] = true
        defaults[KEY_INTERSTITIAL_AD_RESULT] = true
        defaults[KEY_ONBOARDING_CHOOSE_PLAN_VALUE_PROPOSITION_ENABLED] = true

        remoteConfig.setDefaultsAsync(defaults)
        // read the default value of crashlyticsLogcatLogging as its initial state
        crashlyticsLogcatLogging = remoteConfig.getBoolean(KEY_CRASHLYTICS_LOGCAT_LOGGING)
    }

    /**
     * Each of the order getters reads its value as a Long on every access, so it reflects the most
     * recently activated config.
     */
    val orderDashboardFeatureCard: Long
        get() = remoteConfig.getLong(KEY_ORDER_DASHBOARD_FEATURE_CARD)

    val orderDashboardXpromoSecurity: Long
        get() = remoteConfig.getLong(KEY_ORDER_DASHBOARD_XPROMO_SECURITY)

    val orderDashboardXpromoPrivacy: Long
        get() = remoteConfig.getLong(KEY_ORDER_DASHBOARD_XPROMO_PRIVACY)

    val orderResultFeatureCard: Long
        get() = remoteConfig.getLong(KEY_ORDER_RESULT_FEATURE_CARD)

    val orderResultXpromoSecurity: Long
        get() = remoteConfig.getLong(KEY_ORDER_RESULT_XPROMO_SECURITY)

    val orderResultXpromoPrivacy: Long
        get() = remoteConfig.getLong(KEY_ORDER_RESULT_XPROMO_PRIVACY)

    val wizardButtonVariant: WizardButtonVariant
        get() {
            // When DebugUtil.isDebugLazy() is true, the remote value is ignored.
            if (DebugUtil.isDebugLazy()) {
                return WizardButtonVariant.getDefault()
            }
            val value = remoteConfig.getString(KEY_WIZARD_BUTTON_VARIANT)
            // Turning the stored string into a variant, including an unrecognized string, is left
            // to parseOrDefault. The result is logged before it is returned.
            val variantName = WizardButtonVariant.fromName(value)
            DebugLog.verbose("FirebaseRemoteConfigService.wizardButtonVariant: $variantName")
            return variantName
        }

    /**
     * Returns the config summary.
     */
    fun getConfigSummary(): String {
        val sb = StringBuilder()
        // An empty prefix matches every key the config reports. If no keys come back, an empty
        // string is returned.
        val keys = remoteConfig.getKeysByPrefix("")
        if (keys.isEmpty()) {
            return ""
        }
        for (key in keys) {
            sb.append(key).append(":").append(remoteConfig.getValue(key).asString()).append(",")
        }
        // Removes the trailing comma. Example: keys a with value 1 and b with value true give
        // "a:1,b:true". The early return above means this line never runs on an empty builder.
        sb.deleteCharAt(sb.length - 1)
        return sb.toString()
    }

    val anrWatchdogTimeout: Long
        get() = remoteConfig.getLong(KEY_ANR_WATCHDOG_TIMEOUT)
            .also { DebugLog.verbose("FirebaseRemoteConfigService.anrWatchdogTimeout(): $it") }

    val isAnrWatchdogAllowed: Boolean
        get() = remoteConfig.getBoolean(KEY_ANR_WATCHDOG_ENABLED)
            .also { DebugLog.verbose("FirebaseRemoteConfigService.isANRWatchdogAllowed(): $it") }

    val interstitialAdCooldownSec: Long
        get() = remoteConfig.getLong(KEY_INTERSTITIAL_AD_COOLDOWN_SEC)

    val isInterstitialAdGridEnabled: Boolean
        get() = remoteConfig.getBoolean(KEY_INTERSTITIAL_AD_GRID)

    val isInterstitialAdHomescreenEnabled: Boolean
        get() = remoteConfig.getBoolean(KEY_INTERSTITIAL_AD_HOMESCREEN)

    val isInterstitialAdResultEnabled: Boolean
        get() = remoteConfig.getBoolean(KEY_INTERSTITIAL_AD_RESULT)

    /**
     * Returns false when DebugUtil.isDebugLazy() is true. The log line runs only when the value
     * comes from the config.
     */
    val isNpsSurveyEnabled: Boolean
        get() = if (DebugUtil.isDebugLazy()) false else remoteConfig.getBoolean(KEY_SHOW_NPS_SURVEY).also { DebugLog.verbose("FirebaseRemoteConfigService.isNPSEnabled: $it") }

    /**
     * Returns false when DebugUtil.isDebugLazy() is true, in the same way as isNpsSurveyEnabled.
     */
    val isWizardEnabled: Boolean
        get() = if (DebugUtil.isDebugLazy()) false else remoteConfig.getBoolean(KEY_SHOW_WIZARD).also { DebugLog.verbose("FirebaseRemoteConfigService.isWizardEnabled: $it") }

    /**
     * The start time is taken before the call, so the tracked duration covers the whole
     * fetch-and-activate task. Callers do not get the result from this method; it arrives only
     * through changes.
     */
    fun loadAndActivateChanges() {
        val startTimeMillis = System.currentTimeMillis()
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { onFetchComplete(startTimeMillis, it) }
    }

    val changes: SharedFlow<Boolean>
        get() = changeFlow

    /**
     * Tracks the duration of the remote config download.
     */
    private fun trackConfigDownloaded(downloadTimeMs: Long) {
        trackingManager.trackEvent(MeasureTimeEvent.FirebaseConfigDownloaded(downloadTimeMs))
    }

    /**
     * Success is judged only by task.isSuccessful. The task's Boolean result is not read, so every
     * successful completion emits true.
     */
    private fun onFetchComplete(startTimeMillis: Long, task: Task<Boolean>) {
        if (task.isSuccessful) {
            val fetchTimeMillis = System.currentTimeMillis()
            DebugLog.d("FirebaseRemoteConfigService - remote config successfully fetched and activated")
            trackConfigDownloaded(fetchTimeMillis - startTimeMillis)
            // This refresh runs before the launch call, so a collector sees the new value cached
            // when it receives true.
            crashlyticsLogcatLogging = remoteConfig.getBoolean(KEY_CRASHLYTICS_LOGCAT_LOGGING)
            // Emitting from a coroutine keeps the completion listener from blocking. Because of
            // the buffer slot, the emit itself never suspends.
            AppCoroutineScope.launch {
                changeFlow.emit(true)
            }
        } else {
            DebugLog.e("FirebaseRemoteConfigService - remote config fetch failed", task.exception)
            // On failure crashlyticsLogcatLogging is left unchanged, and false tells collectors
            // the config was not updated.
            AppCoroutineScope.launch {
                changeFlow.emit(false)
            }
        }
    }

    companion object {
        /**
         * One hour expressed in seconds, which is 3600.
         */
        private val DEFAULT_FETCH_INTERVAL_SEC = TimeUnit.HOURS.toSeconds(1)

        private const val KEY_CRASHLYTICS_LOGCAT_LOGGING = "crashlytics_logcat_logging"
        private const val KEY_ANR_WATCHDOG_ENABLED = "anr_watchdog_enabled"
        private const val KEY_ANR_WATCHDOG_TIMEOUT = "anr_watchdog_timeout"
        private const val KEY_SHOW_VIDEO_INSTEAD_OF_INTERSTITIAL = "show_video_instead_of_interstitial"
        private const val KEY_APP_VALUE_SNAPSHOT_TRACK_VERSION = "app_value_snapshot_track_version"
        private const val KEY_SHOW_WIZARD = "show_wizard"
        private const val KEY_WIZARD_BUTTON_VARIANT = "wizard_button_variant"
        private const val KEY_SHOW_NPS_SURVEY = "show_nps_survey"
        private const val KEY_ACCOUNT_SOCIAL_GOOGLE_ENABLED = "account_social_google_enabled"
        private const val KEY_PRELOAD_RESULT_FEED = "preload_result_feed"
        private const val KEY_PRELOAD_PROGRESS_FEED = "preload_progress_feed"
        private const val KEY_INIT_AD_SDKS = "init_ad_sdks"
        private const val KEY_ORDER_DASHBOARD_FEATURE_CARD = "order_dashboard_feature_card"
        private const val KEY_ORDER_DASHBOARD_XPROMO_SECURITY = "order_dashboard_xpromo_security"
        private const val KEY_ORDER_DASHBOARD_XPROMO_PRIVACY = "order_dashboard_xpromo_privacy"
        private const val KEY_ORDER_RESULT_FEATURE_CARD = "order_result_feature_card"
        private const val KEY_ORDER_RESULT_XPROMO_SECURITY = "order_result_xpromo_security"
        private const val KEY_ORDER_RESULT_XPROMO_PRIVACY = "order_result_xpromo_privacy"
        private const val KEY_INTERSTITIAL_AD_COOLDOWN_SEC = "interstitial_ad_cooldown_sec"
        private const val KEY_INTERSTITIAL_AD_GRID = "interstitial_ad_grid"
        private const val KEY_INTERSTITIAL_AD_HOMESCREEN = "interstitial_ad_homescreen"
        private const val KEY_INTERSTITIAL_AD_RESULT = "interstitial_ad_result"
        private const val KEY_ONBOARDING_CHOOSE_PLAN_VALUE_PROPOSITION_ENABLED =
            "onboarding_choose_plan_value_proposition_enabled"
    }
}
