/*
 * Rate-limits ad loads by keeping the time of the last attempt and a count of attempts made in
 * quick succession. Subclasses supply the attempt ceiling and the cooldown. recordAttempt must be
 * called each time a load actually starts, because isAllowedToLoad only reads the state that
 * recordAttempt writes.
 */
package com.avast.android.cleaner.advertisement

import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.util.DebugPrefUtil
import eu.inmite.android.fw.DebugLog
import java.util.Date
import java.util.concurrent.TimeUnit

abstract class BaseSafeGuard {
    private var lastAttemptTime: Long = 0
    private var attemptCount = 0

    private val wasAttemptedRecently: Boolean
        get() = System.currentTimeMillis() - lastAttemptTime < TimeUnit.HOURS.toMillis(1)

    private val isCooldownElapsed: Boolean
        get() = System.currentTimeMillis() - lastAttemptTime >= TimeUnit.SECONDS.toMillis(cooldownSeconds)

    /**
     * Each attempt within an hour of the previous one adds to the count, and a longer gap restarts
     * it at 1. For example, attempts at 0, 20 and 50 minutes give a count of 3, and another at 110
     * minutes gives 1.
     */
    fun recordAttempt() {
        if (wasAttemptedRecently) {
            attemptCount++
        } else {
            attemptCount = 1
        }
        lastAttemptTime = System.currentTimeMillis()
    }

    protected abstract val appInfo: AppInfo
    protected abstract val maxAttempts: Int
    protected abstract val cooldownSeconds: Long

    /**
     * The policy:
     * - An ad can be loaded if appropriate time passed from the previous attempt
     * - If it was attempted recently (within the last hour) and the amount of loads
     *   is more than given treshold, it will not be allowed to be loaded
     */
    val isAllowedToLoad: Boolean
        get() {
            // A system app with the premium-advice debug flag set skips all limits. Otherwise the
            // cooldown must have passed, and then either the last attempt is over an hour old or
            // the count is at most maxAttempts. A lastAttemptTime of 0 makes both time checks
            // pass, so the first load is allowed. With maxAttempts 3, a fourth attempt within the
            // hour blocks loading until an hour after it.
            val allowed = (appInfo.isSystemApp() && DebugPrefUtil.isPremiumPromoShown) ||
                    (isCooldownElapsed && (!wasAttemptedRecently || attemptCount <= maxAttempts))

            DebugLog.debug(
                "${this::class.simpleName}.isAllowedToLoad() - allowed: $allowed, last load: ${Date(lastAttemptTime)}, " +
                        "attempts in last hour: $attemptCount, lastAttemptOlderThanTreshold: $isCooldownElapsed"
            )

            return allowed
        }
}
