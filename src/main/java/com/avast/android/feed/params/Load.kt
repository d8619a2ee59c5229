package com.avast.android.feed.params

import androidx.lifecycle.Lifecycle
import com.avast.android.feed.repository.DeepLinkIntentDecorator
import java.lang.ref.WeakReference

/**
 * Params for loading a feed.
 *
 * @param feedId A `String` feed ID.
 * @param tags Tags used to match feed cards.
 * @param forceReload Flag to force reloading the feed.
 * @param activityRef [WeakReference] to an [android.app.Activity].
 * @param lifecycle A [Lifecycle] tied to the load.
 * @param deepLinkIntentDecorator A [DeepLinkIntentDecorator] used to decorate intents for deep links.
 */
sealed class Load(
    feedId: String,
    tags: String?,
    timeout: Long?,
    forceReload: Boolean,
    activityRef: WeakReference<*>,
    lifecycle: Lifecycle?,
    deepLinkIntentDecorator: DeepLinkIntentDecorator?,
    flowId: String?
) : LoadParams(
    feedId,
    tags,
    timeout,
    forceReload,
    false,
    activityRef,
    lifecycle,
    null,
    deepLinkIntentDecorator,
    flowId
) {

    /**
     * List variant of [Load].
     * @see Load
     */
    data class ListParams(

        override val feedId: String,
        override val tags: String? = null,
        override val timeout: Long? = null,
        override val forceReload: Boolean = false,
        override val loadFromAsset: Boolean = false,
        override val activityRef: WeakReference<*> = WeakReference<Any>(null),
        override val lifecycle: Lifecycle?,
        override val extras: CardExtras? = null,
        override val deepLinkIntentDecorator: DeepLinkIntentDecorator? = null,
        override val flowId: String?
    ) : Load(
        feedId,
        tags,
        timeout,
        forceReload,
        activityRef,
        lifecycle,
        deepLinkIntentDecorator,
        flowId
    )

    /**
     * Adapter variant of [Load].
     * @see Load
     */
    data class AdapterParams(
        override val feedId: String,
        override val tags: String? = null,
        override val timeout: Long? = null,
        override val forceReload: Boolean = false,
        override val loadFromAsset: Boolean = false,
        override val activityRef: WeakReference<*> = WeakReference<Any>(null),
        override val lifecycle: Lifecycle?,
        override val extras: CardExtras? = null,
        override val deepLinkIntentDecorator: DeepLinkIntentDecorator? = null,
        override val flowId: String?
    ) : Load(
        feedId,
        tags,
        timeout,
        forceReload,
        activityRef,
        lifecycle,
        deepLinkIntentDecorator,
        flowId
    )
}
