/*
 * Builds BaseCampaignsWebViewClient for its assisted factory: the asset loader comes from the
 * caller on each get, the page action parser from its provider.
 */
package com.avast.android.campaigns.internal.web;

import androidx.webkit.WebViewAssetLoader;
import com.avast.android.campaigns.internal.web.actions.PageActionParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseCampaignsWebViewClient_Factory {
  private final Provider<PageActionParser> pageActionParserProvider;

  public BaseCampaignsWebViewClient_Factory(Provider<PageActionParser> pageActionParserProvider) {
    this.pageActionParserProvider = pageActionParserProvider;
  }

  public BaseCampaignsWebViewClient get(WebViewAssetLoader loader) {
    return newInstance(loader, pageActionParserProvider.get());
  }

  public static BaseCampaignsWebViewClient_Factory create(
      Provider<PageActionParser> pageActionParserProvider) {
    return new BaseCampaignsWebViewClient_Factory(pageActionParserProvider);
  }

  public static BaseCampaignsWebViewClient newInstance(WebViewAssetLoader loader,
      PageActionParser pageActionParser) {
    return new BaseCampaignsWebViewClient(loader, pageActionParser);
  }
}
