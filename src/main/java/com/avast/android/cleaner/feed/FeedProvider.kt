/*
 * Builds and hands out one ad feed for the whole app, made from a configuration, a tracker, two
 * network ad data sources and a waterfall source that wraps them. All building and SDK setup runs
 * on one dedicated single-thread dispatcher, so these steps never run at the same time. The public
 * entry points launch work on AppCoroutineScope, while getFeedInstance suspends until the build
 * step has run. Every entry point checks isEnabled first and does nothing when it is false.
 */
package com.avast.android.cleaner.feed

import android.content.Context
import com.avast.android.cleaner.BuildConfig
import com.avast.android.cleaner.R
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.feed.customCard.CustomConditionProvider
import com.avast.android.cleaner.gdpr.GdprService
import com.avast.android.cleaner.service.FirebaseRemoteConfigService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.DomainTracker
import com.avast.android.cleaner.util.InstallIdentifierProvider
import com.avast.android.cleaner.util.PartnerIdProvider
import com.avast.android.feed.Feed
import com.avast.android.feed.core.FeedConfig
import com.avast.android.feed.core.FeedConfigProvider
import com.avast.android.feed.core.FeedCore
import com.avast.android.feed.ex.admob.AdMobDataSource
import com.avast.android.feed.ex.base.AvastWaterfallDataSource
import com.avast.android.feed.ex.base.BaseDataSource
import com.avast.android.feed.ex.base.NetworkDataSource
import com.avast.android.feed.ex.fan.FanDataSource
import com.avast.android.feed.params.LicenseConfig
import com.avast.android.feed.params.conditions.ActiveCampaignValue
import com.avast.android.feed.params.conditions.ConditionsConfig
import com.avast.android.feed.params.conditions.MarketingConfig
import com.avast.android.feed.providers.shepherd2.Shepherd2FeedConfigProvider
import com.avast.android.tracking2.api.StandaloneTracking
import com.avast.android.tracking2.api.Tracker
import com.avast.cleaner.billing.api.AclCampaign
import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.feed.converter.burger.registerConverters
import com.rendavia.mobile.params.ClientParamsProvider
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * Responsible for providing the [Feed] object.
 */
@ContributesBinding(AppScope::class)
@Inject
@SingleIn(AppScope::class)
class FeedProvider(
    private val context: Context,
    private val feedUtils: FeedUtils,
    private val domainTracker: DomainTracker,
    private val okHttpClient: OkHttpClient,
    private val firebaseRemoteConfigService: FirebaseRemoteConfigService,
    private val settings: AppSettingsService,
    private val installIdentifierProvider: InstallIdentifierProvider,
    private val customConditionProvider: CustomConditionProvider,
    private val premiumService: PremiumService,
    private val clientParamsProvider: ClientParamsProvider,
    private val gdprService: GdprService,
) : AppFeedConfig {
    /**
     * Lazy, so the thread is only created the first time feed work is dispatched.
     */
    private val dispatcher by lazy { newSingleThreadContext("FeedProvider") }

    /**
     * Assigned at the end of initFeedIfNecessary, and read by getFeedInstance.
     */
    private lateinit var feed: Feed
    /**
     * Set to true only after feed has been assigned.
     */
    private var initialized: Boolean = false
    /**
     * Checked with isInitialized in initFeedIfNecessary, and iterated directly in initAdSdks.
     */
    private lateinit var networkDataSources: Set<NetworkDataSource>

    /**
     * Builds the config and feed once, and reuses the network sources when
     * they are already set.
     */
    private suspend fun initFeedIfNecessary() {
        if (!isEnabled) return
        withContext(dispatcher) {
            if (initialized) return@withContext
            val feedConfig = buildFeedConfig()
            // The network sources and the waterfall both get the Tracker returned from feedConfig,
            // so all sources share one tracker.
            val networkSources = if (::networkDataSources.isInitialized) {
                networkDataSources
            } else {
                createNetworkSources(feedConfig.tracker).also { networkDataSources = it }
            }
            // The waterfall gets the same source set as a list, so it wraps exactly the instances
            // that are handed to the feed.
            val waterfallDataSource = createWaterfallSource(feedConfig.tracker, networkSources)
            feed = createFeed(feedConfig, networkSources, waterfallDataSource)

            initialized = true

            DebugLog.d("FeedProvider.initFeed()")
        }
    }

    /**
     * Called by screens at the points where they would preload the feed; as its name says, it
     * does nothing.
     */
    fun noOp() = Unit

    /**
     * Needs networkDataSources to be set already, because a lateinit read before assignment throws
     * UninitializedPropertyAccessException.
     */
    fun initAdSdks() {
        if (!isEnabled) return
        AppCoroutineScope.launch {
            // Ad SDKs are initialized one after another on the feed dispatcher
            withContext(dispatcher) {
                DebugLog.d("FeedProvider.initSdks - start")
                val startedAt = System.currentTimeMillis()

                for (networkSource in networkDataSources) {
                    // Passes an empty WeakReference, so the initializer gets only the application
                    // context and no other object.
                    networkSource.sdkInitializer.initializeSdk(context, WeakReference(null))
                }

                // Logs the elapsed wall time. For example, a start at 1000 and an end at 1350 logs
                // "350 ms".
                DebugLog.d("FeedProvider.initSdks - ${System.currentTimeMillis() - startedAt} ms - success")
            }
        }
    }

    /**
     * The lock only covers starting the coroutine. The build itself runs later and is kept in
     * order by the single-thread dispatcher.
     */
    @Synchronized
    fun initFeedAsync() {
        if (!isEnabled) return
        AppCoroutineScope.launch {
            initFeedIfNecessary()
        }
    }

    private suspend fun createFeed(
        feedConfig: FeedConfig,
        networkSources: Set<NetworkDataSource>,
        waterfallDataSource: BaseDataSource,
    ): Feed {
        // The network sources are passed to the new FeedCore first, then the waterfall source,
        // then customConditionProvider, before the feed is returned.
        return FeedCore(feedConfig).apply {
            for (networkSource in networkSources) {
                addDataSource(networkSource)
            }
            addDataSource(waterfallDataSource)
            addCustomConditionProvider(customConditionProvider)
        }
    }

    /**
     * Returns exactly two sources, one built by createAdMobSource and one by createFanSource, both
     * using the same tracker.
     */
    private fun createNetworkSources(tracker: Tracker<DomainEvent>): Set<NetworkDataSource> {
        return setOf(
            createAdMobSource(tracker),
            createFanSource(tracker)
        )
    }

    /**
     * versionCode comes from BuildConfig.app.id.toInt(), which throws NumberFormatException if
     * that id is not numeric.
     */
    private fun buildFeedConfig(): FeedConfig {
        val installId = installIdentifierProvider.getInstallUuid()
        val partnerId = PartnerIdProvider.getPartnerId()
        val tracking = createTracking()
        val dataProviderDescriptor = Shepherd2FeedConfigProvider()
        val licenseProvider = createLicenseProvider()
        val conditionsProvider = createConditionsProvider()

        return FeedConfig(
            context = context,
            dynamicConfigProvider = dataProviderDescriptor,
            userGuid = installId,
            partnerId = partnerId,
            productId = BuildConfig.app.id.toInt(),
            tracker = tracking,
            clientParamsProvider = clientParamsProvider,
            okHttpClient = okHttpClient,
            conditionsConfigProvider = conditionsProvider,
            licenseConfigProvider = licenseProvider,
        )
    }

    private fun createTracking(): StandaloneTracking<Converter<*>> {
        // Registers the feed's Burger converters on the standalone tracking object from
        // domainTracker, then returns that same object. The feed's Firebase converters are
        // internal to the feed library.
        return domainTracker.getStandaloneTracking().apply {
            registerConverters()
        }
    }

    private fun createWaterfallSource(
        tracker: Tracker<DomainEvent>,
        networkSources: Set<NetworkDataSource>
    ): BaseDataSource {
        return AvastWaterfallDataSource(
            tracker,
            networkSources.toList(),
        )
    }

    private fun createFanSource(tracker: Tracker<DomainEvent>): NetworkDataSource {
        return FanDataSource(tracker)
    }

    private fun createAdMobSource(tracker: Tracker<DomainEvent>): NetworkDataSource {
        return AdMobDataSource(tracker)
    }

    private fun createConditionsProvider(): FeedConfigProvider<ConditionsConfig> {
        // The values are read each time the provider lambda is called, not when it is created, so
        // later changes to settings and consent are picked up.
        return FeedConfigProvider {
            ConditionsConfig(
                MarketingConfig(
                    settings.installReferrer,
                    gdprService.needsConsent(),
                    settings.alwaysAllowed()
                ),
                (premiumService.licenseStateFlow.value as? List<*>).orEmpty()
                    .filterIsInstance<AclCampaign>()
                    .map { campaign ->
                        ActiveCampaignValue(
                            campaign.campaignId,
                            campaign.category
                        )
                    }.toSet(),
                premiumService.licenseList.toSet(),
            )
        }
    }

    private fun createLicenseProvider(): FeedConfigProvider<LicenseConfig> {
        return FeedConfigProvider {
            // Both license values are always null.
            LicenseConfig(
                null,
                null,
            )
        }
    }

    // The feed is switched off.
    override val isEnabled: Boolean
        get() = false

    /**
     * Runs the build step on every call before returning feed.
     */
    override suspend fun getFeedInstance(): Feed {
        initFeedIfNecessary()
        return feed
    }

    fun onReset() {
    }

    fun clearCache() {
        if (!isEnabled) return
        // Fire-and-forget: the method returns before the cache is cleared, and the cache is
        // cleared on the feed that getFeedInstance returns.
        AppCoroutineScope.launch {
            getFeedInstance().clearFeedCache()
        }
    }

    fun clearCache(feedId: FeedIds) {
        if (!isEnabled) return
        AppCoroutineScope.launch {
            // Clears only the feed named by feedId.feedName.
            getFeedInstance().removeFeedFromCache(feedId.feedName)
        }
    }
}
