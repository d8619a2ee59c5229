package com.avast.android.cleaner.advertisement.appOpen

import com.avast.android.cleaner.advertisement.BaseSafeGuard
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.util.ShepherdHelper
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import java.util.concurrent.TimeUnit

/**
 * Supplies app-open limits to BaseSafeGuard: at most three attempts in a rolling hour, and a
 * cooldown read from ShepherdHelper in minutes and converted to seconds, so 5 minutes becomes 300.
 * The lazy value is read once and then kept. Because the class is app-scoped, one attempt history
 * is shared by every user.
 */
@SingleIn(AppScope::class)
@Inject
class AppOpenAdSafeguard(
    override val appInfo: AppInfo,
    shepherdHelper: ShepherdHelper,
) : BaseSafeGuard() {

    override val maxAttempts = 3

    override val cooldownSeconds: Long by lazy {
        TimeUnit.MINUTES.toSeconds(shepherdHelper.getAppOpenAdCooldownInMinutes().toLong())
    }
}
