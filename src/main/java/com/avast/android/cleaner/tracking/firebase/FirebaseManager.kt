/*
 * Sends user properties to Firebase Analytics and to Crashlytics custom keys, and sets up crash
 * reporting. initCrashlytics installs the crash handler and log sink, then sets initialized.
 * initAnalytics obtains the Analytics instance and sends the install GUID. The numeric and boolean
 * setters just turn their value into text and delegate. Every write also needs loggingEnabled, so
 * a caller must enable logging and run both inits before properties reach either service, and
 * anything set earlier is dropped rather than queued.
 */
package com.avast.android.cleaner.tracking.firebase

import android.content.Context
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.core.errorhandling.AppCrashlyticsExceptionHandler
import com.avast.android.cleaner.util.InstallIdentifierProvider
import com.avast.android.logging.Alf
import com.avast.android.logging.AlfLogger
import com.avast.android.logging.crashlytics.CrashlyticsAlfLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog

@SingleIn(AppScope::class)
@Inject
class FirebaseManager(
    private val context: Context,
    private val crashlyticsHandler: AppCrashlyticsExceptionHandler,
    private val appInfo: AppInfo,
    private val installIdentifierProvider: InstallIdentifierProvider,
) {
    /**
     * Set only at the end of initCrashlytics; until then Crashlytics keys are silently skipped.
     */
    private var initialized = false

    var loggingEnabled = false
    /**
     * Null until initAnalytics runs, so the safe call in setFirebaseUserProperty skips Analytics
     * before that.
     */
    var analytics: FirebaseAnalytics? = null
        private set
    val crashlytics: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()

    fun setFirebaseLongProperty(key: String, value: Long) {
        setFirebaseUserProperty(key, value.toString())
    }

    fun setCrashlyticsNumberProperty(key: String, value: Number) {
        setCrashlyticsUserProperty(key, value.toString())
    }

    fun setCrashlyticsUserProperty(key: String, value: String) {
        if (initialized && loggingEnabled) {
            DebugLog.verbose("FirebaseManager.setCrashlyticsUserProperty($key,$value)")
            crashlytics.setCustomKey(key, value)
        }
    }

    fun setCrashlyticsBooleanProperty(key: String, value: Boolean) {
        setCrashlyticsUserProperty(key, value.toString())
    }

    fun initAnalytics() {
        analytics = FirebaseAnalytics.getInstance(context)
        // The GUID reaches either service only if loggingEnabled is already true here, because
        // nothing sends it again later.
        setFirebaseUserProperty("GUID", installIdentifierProvider.getInstallUuid())
    }

    fun initCrashlytics() {
        Thread.setDefaultUncaughtExceptionHandler(crashlyticsHandler)
        Alf.addLogger(
            CrashlyticsAlfLogger(
                if (appInfo.isSystemApp()) AlfLogger.Level.VERBOSE else AlfLogger.Level.DEBUG
            )
        )

        // Collection is only ever switched on here: for an install that is neither ignored nor
        // sideloaded, or for any debug build.
        if ((!appInfo.isIgnored() && !appInfo.isSideloaded()) || appInfo.isDebugBuild()) {
            crashlytics.setCrashlyticsCollectionEnabled(true)
        }

        initialized = true
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    fun setFirebaseUserProperty(key: String, value: String?) {
        DebugLog.verbose("FirebaseManager.setFirebaseUserProperty($key,$value)")
        // Firebase limits user property names to 24 and values to 36 characters
        if (ProjectApp.instance.appInfo.let { it.isSideloaded() || it.isSystemApp() }) {
            // Length limits are enforced with check, which throws IllegalStateException, and only
            // for sideloaded or system apps; for those a 25-character key throws, while other
            // installs pass it on unchecked.
            check(key.length <= 24) { "FirebaseManager.setFirebaseUserProperty() - too long property name ($key)" }
            check(value.toString().length <= 36) { "FirebaseManager.setFirebaseUserProperty() - too long property value (${value})" }
        }

        if (loggingEnabled) {
            // A null value is sent as the text "null", since toString on a null String? yields
            // that.
            analytics?.setUserProperty(key, value.toString())
        }

        // mirror the property to Crashlytics
        setCrashlyticsUserProperty(key, value.toString())
    }
}
