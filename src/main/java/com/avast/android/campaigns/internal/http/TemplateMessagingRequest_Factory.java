/*
 * Supplies TemplateMessagingRequest objects to Dagger through the Factory interface. The
 * constructor and create only keep the ten providers; no dependency is fetched until get(). On
 * each get(), nine provider values go through newInstance into the TemplateMessagingRequest
 * constructor. The ClientParamsHelper is then set on the built object by
 * AbstractIPMRequest_MembersInjector. Construction must come first, because member injection needs
 * a finished instance to write into.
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
public final class TemplateMessagingRequest_Factory implements Factory<TemplateMessagingRequest> {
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
   * This provider is not used by newInstance; its value is applied only after construction, by the
   * member injector in get().
   */
  private final Provider<ClientParamsHelper> clientParamsHelperProvider;

  public TemplateMessagingRequest_Factory(Provider<Context> contextProvider,
      Provider<FileCache> fileCacheProvider,
      Provider<MessagingMetadataRepository> messagingMetadataRepositoryProvider,
      Provider<ResourcesMetadataRepository> resourcesMetadataRepositoryProvider,
      Provider<FailuresStorage> failuresStorageProvider, Provider<IpmApi> ipmApiProvider,
      Provider<Settings> settingsProvider, Provider<ResourceRequest> resourceRequestProvider,
      Provider<StringFormat> stringFormatProvider,
      Provider<ClientParamsHelper> clientParamsHelperProvider) {
    // Assignment only: a null provider is kept as is and surfaces as an error when get() first
    // dereferences it.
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
  public TemplateMessagingRequest get() {
    // Each get() produces a separate request and queries every provider anew, so any sharing of
    // dependencies between requests comes from the providers' scopes rather than from this class.
    TemplateMessagingRequest instance = newInstance(contextProvider.get(), fileCacheProvider.get(), messagingMetadataRepositoryProvider.get(), resourcesMetadataRepositoryProvider.get(), failuresStorageProvider.get(), ipmApiProvider.get(), settingsProvider.get(), resourceRequestProvider.get(), stringFormatProvider.get());
    // The helper is injected into the object newInstance just returned; leaving this step out
    // would hand back a request whose helper this factory never set.
    AbstractIPMRequest_MembersInjector.injectClientParamsHelper(instance, clientParamsHelperProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor; the ten providers must be passed in the same order.
   */
  public static TemplateMessagingRequest_Factory create(Provider<Context> contextProvider,
      Provider<FileCache> fileCacheProvider,
      Provider<MessagingMetadataRepository> messagingMetadataRepositoryProvider,
      Provider<ResourcesMetadataRepository> resourcesMetadataRepositoryProvider,
      Provider<FailuresStorage> failuresStorageProvider, Provider<IpmApi> ipmApiProvider,
      Provider<Settings> settingsProvider, Provider<ResourceRequest> resourceRequestProvider,
      Provider<StringFormat> stringFormatProvider,
      Provider<ClientParamsHelper> clientParamsHelperProvider) {
    return new TemplateMessagingRequest_Factory(contextProvider, fileCacheProvider, messagingMetadataRepositoryProvider, resourcesMetadataRepositoryProvider, failuresStorageProvider, ipmApiProvider, settingsProvider, resourceRequestProvider, stringFormatProvider, clientParamsHelperProvider);
  }

  /**
   * Receives nine dependencies because ClientParamsHelper is not a constructor parameter; code
   * calling this directly has to inject the helper afterwards, as get() does.
   */
  public static TemplateMessagingRequest newInstance(Context context, FileCache fileCache,
      MessagingMetadataRepository messagingMetadataRepository,
      ResourcesMetadataRepository resourcesMetadataRepository, FailuresStorage failuresStorage,
      IpmApi ipmApi, Settings settings, ResourceRequest resourceRequest, StringFormat Json) {
    return new TemplateMessagingRequest(context, fileCache, messagingMetadataRepository, resourcesMetadataRepository, failuresStorage, ipmApi, settings, resourceRequest, Json);
  }
}
