/*
 * Supplies IpmApi by taking an OkHttpClient, a URL string and a kotlinx.serialization StringFormat
 * from their providers and passing them to NetModule.INSTANCE.provideIpmApi. get queries all three
 * providers on every call and keeps nothing. The static provideIpmApi serves callers that already
 * hold the values.
 */
package com.avast.android.campaigns.internal.di;

import com.avast.android.campaigns.internal.web.IpmApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.serialization.StringFormat;

import okhttp3.OkHttpClient;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NetModule_ProvideIpmApiFactory implements Factory<IpmApi> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * A plain String provider for the API URL; its value is read on each get, not at construction.
   */
  private final Provider<String> urlProvider;

  /**
   * Passed to the module as given; this class never uses the format itself.
   */
  private final Provider<StringFormat> formatProvider;

  public NetModule_ProvideIpmApiFactory(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider, Provider<StringFormat> formatProvider) {
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
    this.formatProvider = formatProvider;
  }

  @Override
  public IpmApi get() {
    return provideIpmApi(clientProvider.get(), urlProvider.get(), formatProvider.get());
  }

  public static NetModule_ProvideIpmApiFactory create(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider, Provider<StringFormat> formatProvider) {
    return new NetModule_ProvideIpmApiFactory(clientProvider, urlProvider, formatProvider);
  }

  public static IpmApi provideIpmApi(OkHttpClient client, String url, StringFormat format) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideIpmApi(client, url, format));
  }
}
