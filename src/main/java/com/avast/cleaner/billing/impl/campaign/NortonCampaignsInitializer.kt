/*
 * Connects the campaigns library to this app's tracking, notification, region and license sources,
 * then keeps it and Shepherd2 in step with every license change. A single app-scoped instance
 * builds a CampaignsConfig and a Norton config provider, initializes CampaignsImpl, and then
 * collects the license flow. Each emitted license, including null, becomes a ColpLicenseInfoEvent
 * for the campaigns library and a Bundle of extras sent through Shepherd2.sendEvent. The mutable
 * licensingStage is read lazily by the library, so it can change after init. Each init call
 * launches another collector on the same flow.
 */
package com.avast.cleaner.billing.impl.campaign

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.avast.android.campaigns.CampaignsImpl
import com.avast.android.campaigns.LicensingStageProvider
import com.avast.android.campaigns.NotificationChannelResolver
import com.avast.android.campaigns.PartnerIdProvider
import com.avast.android.campaigns.config.CampaignsConfig
import com.avast.android.campaigns.config.CountryProvider
import com.avast.android.campaigns.converter.burger.bindTracking
import com.avast.android.campaigns.events.ColpLicenseInfoEvent
import com.avast.android.campaigns.events.buildColpLicenseInfoEvent
import com.avast.android.campaigns.events.data.LicenseMode
import com.avast.android.campaigns.events.data.OlpLicenseType
import com.avast.android.campaigns.events.data.SubscriptionMode
import com.avast.android.campaigns.providers.shepherd2.Shepherd2CampaignsConfigProvider
import com.avast.android.campaigns.providers.shepherd2.common.NortonShepherd2CampaignsConfigProvider
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.tracking.DomainTracker
import com.avast.android.notifications.Notifications
import com.avast.android.notifications.safeguard.api.SafeguardFilter
import com.avast.android.shepherd2.Shepherd2
import com.avast.android.utils.common.hardware.ProfileIdProvider
import com.avast.cleaner.billing.common.AclCampaignReporter
import com.avast.cleaner.billing.impl.TrackingFunnelProvider
import com.rendavia.mobile.params.ClientParamsProvider
import com.pritario.license.provider.model.ActiveSubscriptionState
import com.pritario.license.provider.model.InactiveSubscriptionState
import com.pritario.license.provider.model.License
import com.pritario.license.provider.model.Subscription
import com.pritario.regionlocator.RegionLocator
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import kotlinx.datetime.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * Created by the Metro graph once per AppScope, so licensingStage and any collector started by
 * init live as long as the app graph does.
 */
@SingleIn(AppScope::class)
@Inject
@Suppress("TooManyFunctions")
class NortonCampaignsInitializer(
    private val context: Context,
    private val aclCampaignReporter: AclCampaignReporter,
    private val appInfo: AppInfo,
    private val domainTracker: DomainTracker,
    private val okHttpClient: OkHttpClient,
    private val trackingFunnelProvider: TrackingFunnelProvider,
    private val clientParamsProvider: ClientParamsProvider,
    private val notificationSafeguardFilter: SafeguardFilter,
) {

    /**
     * Read through the LicensingStageProvider lambda each time the library asks, not captured at
     * init, so assigning it later changes what the library sees. It stays UNKNOWN until something
     * assigns it.
     */
    var licensingStage: LicensingStageProvider.LicensingStage = LicensingStageProvider.LicensingStage.UNKNOWN

    /**
     * licensingFlow is used three times: two mapped flows for the config provider and one direct
     * collect below. If the flow is cold, each of these runs its producer separately.
     */
    fun init(
        partnerIdProvider: () -> String,
        guid: String,
        notificationChannelResolver: (categoryId: String) -> String,
        notificationTrayIconResId: Int,
        licensingFlow: Flow<License?>,
    ) {
        DebugLog.d("NortonCampaignsInitializer.init()")

        val campaignsConfig = CampaignsConfig(
            applicationContext = context,
            okHttpClient = okHttpClient,
            product = Shepherd2.getProduct().id,
            notificationTrayIconResId = notificationTrayIconResId,
            trackingNotificationManager = Notifications.eventManager,
            safeguardFilter = notificationSafeguardFilter,
            notificationChannelResolver = NotificationChannelResolver {
                // Adapts the Kotlin lambda to the library's functional interface and passes the
                // category id through unchanged.
                notificationChannelResolver.invoke(it)
            },
            guid = guid,
            profileId = ProfileIdProvider.getProfileId(context),
            partnerIdProvider = PartnerIdProvider {
                // The partner id is fetched on each library request rather than once, so a changed
                // value is picked up without reinitializing.
                partnerIdProvider.invoke()
            },
            trackingFunnel = trackingFunnelProvider.funnel,
            tracker = domainTracker.getTracking().also { bindTracking(it) },
            trackingNotificationEventReporter = Notifications.eventReporter,
            licensingStageProvider = LicensingStageProvider {
                // Returns the current field value and logs its name on every query.
                licensingStage.also {
                    DebugLog.d("NortonCampaignsInitializer.licensingStage - ${it.name}")
                }
            },
            countryProvider = object : CountryProvider {

                // A new RegionLocator is created per call. A null result leaves the country
                // unknown to the library.
                override suspend fun getCountry(): String? {
                    return RegionLocator(context).countryCode()
                }
            },
            clientParamsProvider = clientParamsProvider,
        )
        // A null license, or one with null fields, becomes an empty string, so the provider always
        // receives a String and never null.
        val campaignConfigProvider = NortonShepherd2CampaignsConfigProvider(
            psnFlow = licensingFlow.map { license -> license?.subscription?.psn ?: "" },
            accountIdFlow = licensingFlow.map { license -> license?.subscription?.userAccountId ?: "" },
            shepherd2ConfigProvider = Shepherd2CampaignsConfigProvider(),
        )

        // Runs only after the config and provider are fully built. The license collector below
        // starts after this, so the first license event reaches an already initialized library.
        CampaignsImpl.initialize(
            campaignsConfig,
            configProvider = campaignConfigProvider,
        )

        // Runs on the app-wide scope for as long as the flow emits. For each license the campaigns
        // event is set first and the Shepherd2 bundle is sent second, both on this coroutine.
        AppCoroutineScope.launch {
            licensingFlow.collect { license ->
                CampaignsImpl.setColpLicenseInfo(buildLicenseEvent(license))

                sendLicenseToShepherd(license)
            }
        }

        // The listener only logs active campaign ids and categories, and it is registered only
        // when the app is a system app.
        if (appInfo.isSystemApp()) {
            CampaignsImpl.addActiveCampaignsListener { activeCampaigns ->
                activeCampaigns.forEach { campaign ->
                    DebugLog.d("NortonCampaignsInitializer - onActiveCampaignsUpdate() active campaign id=${campaign.campaignId} category=${campaign.category}")
                }
            }
        }
        // Called right after the collector is launched. launch does not wait, so the first license
        // may not have been delivered yet.
        aclCampaignReporter.onCampaignsInitialized()
    }

    /**
     * Fields missing from the license stay null, except the timestamps, which fall back to -1.
     * licensesLeft is seatLimit minus seatUsed, with each treated as 0 when null. For example, 5
     * seats with 2 used gives 3. activeServices is always empty.
     */
    private fun buildLicenseEvent(license: License?): ColpLicenseInfoEvent =
        buildColpLicenseInfoEvent(
            products = license?.subscription?.productSku
                ?.let { listOf(it) },
            licensesCount = license?.subscription?.seatLimit?.toLong(),
            licensesLeft = license?.subscription?.let { (it.seatLimit ?: 0) - (it.seatUsed ?: 0) }
                ?.toLong(),
            autoRenewPaymentFailure = license?.subscription?.hasAutoRenewBillingFailure,
            accountId = license?.subscription?.userAccountId,
            accountOwner = license?.subscription?.userAccountOwner == true,
            activeServices = emptyList(),
            licenseExpirationTimestamp = license?.subscription?.lifecycle?.endTime
                ?.toEpochMilliseconds() ?: -1L,
            licenseExpirationGraceTimestamp = license?.subscription?.lifecycle?.endTimeWithGrace
                ?.toEpochMilliseconds() ?: -1L,
            licenseIsTrial = license?.subscription?.trial == true,
            licenseStartTimestamp = license?.subscription?.lifecycle?.startTime
                ?.toEpochMilliseconds() ?: -1L,
            licenseType = OlpLicenseType.fromValueIgnoreCase(license?.subscription?.licenseType?.toString()),
            partnerId = license?.subscription?.partnerId,
            partnerUnitId = license?.subscription?.partnerUnitId,
            productFamilyId = license?.subscription?.productFamilyId?.toLong(),
            productId = license?.subscription?.productId,
            productSku = license?.subscription?.productSku,
            productSubscriptionId = license?.subscription?.featureSetting?.featureSetId?.toLong(),
            productSerialNumber = license?.subscription?.psn,
        ) {
            // Every event built here carries Long.MAX_VALUE as its timestamp, whatever the current
            // time is.
            setTimestamp {
                Long.MAX_VALUE
            }
            editData {
                // The sku-name slot carries the lifecycle state string from getLicenseState, not
                // the product SKU.
                setSkuName { getLicenseState(license) }
                // Order matters here. FREEMIUM is checked before trial2, so a freemium license on
                // trial reports FREE, and only a non-freemium trial reports TRIAL.
                setLicenseMode {
                    when {
                        license == null -> LicenseMode.NOT_SET
                        license.subscription.licenseType == Subscription.LicenseType.FREEMIUM -> LicenseMode.FREE
                        license.subscription.trial -> LicenseMode.TRIAL
                        else -> LicenseMode.PAID
                    }
                }
                setSubscriptionMode { getSubscriptionMode(license) }
                // Uses the subscription period string as the name and stays null when there is no
                // license.
                setName { license?.subscription?.subscriptionPeriodIso8601 }
            }
        }

    /**
     * An active state splits on whether its end time has passed (grace period). An inactive state matches its code against four
     * known codes. Any other code, any other state type, or a null license or lifecycle gives
     * "unknown".
     */
    private fun getLicenseState(license: License?): String {
        return when (val state = license?.subscription?.lifecycle?.state) {
            is ActiveSubscriptionState -> {
                // Past the end time but still active means the grace period.
                if (license.subscription.lifecycle.endTime?.let { it < Clock.System.now() } == true) {
                    LicenseState.GRACE_PERIOD.value
                } else {
                    LicenseState.ACTIVE.value
                }
            }

            is InactiveSubscriptionState -> {
                when {
                    state.code == InactiveSubscriptionState.Expired.EXPIRED -> {
                        LicenseState.EXPIRED.value
                    }

                    state.code == InactiveSubscriptionState.Billing.ON_HOLD -> {
                        LicenseState.ON_HOLD.value
                    }

                    state.code == InactiveSubscriptionState.Billing.PAUSED -> {
                        LicenseState.PAUSED.value
                    }

                    state.code == InactiveSubscriptionState.Billing.CANCELED -> {
                        LicenseState.CANCELLED.value
                    }

                    else -> LicenseState.UNKNOWN.value
                }
            }

            else -> LicenseState.UNKNOWN.value
        }
    }

    /**
     * Defaults here differ from the campaigns event. Counts default to 0, partner and product ids
     * to -1, and account, SKU and serial to an empty string. ACTIVE_PRODUCTS, license type,
     * auto-renew failure and feature set id stay null when absent.
     */
    private fun buildLicenseBundle(license: License?): Bundle {
        return Bundle().apply {
            putAll(
                bundleOf(
                    "intent.extra.common.ACTIVE_PRODUCTS" to license?.subscription?.productSku
                        ?.let { arrayListOf(it) },
                    "intent.extra.common.LICENSES_COUNT" to (license?.subscription?.seatLimit?.toLong() ?: 0L),
                    "intent.extra.common.LICENSES_LEFT" to
                        (
                            license?.subscription?.let { (
                                it.seatLimit
                                    ?: 0
                                ) - (it.seatUsed ?: 0) }?.toLong()
                                ?: 0L
                            ),
                    "intent.extra.common.OLP_ACCOUNT_ID" to license?.subscription?.userAccountId
                        .orEmpty(),
                    "intent.extra.common.OLP_ACCOUNT_OWNER" to
                        (license?.subscription?.userAccountOwner == true),
                    "intent.extra.common.OLP_LICENSE_IS_TRIAL" to
                        (license?.subscription?.trial == true),
                    "intent.extra.common.OLP_LICENSE_TYPE" to
                        license?.subscription?.licenseType?.toString(),
                    "intent.extra.common.OLP_PARTNER_ID" to (license?.subscription?.partnerId ?: -1L),
                    "intent.extra.common.OLP_PARTNER_UNIT_ID" to (license?.subscription?.partnerUnitId ?: -1L),
                    "intent.extra.common.OLP_PRODUCT_FAMILY_ID" to
                        (license?.subscription?.productFamilyId?.toLong() ?: -1L),
                    "intent.extra.common.OLP_PRODUCT_ID" to (license?.subscription?.productId ?: -1L),
                    "intent.extra.common.OLP_SKU" to license?.subscription?.productSku.orEmpty(),
                    "intent.extra.common.PRODUCT_SERIAL_NUMBER" to license?.subscription?.psn
                        .orEmpty(),
                    "intent.extra.common.OLP_HAS_AUTO_RENEW_PAYMENT_FAILURE" to
                        license?.subscription?.hasAutoRenewBillingFailure,
                    "intent.extra.common.OLP_FEATURE_SET_ID" to
                        license?.subscription?.featureSetting?.featureSetId?.toLong(),
                    "intent.extra.common.OLP_LICENSE_STATE" to getLicenseState(license),
                    "intent.extra.common.SUBSCRIPTION_MODE" to
                        getSubscriptionMode(license).value,
                ),
            )

            // With a null license the three timestamp keys are omitted entirely rather than set to
            // -1.
            if (license != null) {
                putLong(
                    "intent.extra.common.OLP_LICENSE_START_TIMESTAMP",
                    license.subscription.lifecycle.startTime
                        ?.toEpochMilliseconds() ?: -1L,
                )

                // Milliseconds since the epoch, or -1 when no end time is known.
                val licenseExpiration = license.subscription.lifecycle.endTime
                    ?.toEpochMilliseconds() ?: -1L

                putLong(
                    "intent.extra.common.OLP_LICENSE_END_TIMESTAMP",
                    licenseExpiration,
                )

                // The expiration timestamp is sent in epoch seconds
                putLong(
                    "intent.extra.common.LICENSE_EXPIRATION_TIMESTAMP",
                    license.subscription.lifecycle.endTime?.epochSeconds ?: -1L,
                )
            }
        }
    }

    /**
     * A new bundle is built for every license emission, so values from an earlier license never
     * linger in the next event.
     */
    private fun sendLicenseToShepherd(license: License?) {
        val bundle = buildLicenseBundle(license = license)
        Shepherd2.sendEvent(bundle)
    }

    /**
     * Only autoRenew2 == true gives AUTO_RENEWAL. A null license, null subscription or false all
     * give MANUAL_RENEWAL.
     */
    private fun getSubscriptionMode(license: License?): SubscriptionMode = when {
        license?.subscription?.autoRenew == true -> SubscriptionMode.AUTO_RENEWAL
        else -> SubscriptionMode.MANUAL_RENEWAL
    }

    /**
     * The value strings are what both the campaigns event's sku name and the bundle's
     * OLP_LICENSE_STATE extra carry.
     */
    private enum class LicenseState(val value: String) {
        UNKNOWN(value = "unknown"),
        ACTIVE(value = "active"),
        CANCELLED(value = "cancelled"),
        GRACE_PERIOD(value = "grace_period"),
        ON_HOLD(value = "on_hold"),
        PAUSED(value = "paused"),
        EXPIRED(value = "expired"),
    }
}
