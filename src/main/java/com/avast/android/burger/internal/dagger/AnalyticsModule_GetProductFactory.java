/*
 * Dagger factory that supplies a Product. Each get call pulls a Context and a BurgerConfig from
 * their providers and hands them to AnalyticsModule.INSTANCE.getProduct through the static proxy.
 * The factory holds only the two providers and caches no result, so every get asks both providers
 * again and calls the module anew. The proxy passes the module's result through Preconditions.ˏ
 * and casts it to Product.
 */
package com.avast.android.burger.internal.dagger;

import android.content.Context;

import com.avast.analytics.sender.proto.Product;
import com.avast.android.burger.BurgerConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_GetProductFactory implements Factory<Product> {
  private final Provider<Context> contextProvider;

  private final Provider<BurgerConfig> configProvider;

  public AnalyticsModule_GetProductFactory(
      Provider<Context> contextProvider, Provider<BurgerConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Product get() {
    return proxyProvideProduct(contextProvider.get(), configProvider.get());
  }

  /**
   * Only wraps the given providers; nothing is resolved until get is called.
   */
  public static AnalyticsModule_GetProductFactory create(
      Provider<Context> contextProvider, Provider<BurgerConfig> configProvider) {
    return new AnalyticsModule_GetProductFactory(contextProvider, configProvider);
  }

  /** Proxies {@link AnalyticsModule#getProduct(Context, BurgerConfig)}. */
  public static Product proxyProvideProduct(Context context, BurgerConfig config) {
    return (Product) Preconditions.ˏ(AnalyticsModule.INSTANCE.getProduct(context, config));
  }
}
