package com.avast.android.feed.params

import androidx.lifecycle.Lifecycle
import com.avast.android.feed.repository.DeepLinkIntentDecorator

/**
 * Params for preloading a feed.
 *
 * @property feedId A `String` feed ID.
 * @property tags Tags used to match feed cards.
 * @property forceReload Flag to force reloading the feed.
 * @property deepLinkIntentDecorator A [DeepLinkIntentDecorator] used to decorate intents for deep links.
 */
data class PreloadParams(
    override val feedId: String,
    override val tags: String? = null,
    override val timeout: Long? = null,
    override val forceReload: Boolean = false,
    override val lifecycle: Lifecycle?,
    override val deepLinkIntentDecorator: DeepLinkIntentDecorator? = null,
    override val flowId: String?,
) : LoadParams(
    feedId,
    tags,
    timeout,
    forceReload,
    false,
    lifecycle = lifecycle,
    deepLinkIntentDecorator = deepLinkIntentDecorator,
    flowId = flowId
)
