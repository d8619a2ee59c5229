/*
 * Creates NotificationRequest instances for Dagger's object graph. It keeps one Provider per
 * dependency; create and the constructor only store these providers, and nothing is resolved until
 * get() is called. Each get() asks nine providers for values and passes them to newInstance, which
 * calls the NotificationRequest constructor. It then hands the new object to
 * AbstractIPMRequest_MembersInjector to set its ClientParamsHelper. The order matters: the helper
 * can only be injected into an object that already exists, so construction always comes before
 * member injection.
 */
package com.avast.android.campaigns.internal.http;

import android.content.Context;

import com.avast.android.campaigns.config.persistence.Settings;
import com.avast.android.campaigns.internal.FileCache;
import com.avast.android.campaigns.internal.http.failures.FailuresStorage;
import com.avast.android.campaigns.internal.http.metadata.messaging.data.MessagingMetadataRepository;
import com.avast.android.campaigns.internal.http.metadata.resources.data.ResourcesMetadataRepository;
import com.avast.android.campaigns.internal.web.IpmApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.serialization.StringFormat;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationRequest_Factory implements Factory<NotificationRequest> {
  private final Provider<Context> contextProvider;

  private final Provider<FileCache> fileCacheProvider;

  private final Provider<MessagingMetadataRepository> messagingMetadataRepositoryProvider;

  private final Provider<ResourcesMetadataRepository> resourcesMetadataRepositoryProvider;

  private final Provider<FailuresStorage> failuresStorageProvider;

  private final Provider<IpmApi> ipmApiProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<ResourceRequest> resourceRequestProvider;

  private final Provider<StringFormat> stringFormatProvider;

  /**
   * This is the only provider not used for construction; its value reaches the request afterwards,
   * through member injection in get().
   */
  private final Provider<ClientParamsHelper> clientParamsHelperProvider;

  public NotificationRequest_Factory(Provider<Context> contextProvider,
      Provider<FileCache> fileCacheProvider,
      Provider<MessagingMetadataRepository> messagingMetadataRepositoryProvider,
      Provider<ResourcesMetadataRepository> resourcesMetadataRepositoryProvider,
      Provider<FailuresStorage> failuresStorageProvider, Provider<IpmApi> ipmApiProvider,
      Provider<Settings> settingsProvider, Provider<ResourceRequest> resourceRequestProvider,
      Provider<StringFormat> stringFormatProvider,
      Provider<ClientParamsHelper> clientParamsHelperProvider) {
    // Providers are stored as given with no null check, so a null provider fails only when get()
    // first calls it.
    this.contextProvider = contextProvider;
    this.fileCacheProvider = fileCacheProvider;
    this.messagingMetadataRepositoryProvider = messagingMetadataRepositoryProvider;
    this.resourcesMetadataRepositoryProvider = resourcesMetadataRepositoryProvider;
    this.failuresStorageProvider = failuresStorageProvider;
    this.ipmApiProvider = ipmApiProvider;
    this.settingsProvider = settingsProvider;
    this.resourceRequestProvider = resourceRequestProvider;
    this.stringFormatProvider = stringFormatProvider;
    this.clientParamsHelperProvider = clientParamsHelperProvider;
  }

  @Override
  public NotificationRequest get() {
    // Every call builds a new request and asks each provider again, so whether dependencies are
    // shared between requests depends on how the providers are scoped, not on this factory.
    NotificationRequest instance = newInstance(contextProvider.get(), fileCacheProvider.get(), messagingMetadataRepositoryProvider.get(), resourcesMetadataRepositoryProvider.get(), failuresStorageProvider.get(), ipmApiProvider.get(), settingsProvider.get(), resourceRequestProvider.get(), stringFormatProvider.get());
    // This runs after construction so the helper is set on the finished object; without it, this
    // factory would return a request whose helper it never set.
    AbstractIPMRequest_MembersInjector.injectClientParamsHelper(instance, clientParamsHelperProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor, taking the same ten providers in the same order.
   */
  public static NotificationRequest_Factory create(Provider<Context> contextProvider,
      Provider<FileCache> fileCacheProvider,
      Provider<MessagingMetadataRepository> messagingMetadataRepositoryProvider,
      Provider<ResourcesMetadataRepository> resourcesMetadataRepositoryProvider,
      Provider<FailuresStorage> failuresStorageProvider, Provider<IpmApi> ipmApiProvider,
      Provider<Settings> settingsProvider, Provider<ResourceRequest> resourceRequestProvider,
      Provider<StringFormat> stringFormatProvider,
      Provider<ClientParamsHelper> clientParamsHelperProvider) {
    return new NotificationRequest_Factory(contextProvider, fileCacheProvider, messagingMetadataRepositoryProvider, resourcesMetadataRepositoryProvider, failuresStorageProvider, ipmApiProvider, settingsProvider, resourceRequestProvider, stringFormatProvider, clientParamsHelperProvider);
  }

  /**
   * Takes only nine dependencies because ClientParamsHelper is not a constructor argument; a
   * caller that uses this method directly must inject the helper itself, as get() does.
   */
  public static NotificationRequest newInstance(Context context, FileCache fileCache,
      MessagingMetadataRepository messagingMetadataRepository,
      ResourcesMetadataRepository resourcesMetadataRepository, FailuresStorage failuresStorage,
      IpmApi ipmApi, Settings settings, ResourceRequest resourceRequest, StringFormat Json) {
    return new NotificationRequest(context, fileCache, messagingMetadataRepository, resourcesMetadataRepository, failuresStorage, ipmApi, settings, resourceRequest, Json);
  }
}
