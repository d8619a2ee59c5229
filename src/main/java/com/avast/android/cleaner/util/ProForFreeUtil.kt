/*
 * Decides whether the user qualifies for the pro-for-free offer and limits how often callers
 * recheck it. When appInfo.isRestricted is set, eligibility comes from the debug premium flag.
 * Otherwise it depends on whether the day count from shepherdHelper has passed since the first
 * launch. lastCheckTime is an in-memory throttle that markChecked sets and resetLastCheck clears.
 */
package com.avast.android.cleaner.util

import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.service.settings.AppSettingsService
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import java.util.concurrent.TimeUnit

@Inject
@SingleIn(AppScope::class)
class ProForFreeUtil(
    private val appInfo: AppInfo,
    private val settings: AppSettingsService,
    private val shepherdHelper: ShepherdHelper,
) {

    private var lastCheckTime: Long = 0

    fun resetLastCheck() {
        lastCheckTime = 0
    }

    /**
     * This is true for 30 minutes after markChecked, and false after a reset to 0.
     */
    fun isCheckedRecently() =
        lastCheckTime > System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30)

    fun isEligible(): Boolean {
        return if (appInfo.isRestricted) {
            DebugPrefUtil.isPremiumActive
        } else {
            isTrialExpired()
        }
    }

    fun isTrialExpired(): Boolean {
        val firstLaunchTime = settings.firstLaunchTime
        val timeFromFirstStart = System.currentTimeMillis() - firstLaunchTime
        val proForFreeTestInDays = shepherdHelper.getProForFreeTest()
        // For example, a proForFreeTest of 3 gives 259,200,000 ms, and a value of 0 makes any
        // elapsed time count as expired.
        val timeBarrier = TimeUnit.DAYS.toMillis(proForFreeTestInDays.toLong())

        return timeFromFirstStart >= timeBarrier
    }

    fun markChecked() {
        lastCheckTime = System.currentTimeMillis()
    }
}
