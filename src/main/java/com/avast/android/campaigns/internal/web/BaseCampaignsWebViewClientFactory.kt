/*
 * Assisted factory for BaseCampaignsWebViewClient: the caller passes the asset loader, the graph
 * supplies the page action parser.
 */
package com.avast.android.campaigns.internal.web

import androidx.webkit.WebViewAssetLoader
import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface BaseCampaignsWebViewClientFactory {
    fun createClient(assetLoader: WebViewAssetLoader): BaseCampaignsWebViewClient
}
