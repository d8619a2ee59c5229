/*
 * Dagger module that wires the feed's domain layer. It creates the custom-condition and
 * external-data-source registers and exposes the holders they own. It also assembles ConditionInfo
 * from its info sources and builds the GetFeed and LoadFeed use cases. No provider here carries a
 * scope annotation, so Dagger calls a provider again on every injection. For example, each
 * CustomConditionInfo request reads infoHolder from a register constructed for that request.
 */
package com.avast.android.feed.domain.di

import com.avast.android.feed.core.FeedConfig
import com.avast.android.feed.domain.CoreRepository
import com.avast.android.feed.domain.CustomConditionEval
import com.avast.android.feed.domain.CustomConditionEvalImpl
import com.avast.android.feed.domain.CustomConditionProviderRegister
import com.avast.android.feed.domain.ExternalDataSourceRegister
import com.avast.android.feed.domain.condition.ConditionInfoProvider
import com.avast.android.feed.domain.model.loaded.map.CardModelLoader
import com.avast.android.feed.domain.usecase.LoadFeed
import com.avast.android.feed.domain.usecase.LoadFeedImpl
import com.avast.android.feed.domain.usecase.getfeed.AppValueInfo
import com.avast.android.feed.domain.usecase.getfeed.ConditionInfo
import com.avast.android.feed.domain.usecase.getfeed.DateInfo
import com.avast.android.feed.domain.usecase.getfeed.GetFeed
import com.avast.android.feed.domain.usecase.getfeed.GetFeedImpl
import com.avast.android.feed.domain.usecase.getfeed.LimitedConditionInfo
import com.avast.android.feed.domain.usecase.getfeed.MarketingConfigInfo
import com.avast.android.feed.domain.usecase.getfeed.PackageNameInfo
import com.avast.android.feed.repository.AppDataSourceHolder
import com.avast.android.feed.repository.CustomConditionInfo
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import dagger.Module
import dagger.Provides

@Module
object DomainDynamicModule {

    @Provides
    fun provideAppDataSourceHolder(register: ExternalDataSourceRegister): AppDataSourceHolder {
        return register.dataSourceHolder
    }

    @Provides
    fun provideCustomConditionProviderRegister(): CustomConditionProviderRegister {
        return CustomConditionProviderRegister()
    }

    @Provides
    fun provideExternalDataSourceRegister(): ExternalDataSourceRegister {
        return ExternalDataSourceRegister()
    }

    @Provides
    fun provideConditionInfo(
        packageNameInfo: PackageNameInfo,
        dateInfo: DateInfo,
        limitedConditionInfo: LimitedConditionInfo,
        marketingConfigInfo: MarketingConfigInfo,
        appValueInfo: AppValueInfo,
        conditionEval: CustomConditionEval
    ): ConditionInfo {
        // Binds the ConditionInfo interface to ConditionInfoProvider, built from the five info
        // sources plus the custom-condition evaluator.
        return ConditionInfoProvider(
            packageNameInfo, dateInfo,
            limitedConditionInfo, marketingConfigInfo, appValueInfo, conditionEval
        )
    }

    @Provides
    fun provideCustomConditionEval(): CustomConditionEval {
        // Returns the CustomConditionEvalImpl object itself, so every injection shares this single
        // instance even though the provider is unscoped.
        return CustomConditionEvalImpl
    }

    @Provides
    fun provideCustomConditionInfo(register: CustomConditionProviderRegister): CustomConditionInfo {
        // As with the data-source holder, CustomConditionInfo is the holder owned by the register.
        return register.infoHolder
    }

    @Provides
    fun provideGetFeed(
        coreRepository: CoreRepository,
        conditionInfo: ConditionInfo,
        customConditionInfo: CustomConditionInfo,
        feedConfig: FeedConfig
    ): GetFeed {
        // GetFeedImpl receives only the conditionsConfigProvider from FeedConfig, not the whole
        // config.
        return GetFeedImpl(coreRepository, conditionInfo, customConditionInfo, feedConfig.conditionsConfigProvider)
    }

    @Provides
    fun provideLoadFeed(tracker: Tracker<DomainEvent>, cardModelLoader: CardModelLoader): LoadFeed {
        // LoadFeedImpl receives only the tracker and the card model loader; none of the condition
        // objects reach it.
        return LoadFeedImpl(tracker, cardModelLoader)
    }
}
