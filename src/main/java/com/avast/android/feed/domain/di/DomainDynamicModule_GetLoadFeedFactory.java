/*
 * Dagger factory for the LoadFeed use case. get() resolves a Tracker and a CardModelLoader from
 * the stored providers and passes them to DomainDynamicModule.INSTANCE.provideLoadFeed, with the
 * result going through Preconditions.checkNotNullFromProvides. The static proxyGetLoadFeed lets code that already holds
 * both objects call the module without providers.
 */
package com.avast.android.feed.domain.di;

import com.avast.android.feed.domain.model.loaded.map.CardModelLoader;
import com.avast.android.feed.domain.usecase.LoadFeed;
import com.avast.android.tracking2.api.DomainEvent;
import com.avast.android.tracking2.api.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainDynamicModule_GetLoadFeedFactory implements Factory<LoadFeed> {
  private final Provider<Tracker<DomainEvent>> trackerProvider;

  private final Provider<CardModelLoader> cardModelLoaderProvider;

  public DomainDynamicModule_GetLoadFeedFactory(Provider<Tracker<DomainEvent>> trackerProvider,
      Provider<CardModelLoader> cardModelLoaderProvider) {
    this.trackerProvider = trackerProvider;
    this.cardModelLoaderProvider = cardModelLoaderProvider;
  }

  public static DomainDynamicModule_GetLoadFeedFactory create(
      Provider<Tracker<DomainEvent>> trackerProvider, Provider<CardModelLoader> cardModelLoaderProvider) {
    return new DomainDynamicModule_GetLoadFeedFactory(trackerProvider, cardModelLoaderProvider);
  }

  public static LoadFeed proxyGetLoadFeed(Tracker<DomainEvent> tracker, CardModelLoader cardModelLoader) {
    return Preconditions.checkNotNullFromProvides(DomainDynamicModule.INSTANCE.provideLoadFeed(tracker, cardModelLoader));
  }

  @Override
  public LoadFeed get() {
    // No instance is kept, so each call asks both providers again, tracker first, and returns
    // whatever the module builds at that moment.
    return proxyGetLoadFeed(trackerProvider.get(), cardModelLoaderProvider.get());
  }
}
