/*
 * Decides whether the NPS survey may be shown by combining a stored "already shown" flag, a remote
 * config switch, a count of result screen displays and the time since first launch. The inputs are
 * logged at verbose level. One instance is kept per app scope.
 */
package com.avast.android.cleaner.nps

import android.text.format.DateUtils
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.result.util.ResultSettings
import com.avast.android.cleaner.service.FirebaseRemoteConfigService
import com.avast.android.cleaner.service.settings.AppSettingsService
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog

@SingleIn(AppScope::class)
class NPSSurveyUtil @Inject constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfigService,
    private val appSettings: AppSettingsService,
    private val resultSettings: ResultSettings
) {
    suspend fun shouldShowNPSSurvey(): Boolean {
        var shouldShowSurvey: Boolean
        val noNPSshownYet = !appSettings.isNpsSurveyShown()
        val enoughDaysSinceFirstReleasedVersion = 7
        val resultScreenShownXTimes = 2
        // If the survey was already shown or remote config turns it off, the check stops here and
        // the counter and launch time are never read.
        if (!noNPSshownYet || !firebaseRemoteConfig.isNpsSurveyEnabled) {
            shouldShowSurvey = false
        } else {

            val resultScreenShownCount = resultSettings.screenShowCounter.get()
            // True when the first launch is more than 7 days in the past, e.g. launched 8 days ago
            // passes and 6 days ago fails.
            val daysSinceFirstInstall = (System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS * enoughDaysSinceFirstReleasedVersion) > appSettings.getFirstLaunchTime()
            // All three must hold: at least 2 result screen displays, the 7-day age check, and a
            // flavor that is not the test one.
            shouldShowSurvey = (resultScreenShownCount >= resultScreenShownXTimes && daysSinceFirstInstall && !Flavor.isTest)
        }
        // The log reads the counter and remote config again and shows the age as fractional days,
        // e.g. 36 hours prints as 1.5.
        if (DebugLog.isLoggable(DebugLog.Level.VERBOSE)) {
            DebugLog.verbose(
                "AppSettingsService.shouldShowNPSSurvey(): $shouldShowSurvey (result interstitial), " +
                        "displayed: ${!noNPSshownYet}, " +
                        "isNPSSurveyEnabled: ${firebaseRemoteConfig.isNpsSurveyEnabled}, " +
                        "resultScreenShownCount: ${resultSettings.screenShowCounter.get()} >= $resultScreenShownXTimes, " +
                        "daysSinceFirstInstall: ${((System.currentTimeMillis() - appSettings.getFirstLaunchTime()) / DateUtils.DAY_IN_MILLIS.toFloat())} (required: $enoughDaysSinceFirstReleasedVersion)"
            )
        }
        return shouldShowSurvey
    }
}
