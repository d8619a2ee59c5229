/*
 * Assisted-injection factory for BaseCampaignsWebViewClient. createClient passes the caller's
 * WebViewAssetLoader to the delegate factory, which supplies the remaining dependencies. create
 * wraps a single instance in a Provider that always returns that same instance.
 */
package com.avast.android.campaigns.internal.web;

import androidx.webkit.WebViewAssetLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseCampaignsWebViewClientFactory_Impl implements BaseCampaignsWebViewClientFactory {
  private final BaseCampaignsWebViewClient_Factory delegateFactory;

  BaseCampaignsWebViewClientFactory_Impl(BaseCampaignsWebViewClient_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BaseCampaignsWebViewClient createClient(WebViewAssetLoader assetLoader) {
    return delegateFactory.get(assetLoader);
  }

  public static Provider<BaseCampaignsWebViewClientFactory> create(
      BaseCampaignsWebViewClient_Factory delegateFactory) {
    return InstanceFactory.create(new BaseCampaignsWebViewClientFactory_Impl(delegateFactory));
  }
}
