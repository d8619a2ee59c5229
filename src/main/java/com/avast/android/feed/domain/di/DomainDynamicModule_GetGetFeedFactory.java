/*
 * Dagger factory that builds the GetFeed use case. It asks four providers for a CoreRepository,
 * ConditionInfo, CustomConditionInfo and FeedConfig and passes them to
 * DomainDynamicModule.INSTANCE.provideGetFeed. The constructor and create() only store the
 * providers, so no dependency is resolved until get() runs. Each get() call resolves them afresh,
 * so whether instances are shared depends on the providers supplied, not on this class.
 */
package com.avast.android.feed.domain.di;

import com.avast.android.feed.core.FeedConfig;
import com.avast.android.feed.domain.CoreRepository;
import com.avast.android.feed.domain.usecase.getfeed.ConditionInfo;
import com.avast.android.feed.domain.usecase.getfeed.GetFeed;
import com.avast.android.feed.repository.CustomConditionInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainDynamicModule_GetGetFeedFactory implements Factory<GetFeed> {
  private final Provider<CoreRepository> repositoryProvider;

  private final Provider<ConditionInfo> conditionInfoProvider;

  private final Provider<CustomConditionInfo> customConditionInfoProvider;

  private final Provider<FeedConfig> configProvider;

  public DomainDynamicModule_GetGetFeedFactory(Provider<CoreRepository> repositoryProvider,
      Provider<ConditionInfo> conditionInfoProvider,
      Provider<CustomConditionInfo> customConditionInfoProvider,
      Provider<FeedConfig> configProvider) {
    this.repositoryProvider = repositoryProvider;
    this.conditionInfoProvider = conditionInfoProvider;
    this.customConditionInfoProvider = customConditionInfoProvider;
    this.configProvider = configProvider;
  }

  public static DomainDynamicModule_GetGetFeedFactory create(
      Provider<CoreRepository> repositoryProvider,
      Provider<ConditionInfo> conditionInfoProvider,
      Provider<CustomConditionInfo> customConditionInfoProvider,
      Provider<FeedConfig> configProvider) {
    return new DomainDynamicModule_GetGetFeedFactory(repositoryProvider, conditionInfoProvider, customConditionInfoProvider, configProvider);
  }

  /**
   * Argument order must match provideGetFeed's parameter order exactly; the module's result goes
   * through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static GetFeed proxyGetGetFeed(CoreRepository repository, ConditionInfo conditionInfo,
      CustomConditionInfo customConditionInfo, FeedConfig config) {
    return Preconditions.checkNotNullFromProvides(DomainDynamicModule.INSTANCE.provideGetFeed(repository, conditionInfo, customConditionInfo, config));
  }

  @Override
  public GetFeed get() {
    // Providers are resolved left to right, repository first, on every call.
    return proxyGetGetFeed(repositoryProvider.get(), conditionInfoProvider.get(), customConditionInfoProvider.get(), configProvider.get());
  }
}
