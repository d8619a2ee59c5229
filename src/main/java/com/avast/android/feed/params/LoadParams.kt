package com.avast.android.feed.params

import androidx.lifecycle.Lifecycle
import com.avast.android.feed.repository.DeepLinkIntentDecorator
import java.lang.ref.WeakReference

/**
 * Parent params for all Load components.
 */
open class LoadParams(
    open val feedId: String,
    open val tags: String? = null,
    open val timeout: Long? = null,
    open val forceReload: Boolean = false,
    open val loadFromAsset: Boolean = false,
    open val activityRef: WeakReference<*> = WeakReference<Any>(null),
    open val lifecycle: Lifecycle?,
    open val extras: CardExtras? = null,
    open val deepLinkIntentDecorator: DeepLinkIntentDecorator? = null,
    open val flowId: String? = null,
)
