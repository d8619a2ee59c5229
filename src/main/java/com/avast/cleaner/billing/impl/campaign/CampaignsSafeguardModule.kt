/*
 * Gives the campaigns library the app's notification safeguard, so campaign notifications share
 * the rate limit and opt-out of the app's other notifications.
 */
package com.avast.cleaner.billing.impl.campaign

import com.avast.android.cleaner.notifications.NotificationCenterService
import com.avast.android.notifications.safeguard.api.SafeguardFilter
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
interface CampaignsSafeguardModule {

    @Provides
    private fun provideSafeguardFilter(notificationCenterService: NotificationCenterService): SafeguardFilter =
        notificationCenterService.safeguard
}
