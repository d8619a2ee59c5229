/*
 * Dagger factory that produces an IpmFeedApi on demand. get() pulls a FeedConfig and a name from
 * its two stored providers and hands them to DataDynamicModule.INSTANCE.provideIpmFeedApi. The
 * result passes through Preconditions.checkNotNullFromProvides before it is returned.
 */
package com.avast.android.feed.data.di;

import com.avast.android.feed.core.FeedConfig;
import com.avast.android.feed.data.source.network.IpmFeedApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataDynamicModule_ProvideIpmApiFactory implements Factory<IpmFeedApi> {
  private final Provider<FeedConfig> configProvider;

  private final Provider<String> nameProvider;

  public DataDynamicModule_ProvideIpmApiFactory(Provider<FeedConfig> configProvider,
      Provider<String> nameProvider) {
    this.configProvider = configProvider;
    this.nameProvider = nameProvider;
  }

  public static DataDynamicModule_ProvideIpmApiFactory create(
      Provider<FeedConfig> configProvider, Provider<String> nameProvider) {
    return new DataDynamicModule_ProvideIpmApiFactory(configProvider, nameProvider);
  }

  /**
   * Static entry point for callers that already hold both values; get() routes through it too, so
   * the module call lives in one place.
   */
  public static IpmFeedApi proxyProvideIpmApi(FeedConfig config, String name) {
    return Preconditions.checkNotNullFromProvides(DataDynamicModule.INSTANCE.provideIpmFeedApi(config, name));
  }

  @Override
  public IpmFeedApi get() {
    // Nothing is cached here: every call queries both providers again, config before name.
    return proxyProvideIpmApi(configProvider.get(), nameProvider.get());
  }
}
