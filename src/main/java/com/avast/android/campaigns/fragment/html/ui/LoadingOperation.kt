/*
 * Loads campaign content into a new MessagingWebView for the fragment held in the receiver pair,
 * then lets the host fragment turn the load status into a result. The pair's Boolean is passed
 * straight through to onContentLoaded as the web-view tracking flag. Theme sources and the
 * requested theme are set on the fragment before loadContent, which receives the resolved screen
 * theme and the fragment's shown theme.
 */
package com.avast.android.campaigns.fragment.html.ui

import android.content.Context
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.config.RequestedScreenTheme
import com.avast.android.campaigns.config.ScreenThemeConfigResolver
import com.avast.android.campaigns.internal.web.MessagingWebView
import com.avast.android.campaigns.internal.web.content.loader.ContentLoaderInfo
import com.avast.android.campaigns.model.options.MessagingOptions
import com.avast.android.campaigns.util.Result
import javax.inject.Provider

internal suspend fun Pair<HtmlMessagingFragment, Boolean>.loadingOperation(
  contextProvider: Provider<Context>,
  messagingOptions: MessagingOptions?,
  applicationTheme: RequestedScreenTheme?,
  hostFragment: HtmlMessagingFragment,
  key: MessagingKey,
  info: ContentLoaderInfo
): Result<*, *> {
  val (messagingFragment, shouldTrackWebViewLoading) = this

  // This is cleared before any loading work, so the flag stays off even if a later step throws.
  messagingFragment.setInitialLoadNeeded(false)

  val fragmentContext = contextProvider.get()
  val webView = MessagingWebView.createNewInstance(fragmentContext, messagingFragment)

  val requestedTheme = messagingOptions?.theme
  val (themeSources, themedContext) = ScreenThemeConfigResolver.resolveTheme(
    contextProvider.get(), messagingFragment.arguments, requestedTheme, applicationTheme ?: RequestedScreenTheme.CURRENT
  )
  messagingFragment.setApplyThemeSources(themeSources)
  messagingFragment.setRequestedScreenTheme(requestedTheme)
  val contentStatus = webView.loadContent(
    key, info, themedContext, messagingFragment.getShownTheme(), messagingFragment
  )

  return hostFragment.onContentLoaded(contentStatus, messagingFragment, shouldTrackWebViewLoading, webView)
}
