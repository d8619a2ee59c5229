/*
 * Dagger factory that supplies a ServerInterface. Each get call pulls an OkHttpClient and a base
 * URL string from their providers and hands them to BackendModule.INSTANCE.getServerInterface
 * through the static proxy. The factory holds only the two providers and caches no result, so
 * every get asks both providers again and calls the module anew. The proxy passes the module's
 * result through Preconditions.ˏ and casts it to ServerInterface.
 */
package com.avast.android.burger.internal.dagger;

import com.avast.android.burger.internal.server.ServerInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackendModule_GetServerInterfaceFactory implements Factory<ServerInterface> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> baseUrlProvider;

  public BackendModule_GetServerInterfaceFactory(
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ServerInterface get() {
    return proxyProvideServerInterface(clientProvider.get(), baseUrlProvider.get());
  }

  /**
   * Only wraps the given providers; nothing is resolved until get is called.
   */
  public static BackendModule_GetServerInterfaceFactory create(
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    return new BackendModule_GetServerInterfaceFactory(clientProvider, baseUrlProvider);
  }

  /** Proxies {@link BackendModule#getServerInterface(OkHttpClient, String)}. */
  public static ServerInterface proxyProvideServerInterface(OkHttpClient client, String baseUrl) {
    return (ServerInterface) Preconditions.ˏ(BackendModule.INSTANCE.getServerInterface(client, baseUrl));
  }
}
