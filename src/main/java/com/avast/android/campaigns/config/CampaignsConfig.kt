/*
 * Bundles everything the campaigns library needs from the host app into one immutable data class:
 * context, HTTP client, product and identity values, and the notification, tracking, purchase and
 * provider collaborators. Optional providers default to null. The default coroutine scope is built
 * from whichever dispatcher is passed, because default arguments are evaluated in order, so a
 * custom dispatcher also becomes the default scope's dispatcher. Construction checks the HTTP
 * cache size and fails at once if the cache is missing or too small.
 */
package com.avast.android.campaigns.config

import android.content.Context
import com.avast.android.campaigns.AccountEmailProvider
import com.avast.android.campaigns.LicensingStageProvider
import com.avast.android.campaigns.NotificationChannelResolver
import com.avast.android.campaigns.PartnerIdProvider
import com.avast.android.campaigns.offers.data.SubscriptionOffersProvider
import com.avast.android.campaigns.purchases.data.PurchaseHistoryProvider
import com.avast.android.notifications.api.TrackingNotificationEventReporter
import com.avast.android.notifications.api.TrackingNotificationManager
import com.avast.android.notifications.safeguard.api.SafeguardFilter
import com.avast.android.purchaseflow.tracking.tracker.PurchaseTrackingFunnel
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import com.rendavia.mobile.params.ClientParamsProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

/**
 * @property applicationContext application context
 *
 * @property okHttpClient OkHttpClient whose cache must be set and hold at least 1 MiB.
 *
 * @property product AVAST Campaigns product ID
 *
 * @property notificationTrayIconResId Resource ID for icon that will be used in the notification tray
 *
 * @property coroutineDefaultDispatcher defaults to [Dispatchers.Default]
 *
 * @property coroutineScope defaults to a supervisor scope running on [coroutineDefaultDispatcher].
 */
public data class CampaignsConfig(
    val applicationContext: Context,
    val okHttpClient: OkHttpClient,
    val product: Long,
    val notificationTrayIconResId: Int,
    val trackingNotificationManager: TrackingNotificationManager,
    val safeguardFilter: SafeguardFilter,
    val notificationChannelResolver: NotificationChannelResolver,
    val guid: String,
    val profileId: String,
    val partnerIdProvider: PartnerIdProvider,
    val purchaseHistoryProvider: PurchaseHistoryProvider? = null,
    val subscriptionOffersProvider: SubscriptionOffersProvider? = null,
    val trackingFunnel: PurchaseTrackingFunnel,
    val tracker: Tracker<DomainEvent>,
    val trackingNotificationEventReporter: TrackingNotificationEventReporter,
    val coroutineDefaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + coroutineDefaultDispatcher),
    val licensingStageProvider: LicensingStageProvider? = null,
    val countryProvider: CountryProvider? = null,
    val accountEmailProvider: AccountEmailProvider? = null,
    val clientParamsProvider: ClientParamsProvider
) {

    /**
     * This runs on every construction, including data-class copy(). A client with no cache counts
     * as size 0 and makes require throw IllegalArgumentException. So does, for example, a 512 KiB
     * cache, since 524288 < 1048576.
     */
    init {
        // The HTTP cache must be at least 1 MiB
        require((okHttpClient.cache?.maxSize() ?: 0L) >= 1048576L)
    }

    /**
     * It is private and empty, so it adds nothing that callers can reach.
     */
    private companion object
}
