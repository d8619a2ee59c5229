/*
 * Bootstraps the application process and routes each start through a fixed order of set-up steps.
 * onCreate builds the DI graph and then returns early in any process whose name differs from the
 * package name. In the main process it continues with logging, settings, initCore, initShepherd
 * and onboarding, and runs initLibraries only when onboarding is already complete. Otherwise
 * initAfterEulaAccepted runs initLibraries later, and the librariesInitialized flag keeps that
 * body from running twice. Much of the work is launched on AppCoroutineScope, so it finishes after
 * onCreate returns. The class also supplies the WorkManager configuration and wraps every
 * SharedPreferences it hands out.
 */
package com.avast.android.cleaner.core

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.StrictMode
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Configuration
import com.avast.android.cleaner.R
import com.avast.android.cleaner.accessibility.AppAccessibilityCleanerConfigProvider
import com.avast.android.cleaner.activity.AppActivityLifecycleCallbacks
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.appcache.AppNameIconCache
import com.avast.android.cleaner.autoclean.AutoCleanUtil
import com.avast.android.cleaner.common.R as CommonR
import com.avast.android.cleaner.core.errorhandling.ANRWatchdogHandler
import com.avast.android.cleaner.core.errorhandling.AndroidBugMissingResourcesException
import com.avast.android.cleaner.core.errorhandling.AppCrashlyticsExceptionHandler
import com.avast.android.cleaner.core.errorhandling.DataCollectorSupport
import com.avast.android.cleaner.core.errorhandling.StatePropertiesProvider
import com.avast.android.cleaner.debug.DebugTracking
import com.avast.android.cleaner.di.AclComponent
import com.avast.android.cleaner.di.initAclComponent
import com.avast.android.cleaner.feed.FeedProvider
import com.avast.android.cleaner.gdpr.GdprService
import com.avast.android.cleaner.gdpr.PrivacyPolicyUpdateHelper
import com.avast.android.cleaner.notifications.NotificationCenterService
import com.avast.android.cleaner.notifications.channel.NotificationChannelUtil
import com.avast.android.cleaner.notifications.scheduler.ScheduledNotificationUtil
import com.avast.android.cleaner.notifications.service.NotificationListenerStatsHelper
import com.avast.android.cleaner.onboarding.OnboardingController
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.permission.AccessibilityPermission
import com.avast.android.cleaner.permissions.permission.NotificationsAccessPermission
import com.avast.android.cleaner.quickClean.db.CleanedItemsDbCleanerCallback
import com.avast.android.cleaner.quickClean.db.CleanedItemsDbHelper
import com.avast.android.cleaner.service.AppStateService
import com.avast.android.cleaner.service.EulaAndAdConsentNotificationService
import com.avast.android.cleaner.service.EventBusService
import com.avast.android.cleaner.service.FirebaseRemoteConfigService
import com.avast.android.cleaner.service.HardcodedTestsService
import com.avast.android.cleaner.service.ShepherdService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.subscription.premiumService.PremiumServiceSwitcher
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.burger.BurgerManager
import com.avast.android.cleaner.tracking.events.EulaEvent
import com.avast.android.cleaner.tracking.events.SingularEvent
import com.avast.android.cleaner.tracking.events.ThirdPartyInfoEvent
import com.avast.android.cleaner.tracking.firebase.FirebaseManager
import com.avast.android.cleaner.tracking.util.SingularDeviceIdProvider
import com.avast.android.cleaner.util.AnalyticsOptOutHelper
import com.avast.android.cleaner.util.AppVersionUtil
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleaner.util.ExceptionUtil
import com.avast.android.cleaner.util.InstallIdentifierProvider
import com.avast.android.cleaner.util.PartnerIdProvider
import com.avast.android.cleaner.util.ShepherdHelper
import com.avast.android.cleaner.util.ShortcutUtil
import com.avast.android.cleaner.util.StorageStatsTrackingUtils
import com.avast.android.cleanercore.appusage.AppUsageService
import com.avast.android.cleanercore.appusage.AppUsageUtil
import com.avast.android.cleanercore.cloud.CloudUtils
import com.avast.android.cleanercore.cloud.service.CloudItemQueue
import com.avast.android.cleanercore.internal.cachedb.ScannerCacheDbUtil
import com.avast.android.cleanercore.scanner.ScannerExpireReceiver
import com.avast.android.cleanercore2.accessibility.operation.common.AccessibilityOperation
import com.avast.android.feedback.FeedbackSupport
import com.avast.android.lib.cloud.config.IDropboxConnectorConfig
import com.avast.android.lib.cloud.config.IGoogleDriveConnectorConfig
import com.avast.android.lib.cloud.enums.ProvidedConnector
import com.avast.android.logging.Alf
import com.avast.android.logging.logcat.LogcatAlfLogger
import com.avast.android.referral.ReferralResolver
import com.avast.android.referral.data.Result
import com.avast.android.shepherd2.Shepherd2
import com.avast.android.utils.NoMainThreadWriteSharedPreferences
import com.avast.android.utils.common.AvastCommon
import com.avast.android.utils.common.AvastCommonConfig
import com.avast.cleaner.billing.common.AclCampaignReporter
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.perf.FirebasePerformance
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import dev.zacsweers.metro.HasMemberInjections
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import eu.inmite.android.fw.utils.DebugUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp
import org.greenrobot.eventbus.EventBusException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

@Injected
@HasMemberInjections
open class ProjectApp : Application(), Configuration.Provider {
    companion object {
        /**
         * Assigned first thing in onCreate, before the process check, so it is set in every
         * process; reading it before onCreate throws because it is lateinit.
         */
        lateinit var instance: ProjectApp
            private set

        /**
         * 10 seconds, that is 10000 ms, which initLibraries waits before it schedules
         * notifications.
         */
        private val startupDelayMillis = TimeUnit.SECONDS.toMillis(10)
        /**
         * Stays 0 until onCreate reaches the main-process path. Non-main processes return before
         * the assignment, so they always see 0; initFirebaseUserProperties reports this value as
         * the "appStarted" key.
         */
        val appStartTime: Long get() = appStartTimeMillis
        private var appStartTimeMillis = 0L

        /**
         * Reports whether the user allows notifications for the app as a whole; initAnalytics
         * turns the result into a 1L or 0L user property.
         */
        fun hasNotificationsEnabled(context: Context): Boolean {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    @Inject
    lateinit var shortcutUtil: ShortcutUtil

    @Inject
    lateinit var appVersionUtil: AppVersionUtil

    @Inject
    lateinit var scheduledNotificationUtil: ScheduledNotificationUtil

    @Inject
    lateinit var shepherdHelper: ShepherdHelper

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var shepherdService: ShepherdService

    @Inject
    lateinit var thumbnailLoaderService: ThumbnailLoaderService

    @Inject
    lateinit var devicePackageManager: DevicePackageManager

    @Inject
    lateinit var accessibilityCleanerConfigProvider: AppAccessibilityCleanerConfigProvider

    @Inject
    lateinit var notificationCenterService: NotificationCenterService

    @Inject
    lateinit var notificationChannelUtil: NotificationChannelUtil

    @Inject
    lateinit var appUsageService: AppUsageService

    @Inject
    lateinit var shepherd2Initializer: Shepherd2Initializer

    @Inject
    lateinit var cleanedItemsDbHelper: CleanedItemsDbHelper

    @Inject
    lateinit var hardcodedTestsService: HardcodedTestsService

    @Inject
    lateinit var cleanedItemsDbCleanerCallback: CleanedItemsDbCleanerCallback

    @Inject
    lateinit var premiumServiceSwitcher: PremiumServiceSwitcher

    @Inject
    lateinit var appActivityLifecycleCallbacks: AppActivityLifecycleCallbacks

    @Inject
    lateinit var anrWatchdogHandler: ANRWatchdogHandler

    @Inject
    lateinit var appNameIconCache: AppNameIconCache

    @Inject
    lateinit var notificationListenerStatsHelper: NotificationListenerStatsHelper

    @Inject
    lateinit var onboardingSettings: OnboardingSettings

    @Inject
    lateinit var firebaseRemoteConfigService: FirebaseRemoteConfigService

    @Inject
    lateinit var cloudItemQueue: CloudItemQueue

    @Inject
    lateinit var uploaderConnectivityChangeService: UploaderConnectivityChangeService

    @Inject
    lateinit var feedProvider: FeedProvider

    @Inject
    lateinit var onboardingController: OnboardingController

    @Inject
    lateinit var autoCleanUtil: AutoCleanUtil

    @Inject
    lateinit var settings: AppSettingsService

    @Inject
    lateinit var installIdentifierProvider: InstallIdentifierProvider

    @Inject
    lateinit var appCrashlyticsExceptionHandler: AppCrashlyticsExceptionHandler

    @Inject
    lateinit var dataCollectorSupport: DataCollectorSupport

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var burgerManager: BurgerManager

    @Inject
    lateinit var privacyPolicyUpdateHelper: PrivacyPolicyUpdateHelper

    @Inject
    lateinit var appEntryPointHelper: AppEntryPointHelper

    @Inject
    lateinit var cloudUtils: CloudUtils

    @Inject
    lateinit var gdprService: GdprService

    @Inject
    lateinit var firebaseManager: FirebaseManager

    @Inject
    lateinit var aclCampaignReporter: AclCampaignReporter

    @Inject
    lateinit var eulaAndAdConsentNotificationService: EulaAndAdConsentNotificationService

    @Inject
    lateinit var statePropertiesProvider: StatePropertiesProvider

    @Inject
    lateinit var analyticsOptOutHelper: AnalyticsOptOutHelper

    @Inject
    lateinit var storageStatsTrackingUtils: StorageStatsTrackingUtils

    /**
     * Set only at the end of a complete initLibraries run. If a step there throws first, the flag
     * stays false and the next call repeats every step from the start.
     */
    private var librariesInitialized = false

    /**
     * Becomes true at the end of configureConnectors inside initCore. initAnalytics checks it
     * before asking cloudUtils for connected clouds, and in onCreate initCore always runs first.
     */
    private var connectorsConfigured = false

    /**
     * Lazy, so the receiver object is created only when the debug-command branch of onCreate
     * registers it.
     */
    private val scannerExpireReceiver: ScannerExpireReceiver by lazy { ScannerExpireReceiver() }

    // WorkManager logs from INFO in debug builds, otherwise only ASSERT
    private val workConfiguration: Configuration by lazy {
        // Built lazily because appInfo is injected only during onCreate. WorkManager reads the
        // value through workManagerConfiguration on first use, and later reads reuse the same
        // instance.
        Configuration.Builder()
            .setMinimumLoggingLevel(if (appInfo.isDebugBuild()) Log.INFO else Log.ASSERT)
            .build()
    }

    /**
     * Lets other code check whether initLibraries has finished without being able to change the
     * flag.
     */
    val isLibrariesInitialized: Boolean
        get() = librariesInitialized

    /**
     * Runs inside a Firebase Performance trace. FirebaseApp is initialised before
     * initErrorReporting, which needs it for Crashlytics. The event bus and the common library are
     * ready before the update branch and the async jobs that follow.
     */
    protected open fun initCore() {
        val trace = FirebasePerformance.startTrace("ProjectApp.initCore")
        DebugLog.i("ProjectApp.initCore() - running under test: ${DebugUtil.isRunningUnderTest}")
        FirebaseApp.initializeApp(applicationContext)

        // Runs unconditionally on every main-process start, before any tracking is set up.
        AppStateService.acceptEula()

        // Comes first after Firebase so that the DebugLog output of every later step already
        // reaches the feedback collector and Crashlytics.
        initErrorReporting()

        initEventBus()

        initAvastCommon()

        // the app was updated
        if (settings.lastVersionLaunched != appInfo.appVersionCode()) {
            DebugLog.d("Updating app\u2026 ${settings.lastVersionLaunched} to ${appInfo.appVersionCode()}")
            // The new version is stored before the clean-up runs, so the next start skips this
            // branch. Example: a stored value of 100 and a current versionCode of 101 enter the
            // branch once and store 101.
            settings.saveInstalledVersionInfo()
            settings.clearObsoleteSettings()
            appVersionUtil.requestCleanup()

            // Runs on Dispatchers.IO without being awaited. onCreate continues while the settings
            // are migrated and the cloud queue, scanner cache data and cleaned-item records are
            // cleared.
            AppCoroutineScope.launch(context = Dispatchers.IO) {
                settings.migrateSettings()
                cloudItemQueue.clear()
                ScannerCacheDbUtil.clearData(this@ProjectApp)
                cleanedItemsDbHelper.deleteOldCleanedItems()
            }
        }

        storageStatsTrackingUtils.initialize()
        // Channels exist before any later step, such as scheduled or EULA notifications, tries to
        // post into them.
        notificationChannelUtil.setUpChannels()
        // Must run before initLibraries, because it sets the connectorsConfigured flag that
        // initAnalytics reads.
        configureConnectors()

        registerReceivers()

        setupAppCacheAsync()

        // Applies the user's saved theme resource to the application context on each start.
        setTheme(settings.selectedThemePackage.getThemeRes())

        appUsageService.checkUsageStatsAccess()

        // Registered last, so the callbacks only see activities created after the core services
        // are ready.
        registerActivityLifecycleCallbacks(appActivityLifecycleCallbacks)

        DebugLog.i("ProjectApp.initCore() - end")
        trace.stop()
    }

    /**
     * Creates the factory for AclComponent from this application. onCreate calls it before initDi,
     * ahead of any injected field use.
     */
    protected open fun initAclComponent() {
        AclComponent::class.initAclComponent(this)
    }

    /**
     * All of the set-up sits in one try block. Any Exception is reported through Log.wtf and
     * start-up continues, which also means the ANR watchdog is skipped if an earlier call throws.
     */
    protected open fun initErrorReporting() {
        try {
            dataCollectorSupport.initDataCollector()
            firebaseManager.initCrashlytics()

            // From here on, every DebugLog event at any level passes through this callback.
            DebugLog.setEventCallback(
                object : DebugLog.IEventCallback {
                    override fun onEvent(
                        level: DebugLog.Level,
                        tag: String,
                        message: String,
                        throwable: Throwable?,
                    ) {
                        // The level becomes its first letter: WARN gives "W". A tag "Net", a
                        // message "timeout" and an IOException("boom") give "W/Net timeout
                        // (IOException: boom)".
                        val levelStr = level.name.substring(0, 1).uppercase(Locale.US)
                        val logMessage =
                            levelStr + '/' + tag + ' ' + message + (throwable?.let { " (${it.javaClass.simpleName}: ${it.message})" } ?: "")

                        // A failure in the collector is caught as Throwable and written with
                        // android.util.Log rather than DebugLog, so it cannot come back through
                        // this callback.
                        try {
                            FeedbackSupport.loggerSupport.writeLogWithException(tag, logMessage, levelStr, throwable)
                        } catch (t: Throwable) {
                            Log.wtf(DebugLog.tag, "DebugLog.onEvent() failed", t)
                        }

                        // ASSERT events become Crashlytics non-fatal exceptions. With no throwable
                        // only the message is kept, as a MessageOnlyException; otherwise the
                        // original throwable becomes the cause.
                        if (level == DebugLog.Level.ASSERT) {
                            val exception: HandledException =
                                if (throwable == null) {
                                    MessageOnlyException(message)
                                } else {
                                    HandledException(message, throwable)
                                }

                            if (firebaseManager.isInitialized()) {
                                try {
                                    // The state keys are refreshed right before each record, so
                                    // every report carries the state at the moment of the event.
                                    statePropertiesProvider.reportAppState()
                                    // The exception is created inside this logging callback, so
                                    // ProjectApp and DebugLog are passed as the classes to trim
                                    // from its stack trace.
                                    ExceptionUtil.trimStackTrace(exception, ProjectApp::class.java, DebugLog::class.java)
                                    firebaseManager.crashlytics.recordException(exception)
                                }
                                // If all fails, know it immediately
                                catch (e: Exception) {
                                    Log.wtf(getString(CommonR.string.log_tag), "CRITICAL - Reporting failed", e)
                                }
                            }
                        }
                        // DEBUG level and above goes to Crashlytics as a log message
                        else if (level >= DebugLog.Level.DEBUG && firebaseManager.isInitialized() &&
                            firebaseRemoteConfigService.crashlyticsLogcatLogging
                        ) {
                            // Only non-ASSERT events get here, so ASSERT events are never also
                            // sent as log lines. VERBOSE events fail the DEBUG threshold, and a
                            // remote config flag must also allow this logging.
                            firebaseManager.crashlytics.log(logMessage)
                        }
                    }

                    // Exception types that exist only to carry DebugLog ASSERT events into
                    // Crashlytics. The class is open so that MessageOnlyException, used when no
                    // throwable was passed, can extend it.
                    open inner class HandledException : Exception {
                        constructor(message: String) : super(message, null)
                        constructor(message: String, cause: Throwable?) : super(message, cause)
                    }

                    inner class MessageOnlyException(message: String) : HandledException(message)
                },
            )

            // Read during onCreate, before initAnalytics calls
            // firebaseRemoteConfigService.loadAndActivateChanges().
            if (firebaseRemoteConfigService.isAnrWatchdogAllowed) {
                anrWatchdogHandler.initHandler()
            }
        }
        // If all fails, know it immediately
        catch (e: Exception) {
            Log.wtf(getString(CommonR.string.log_tag), "ProjectApp.initErrorReporting() - CRITICAL - Error reporting init failed", e)
        }
    }

    /**
     * initLibraries runs this before initReferralEvaluation, which calls
     * burgerManager.requireBurger().
     */
    protected open fun initBurger() {
        burgerManager.init()
    }

    /**
     * Every step inside the guard runs at most once per process, whether onCreate or
     * initAfterEulaAccepted calls first. tracksEula is true only on the initAfterEulaAccepted
     * path, and if the libraries are already initialised the EULA event is not tracked. The
     * performance trace starts and stops on both paths.
     */
    private fun initLibraries(tracksEula: Boolean = false) {
        val trace = FirebasePerformance.startTrace("ProjectApp.initLibraries")
        DebugLog.i("ProjectApp.initLibraries()")
        if (!librariesInitialized) {
            // Runs first, so the analytics opt-out and the Firebase initialisation are in place
            // before user properties, custom keys and events.
            initAnalytics()

            initFirebaseUserProperties()

            initBurger()

            // The EULA acceptance event is sent after initAnalytics and initBurger have run.
            if (tracksEula) {
                trackingManager.trackEvent(EulaEvent.AcceptedEvent)
            }

            initSingular()

            initNotifications()

            initPremium()

            initAclCampaign()

            initGdpr()

            initReferralEvaluation()

            initShortcuts()

            initUploaderConnectivity()

            // Waits startupDelayMillis (10 s) on AppCoroutineScope and then calls
            // setupNotificationsAsync, which launches the actual scheduling on Dispatchers.appIo.
            AppCoroutineScope.launch {
                delay(startupDelayMillis)
                setupNotificationsAsync()
            }

            DebugPrefUtil.initRemote()

            // Listener statistics are tracked only while notification access is granted.
            if (permissionManager.isPermissionGranted(NotificationsAccessPermission)) {
                notificationListenerStatsHelper.tryReconnectService()
            }

            initPrivacyPolicy()

            appEntryPointHelper.initialize()

            initAccessibility()

            // Set after every step above has returned, and before the version check.
            librariesInitialized = true

            appVersionUtil.finishCleanup()
        }
        trace.stop()
    }

    /**
     * Launched asynchronously on each initLibraries run. On success, the install referrer goes to
     * Shepherd2, to burgerManager together with its click and install-begin timestamps, and to
     * settings. On failure only the error is logged.
     */
    private fun initReferralEvaluation() {
        AppCoroutineScope.launch {
            val referralResolver = ReferralResolver(applicationContext)
            when (val referrerResult = referralResolver.getReferrerResult()) {
                is Result.Success -> {
                    val referrerDetail = referrerResult.value
                    DebugLog.d("ProjectApp.initReferralEvaluation() - ${referrerDetail.installReferrer}")

                    Shepherd2.setInstallReferrer(referrerDetail.installReferrer)

                    burgerManager.requireBurger().trackInstall(
                        referrerDetail.installReferrer,
                        referrerDetail.referrerClickTimestampSeconds,
                        referrerDetail.installBeginTimestampSeconds,
                    )

                    settings.setInstallReferrer(referrerDetail.installReferrer)
                }

                is Result.Failure -> {
                    DebugLog.e("ProjectApp.initReferralEvaluation() - Referral processing failed: ${referrerResult.error}")
                }
            }
        }
    }

    /**
     * Make sure that resources are available.
     */
    private fun checkResources() {
        // onCreate calls this before initLogging, whose getString calls need resources. The thrown
        // exception has a dedicated type so the error handling can recognise this case.
        if (resources == null) {
            // force crash (to catch and handle it)
            throw AndroidBugMissingResourcesException()
        }
    }

    /**
     * A hook that subclasses can override; initLibraries calls it only after the 10 s delay.
     */
    protected open fun setupNotificationsAsync() {
        AppCoroutineScope.launch(context = Dispatchers.appIo) {
            scheduledNotificationUtil.scheduleNotifications()
        }
    }

    /**
     * Only IllegalArgumentException from createShortcuts is logged as a warning. Any other
     * exception propagates into AppCoroutineScope.
     */
    private fun initShortcuts() {
        AppCoroutineScope.launch {
            try {
                shortcutUtil.createShortcuts(applicationContext)
            } catch (ex: IllegalArgumentException) {
                DebugLog.w("ProjectApp.initShortcuts() - ${ex.message}")
            }
        }
    }

    protected open fun initNotifications() {
        notificationCenterService.initialize()
    }

    /**
     * The reporter is initialised before it is given the installer package that
     * devicePackageManager reports for this package name.
     */
    protected open fun initAclCampaign() {
        aclCampaignReporter.reportFirstLaunch()
        aclCampaignReporter.reportAppInstall(settings.firstLaunchTime)
    }

    /**
     * initNotifications runs just before this in initLibraries, so notificationCenterService is
     * initialised when updateScheduledNotifications is called.
     */
    protected open fun initPremium() {
        DebugLog.v("ProjectApp.initPremium()")
        premiumServiceSwitcher.initialize()
        notificationCenterService.updateScheduledNotifications()
    }

    /**
     * onCreate calls this right after initCore and before onboarding. The config-change collector
     * is launched before shepherd2Initializer.initialize() runs.
     */
    open fun initShepherd() {
        DebugLog.v("ProjectApp.initShepherd() - shepherd v2")
        observeShepherdConfigChanges()
        shepherd2Initializer.initialize()
    }

    /**
     * Registers the configs for the Google Drive and Dropbox connectors. Their getters read string
     * resources each time the library calls them; Drive asks only for the drive.file scope.
     */
    private fun configureConnectors() {
        ProvidedConnector.GOOGLE_DRIVE.setConnectorConfig(
            object : IGoogleDriveConnectorConfig {
                override fun getAppKey(): String? {
                    return getString(R.string.google_drive_app_key)
                }

                override fun getScopes(): List<String>? {
                    return listOf("https://www.googleapis.com/auth/drive.file")
                }
            },
        )
        ProvidedConnector.DROPBOX.setConnectorConfig(
            object : IDropboxConnectorConfig {
                override fun getAppKey(): String? {
                    return null
                }

                override fun getAppSecret(): String? {
                    return getString(R.string.dropbox_app_secret)
                }

                override fun getAccessToken(): String? {
                    // The token is built from the prefix resource, a "/" and appInfo.appName().
                    return getString(R.string.dropbox_access_token_prefix) + "/" + getString(R.string.app_name)
                }

                override fun getUserId(): String? {
                    return getString(R.string.dropbox_user_id)
                }
            },
        )
        connectorsConfigured = true
    }

    /**
     * An EventBusException from initForApp is logged as a warning and start-up continues.
     */
    private fun initEventBus() {
        try {
            EventBusService.initForApp(this)
        } catch (ex: EventBusException) {
            // the bus may already be initialized
            DebugLog.w("Bus already initialized for some reason. Exception: $ex")
        }
    }

    /**
     * Analytics are opted out when the user disallows third-party analytics, or for an internal
     * build that is not a tracking-test build. Example: an internal build that is not a
     * tracking-test build is opted out even with analytics allowed. Boolean states are sent as 1L
     * or 0L user properties.
     */
    protected open fun initAnalytics() {
        DebugLog.d("ProjectApp.initAnalytics()")
        val isArtificial = Flavor.isInternal && !Flavor.isTest
        analyticsOptOutHelper.applyOptOut(this, !settings.isAnonymousAnalyticsAllowed() || isArtificial)
        val manager = firebaseManager
        manager.initAnalytics()
        // onCreate always runs initCore before initLibraries, so by this point
        // connectorsConfigured is true and the cloud property is set.
        if (connectorsConfigured) {
            manager.setFirebaseUserProperty("clouds_connected", cloudUtils.getLinkedCloudNames())
        }
        manager.setFirebaseLongProperty("notifications_enabled", if (hasNotificationsEnabled(applicationContext)) 1L else 0L)
        manager.setFirebaseLongProperty("scheduled_notif_enabled", if (scheduledNotificationUtil.isEnabled()) 1L else 0L)
        manager.setFirebaseLongProperty("accessibility_enabled", if (permissionManager.isPermissionGranted(AccessibilityPermission)) 1L else 0L)
        manager.setFirebaseUserProperty("test", hardcodedTestsService.testVariantsString)
        manager.setFirebaseLongProperty("usage_access_enabled", if (AppUsageUtil.isUsageStatsPermissionGranted()) 1L else 0L)
        manager.setFirebaseLongProperty("work_profile_install", if (devicePackageManager.isWorkProfileInstall()) 1L else 0L)
        // The "genuine" property is set from the callback whenever the integrity check reports,
        // possibly after this method has returned.
        AppIntegrityHelper.verifyIntegrity(applicationContext) { genuine ->
            manager.setFirebaseLongProperty("genuine", if (genuine) 1L else 0L)
        }
        firebaseRemoteConfigService.loadAndActivateChanges()
        storageStatsTrackingUtils.trackStorageStats()
    }

    /**
     * A public entry point that runs initLibraries with the EULA event and schedules auto-clean
     * again. If the libraries were already initialised in onCreate, only the auto-clean scheduling
     * has any effect.
     */
    open fun initAfterEulaAccepted() {
        DebugLog.i("ProjectApp.initAfterEulaAccepted()")

        initLibraries(tracksEula = true)

        setupAutomaticSafeCleanAsync()
    }

    /**
     * onCreate and initAfterEulaAccepted both call this, so auto-clean scheduling is requested on
     * each of those paths, except when running under test.
     */
    private fun setupAutomaticSafeCleanAsync() {
        AppCoroutineScope.launch(context = Dispatchers.appIo) {
            if (!DebugUtil.isRunningUnderTest) {
                // schedule Auto-Clean task
                autoCleanUtil.scheduleNextRun(false)
            }
        }
    }

    /**
     * The cloud queue is loaded from storage before the connectivity receiver is registered, all
     * in one coroutine. If loading throws, the error is logged and the receiver stays unregistered
     * for this process.
     */
    private fun registerReceivers() {
        AppCoroutineScope.launch(context = Dispatchers.appIo) {
            try {
                cloudItemQueue.loadDataFromPersistentStorage()
                uploaderConnectivityChangeService.updateUploadState(applicationContext)
            } catch (e: Exception) {
                DebugLog.e("ProjectApp loadDataFromPersistentStorage failed", e)
            }
        }
    }

    /**
     * The cache is loaded if settings say it never was. It is refreshed when its expiration time
     * is in the past, for example an expiration of 1000 with a current time of 2000. Both steps
     * can run on the same start.
     */
    private fun setupAppCacheAsync() {
        // load the app name & icon cache if needed
        AppCoroutineScope.launch(context = Dispatchers.appIo) {
            try {
                if (!settings.isAppCacheInitialized()) {
                    appNameIconCache.refreshAll()
                }
                if (settings.appCacheCleanupTimestamp < System.currentTimeMillis()) {
                    // the cache has expired
                    appNameIconCache.cleanUp()
                }
            } catch (t: Exception) {
                DebugLog.e("Fatal exception during app cache preparation", t)
            }
        }
    }

    /**
     * A null base is passed on as null. SplitCompat.install runs after super so it works on the
     * attached, localized context.
     */
    override fun attachBaseContext(base: Context?) {
        // update language of context to given language ignoring configuration and resources
        val localizedContext = if (base != null) ContextCompat.getContextForLanguage(base) else null
        super.attachBaseContext(localizedContext)
        SplitCompat.install(this)
    }

    /**
     * Every preferences file obtained through this Application comes back wrapped in
     * NoMainThreadWriteSharedPreferences. Each access is logged at VERBOSE, except for names
     * starting with "FirebaseHeartBeat".
     */
    override fun getSharedPreferences(
        name: String,
        mode: Int,
    ): SharedPreferences {
        if (!name.startsWith("FirebaseHeartBeat")) {
            DebugLog.v("ProjectApp.getSharedPreferences() - $name")
        }
        return NoMainThreadWriteSharedPreferences.getInstance(
            super.getSharedPreferences(name, mode),
            name,
        )
    }

    /**
     * WorkManager takes this value from the Configuration.Provider interface; it is the lazily
     * built workConfiguration.
     */
    override val workManagerConfiguration: Configuration
        get() = workConfiguration

    /**
     * DI runs before the process check, so appInfo can already be used for the debug log. Non-main
     * processes stop right after it, without a start time, logging, settings, core set-up or
     * libraries.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        initAclComponent()
        initDi()
        val processName = Application.getProcessName()
        if (appInfo.isDebugBuild()) {
            Log.i("cleaner", "ProjectApp.onCreate() - Starting process name: $processName")
        }
        // Example: in a process named "<package>:worker" the names differ, so onCreate returns
        // here.
        if (isNonMainProcess(processName!!)) return

        // Captured only in the main process, before any other set-up step.
        appStartTimeMillis = System.currentTimeMillis()

        // make sure that resources are available
        checkResources()

        initLogging()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        settings.init()
        initCore()
        initShepherd()
        // runBlocking holds the main thread until onboarding has initialised, and the check below
        // blocks again for the completion state. If onboarding is not complete, initLibraries
        // waits for initAfterEulaAccepted.
        runBlocking { onboardingController.prepare() }
        // Only init the libraries if onboarding is completed
        if (runBlocking { onboardingSettings.eulaAccepted.get() }) {
            initLibraries()
        }

        // Runs on every main-process start, whatever the onboarding state.
        setupAutomaticSafeCleanAsync()

        if (settings.isEulaReminderEnabled()) {
            eulaAndAdConsentNotificationService.scheduleEulaNotificationAsync()
        }

        // The receiver is registered as exported and only when debug commands are enabled, so the
        // "EXPIRE_SCANNER" action has no effect otherwise.
        if (appInfo.isDebugBuild()) {
            // register debug command to trigger alarm for scanner expiration
            ContextCompat.registerReceiver(
                applicationContext,
                scannerExpireReceiver,
                IntentFilter("com.avast.android.cleaner.EXPIRE_SCANNER"),
                ContextCompat.RECEIVER_EXPORTED,
            )
        }

        // register StrictMode
        if (appInfo.isDebugBuild()) {
            initStrictMode()
        }
        DebugLog.i("App started, release build: ${Flavor.isRelease}, IDE build: ${appInfo.isIdeBuild()}")
    }

    /**
     * On low memory the thumbnail cache is always emptied.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        DebugLog.i("ProjectApp.onLowMemory()")
        thumbnailLoaderService.clearCache()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        DebugLog.i("ProjectApp.onTrimMemory($level)")
        // Only TRIM_MEMORY_RUNNING_CRITICAL clears the thumbnail cache; every other level is just
        // logged.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            thumbnailLoaderService.clearCache()
        }
    }

    /**
     * Debug and IDE builds log at VERBOSE; internal builds among them also get a logcat logger.
     * The class check keeps a second identical logger from being added if this runs again. Other
     * builds read the level from a string resource.
     */
    private fun initLogging() {
        // set severity setting (level from build config or resources)
        if (appInfo.isDebugBuild() || appInfo.isIdeBuild()) {
            DebugLog.setLogLevel(DebugLog.Level.VERBOSE)
            if (Flavor.isInternal) {
                // add the logcat logger only if no logger of exactly that class is registered yet
                if (Alf.copyLoggers().none { it.javaClass == LogcatAlfLogger::class.java }) {
                    Alf.addLogger(LogcatAlfLogger(2))
                }
            }
        } else {
            val logLevel = getString(CommonR.string.log_level)
            // valueOf needs the resource to match a DebugLog.Level constant name exactly, such as
            // "VERBOSE"; any other text throws IllegalArgumentException.
            DebugLog.setLogLevel(DebugLog.Level.valueOf(logLevel))
        }
        val logTag = getString(CommonR.string.log_tag)
        DebugLog.tag = logTag
        // Alf takes the tag from DebugLog after it has been set, so both loggers write under the
        // same tag.
        Alf.setDefaultTag(DebugLog.tag)

        if (DebugPrefUtil.isTrackingEnabled) {
            DebugTracking.setTrackingEnabled(applicationContext, true)
        }
    }

    private fun initGdpr() {
        gdprService.initIfNeeded()
    }

    /**
     * Only an exact match with the package name counts as the main process; a process named
     * "<package>:x" is treated as non-main.
     */
    protected open fun isNonMainProcess(processName: String): Boolean {
        return packageName != processName
    }

    /**
     * Returns early when running under test. The VM policy flags leaked SQLite, registration and
     * closeable objects, activity leaks and URI exposure, while permitting non-SDK API use. The
     * thread policy detects everything, logs violations and records them to the system
     * DropBoxManager. penaltyDeathOnNetwork makes network use on the main thread crash debug
     * builds.
     */
    protected open fun initStrictMode() {
        DebugLog.i("ProjectApp.initStrictMode()")
        if (DebugUtil.isRunningUnderTest) {
            return
        }
        val vmPolicy = StrictMode.VmPolicy.Builder()
        vmPolicy.detectLeakedSqlLiteObjects()
        vmPolicy.detectLeakedRegistrationObjects()
        vmPolicy.detectActivityLeaks()
        vmPolicy.detectLeakedClosableObjects()
        vmPolicy.detectFileUriExposure()
        vmPolicy.detectContentUriWithoutPermission()
        vmPolicy.permitNonSdkApiUsage()
        vmPolicy.penaltyLog().penaltyDropBox()
        StrictMode.setVmPolicy(vmPolicy.build())
        val threadPolicy = StrictMode.ThreadPolicy.Builder()
        threadPolicy.detectAll()
        threadPolicy.penaltyLog()
        threadPolicy.penaltyDropBox()
        threadPolicy.penaltyDeathOnNetwork()
        StrictMode.setThreadPolicy(threadPolicy.build())
    }

    /**
     * A hook that subclasses can override; onCreate calls it after initAclComponent and before the
     * first injected field is read.
     */
    protected open fun initDi() {
        AppComponent.injectIntoApp(this)
    }

    /**
     * Sets a process-wide config provider on AccessibilityOperation and registers the
     * cleaned-items callback. Both happen once per process through initLibraries.
     */
    private fun initAccessibility() {
        AccessibilityOperation.setConfigProvider(accessibilityCleanerConfigProvider)
        cleanedItemsDbCleanerCallback.registerCallback()
    }

    private fun initPrivacyPolicy() {
    }

    /**
     * The install id becomes the Crashlytics user id, so every report from one install is grouped
     * under it. "appStarted" uses appStartTime, which onCreate set before calling initLibraries.
     */
    private fun initFirebaseUserProperties() {
        val manager = firebaseManager
        manager.crashlytics.setUserId(installIdentifierProvider.getInstallUuid())
        manager.setCrashlyticsUserProperty("deviceBrand", Build.BRAND)
        manager.setCrashlyticsUserProperty("deviceModel", Build.MODEL)
        manager.setCrashlyticsNumberProperty("osApiLevel", Build.VERSION.SDK_INT.toLong())
        manager.setCrashlyticsUserProperty("appInstalled", statePropertiesProvider.formatTimestamp(settings.firstLaunchTime))
        manager.setCrashlyticsUserProperty("appStarted", statePropertiesProvider.formatTimestamp(appStartTime))
    }

    /**
     * Configures the shared common library singleton with the install id and partner id. It runs
     * in initCore on every main-process start, before onboarding is checked.
     */
    private fun initAvastCommon() {
        val avastCommonConfig =
            AvastCommonConfig.builder()
                .setAppId(installIdentifierProvider.getInstallUuid())
                .setAppKey(PartnerIdProvider.getPartnerId())
                .build()

        AvastCommon.getInstance().setConfig(avastCommonConfig)
    }

    private fun initUploaderConnectivity() {
    }

    /**
     * Does nothing unless shepherdHelper enables Singular. The rest runs asynchronously, and the
     * custom user id is created once and reused on every later start.
     */
    private fun initSingular() {
        if (!shepherdHelper.isSingularEnabled()) {
            return
        }

        AppCoroutineScope.launch {
            // If we don't have any custom user id, create a new one.
            val singularSessionId = settings.singularUid ?: UUID.randomUUID().toString().also { settings.setSingularUid(it) }
            val singularConfig =
                SingularConfig(getString(R.string.singular_api_key), getString(R.string.singular_secret))
                    .withCustomUserId(singularSessionId)
                    .ˎ().withLogLevel(1)
            val isSingularStarted = Singular.init(this@ProjectApp, singularConfig)

            // With third-party analytics disallowed, tracking is disabled through
            // analyticsOptOutHelper and the coroutine ends before any event is sent.
            if (!settings.isAnonymousAnalyticsAllowed()) {
                analyticsOptOutHelper.disableTracking(true)
                return@launch
            }

            DebugLog.i("Singular initiated = $isSingularStarted, customUserId = $singularSessionId")

            // If Singular start failed for any reason, retry at next app start.
            if (!isSingularStarted) {
                return@launch
            }

            // If device IDs were already reported, don't do it again.
            if (settings.isKeySingularDeviceIdSent()) {
                return@launch
            }

            // The session event is sent before the device ids are read, and both are sent only
            // while isThirdPartyInfoReported() is false.
            trackingManager.trackEvent(SingularEvent(singularSessionId))

            // Obtain device IDs and report them in a single event.
            val singularDeviceIdProvider = SingularDeviceIdProvider()

            trackingManager.trackEvent(
                ThirdPartyInfoEvent(
                    singularDeviceIdProvider.getAndroidId(),
                    singularDeviceIdProvider.getGoogleAdvertisingId(),
                    singularDeviceIdProvider.getAppSetId(),
                    singularSessionId,
                ),
            )
            // The flag is stored only after both events were tracked, so a failure before this
            // line leads to both events being sent again on a later start.
            settings.markSingularDeviceIdSent()
        }
    }

    /**
     * Collects the config-change flow on Dispatchers.Default for as long as AppCoroutineScope
     * keeps the job alive; ProjectAppConfigChangeCollector handles each downloaded config.
     */
    private fun observeShepherdConfigChanges() {
        AppCoroutineScope.launch(context = Dispatchers.Default) {
            shepherdService.configChanges.collect(ProjectAppConfigChangeCollector(this@ProjectApp))
        }
    }
}
