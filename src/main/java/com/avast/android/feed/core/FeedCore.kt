/*
 * Builds the feed library for one FeedConfig and serves it as a Feed. The object graph (data
 * sources, repository, condition evaluation, use cases, presentation and UI) is created here from
 * the library's modules, once per instance. The IPM server URL follows the dynamic config
 * provider ("IpmServer"). addDataSource registers an external card source (an ad network or the
 * host app), addCustomConditionProvider a provider of custom condition values.
 */
package com.avast.android.feed.core

import android.content.Context
import com.avast.android.feed.Feed
import com.avast.android.feed.data.Repository
import com.avast.android.feed.data.definition.moshi.MoshiConverter
import com.avast.android.feed.data.di.DataDynamicModule
import com.avast.android.feed.data.source.network.DefaultAppInfoProvider
import com.avast.android.feed.data.source.network.DefaultRequestFactory
import com.avast.android.feed.data.source.network.DefaultRequestParameterProvider
import com.avast.android.feed.data.source.provider.Asset
import com.avast.android.feed.data.source.provider.Filesystem
import com.avast.android.feed.data.source.provider.Memory
import com.avast.android.feed.data.source.provider.Network
import com.avast.android.feed.di.CardDataSetComponent
import com.avast.android.feed.domain.condition.AppValueProvider
import com.avast.android.feed.domain.condition.DateInfoProvider
import com.avast.android.feed.domain.condition.LateConditionInfoProvider
import com.avast.android.feed.domain.condition.LimitedConditionProvider
import com.avast.android.feed.domain.condition.MarketingConfigProvider
import com.avast.android.feed.domain.condition.PackageNameInfoProvider
import com.avast.android.feed.domain.di.DomainDynamicModule
import com.avast.android.feed.domain.model.loaded.map.CardModelLoader
import com.avast.android.feed.domain.usecase.AddCustomConditionProvider
import com.avast.android.feed.domain.usecase.AddDataSource
import com.avast.android.feed.domain.usecase.ManageCache
import com.avast.android.feed.domain.usecase.PrefetchFeed
import com.avast.android.feed.params.Load
import com.avast.android.feed.params.LoadParams
import com.avast.android.feed.params.PreloadParams
import com.avast.android.feed.presentation.CoreContract
import com.avast.android.feed.presentation.di.PresentationDynamicModule
import com.avast.android.feed.presentation.model.FeedShowModel
import com.avast.android.feed.presentation.model.map.ActionModelToShowAdapter
import com.avast.android.feed.presentation.model.map.CardModelToShowAdapter
import com.avast.android.feed.presentation.provider.CoreContractProvider
import com.avast.android.feed.presentation.provider.EvaluateCardsSlot
import com.avast.android.feed.remoteconfig.Settings
import com.avast.android.feed.repository.CustomConditionInfo
import com.avast.android.feed.repository.ExternalDataSource
import com.avast.android.feed.ui.CoreUi
import com.avast.android.feed.ui.DisplayType
import com.avast.android.feed.ui.provider.CoreUiProvider
import com.avast.android.feed.ui.utils.InstallationAgeSource
import com.avast.android.feed.util.Result
import com.avast.android.utils.config.ConfigChangeListener
import java.util.concurrent.TimeUnit

class FeedCore(private val feedConfig: FeedConfig) : Feed {

    private val context: Context = feedConfig.context.applicationContext
    private val tracker = feedConfig.tracker

    private val settings = Settings(context).also { settings ->
        feedConfig.dynamicConfigProvider.setListener(ConfigChangeListener { settings.saveRemoteConfig(it) })
    }

    private val jsonConverter = MoshiConverter(DataDynamicModule.provideMoshi())
    private val limitedConditionInfo = LimitedConditionProvider(DataDynamicModule.provideKeyValueStorage(context))
    private val externalRegister = DomainDynamicModule.provideExternalDataSourceRegister()
    private val customConditionRegister = DomainDynamicModule.provideCustomConditionProviderRegister()
    private val customConditionInfo = DomainDynamicModule.provideCustomConditionInfo(customConditionRegister)
    private val customConditionEval = DomainDynamicModule.provideCustomConditionEval()

    private val repository = Repository(
        DataDynamicModule.provideDataSourceHolder(
            Memory(),
            Filesystem(context, jsonConverter),
            Network(
                DataDynamicModule.provideIpmFeedApi(feedConfig, DataDynamicModule.provideIpmServerUrl(settings)),
                jsonConverter,
                DefaultRequestFactory(DefaultRequestParameterProvider(feedConfig), feedConfig.clientParamsProvider),
                settings,
                feedConfig
            ),
            Asset(context, jsonConverter)
        ),
        tracker,
        DataDynamicModule.provideResourceInteger(context)
    )

    private val getFeed = DomainDynamicModule.provideGetFeed(
        repository,
        DomainDynamicModule.provideConditionInfo(
            PackageNameInfoProvider(context),
            DateInfoProvider(context),
            limitedConditionInfo,
            MarketingConfigProvider(),
            AppValueProvider(),
            customConditionEval
        ),
        customConditionInfo,
        feedConfig
    )
    private val loadFeed = DomainDynamicModule.provideLoadFeed(tracker, CardModelLoader(context, tracker, externalRegister))
    private val prefetchFeed = PrefetchFeed(getFeed, loadFeed)
    private val cardDataSetUpdater = PresentationDynamicModule.provideCardDataSetUpdater(limitedConditionInfo)
    private val appDataSource = DomainDynamicModule.provideAppDataSourceHolder(externalRegister)

    private val component = object : CardDataSetComponent {
        override val coreContract: CoreContract = CoreContractProvider(
            prefetchFeed,
            EvaluateCardsSlot(
                customConditionInfo,
                LateConditionInfoProvider(context, customConditionEval),
                getFeed,
                loadFeed,
                CardModelToShowAdapter(
                    context,
                    ActionModelToShowAdapter(context, tracker, cardDataSetUpdater, feedConfig),
                    appDataSource,
                    tracker,
                    cardDataSetUpdater
                )
            ),
            limitedConditionInfo,
            tracker,
            context,
            cardDataSetUpdater
        )

        override val coreUi: CoreUi = CoreUiProvider(
            coreContract,
            appDataSource,
            tracker,
            cardDataSetUpdater,
            dagger.Lazy<InstallationAgeSource> { InstallationAgeSource { installationAgeDays() } },
            dagger.Lazy<FeedConfig> { feedConfig }
        )

        override val manageCache = ManageCache(repository, prefetchFeed)
    }

    private fun installationAgeDays(): Long =
        TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - DefaultAppInfoProvider(context).firstInstallTime)

    /** Registers an external card source. */
    fun addDataSource(dataSource: ExternalDataSource<*>) {
        AddDataSource(externalRegister).addSource(dataSource)
    }

    /** Registers a provider of custom condition values. */
    fun addCustomConditionProvider(conditionInfo: CustomConditionInfo) {
        AddCustomConditionProvider(customConditionRegister).addCustomCondition(conditionInfo)
    }

    override suspend fun load(params: LoadParams): Result<FeedShowModel> = component.coreContract.load(params)

    override suspend fun load(params: Load.ListParams): Result<DisplayType.ListDisplayType> {
        val viewContext = params.activityRef.get() as? Context ?: context
        return when (val result = component.coreUi.buildListView(params, viewContext)) {
            is Result.Success -> Result.Success(object : DisplayType.ListDisplayType(result.value) {})
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    override suspend fun load(params: Load.AdapterParams): Result<DisplayType.AdapterDisplayType> =
        when (val result = component.coreUi.buildAdapterView(params)) {
            is Result.Success -> Result.Success(object : DisplayType.AdapterDisplayType(result.value) {})
            is Result.Failure -> Result.Failure(result.error)
        }

    override fun preload(params: PreloadParams) {
        component.coreContract.preload(params)
    }

    override suspend fun clearFeedCache() {
        component.manageCache.clearFeedCache()
    }

    override suspend fun removeFeedFromCache(feedId: String) {
        component.manageCache.removeFeedFromCache(feedId)
    }
}
