/*
 * Models a feed adapter's lifecycle: never loaded, loaded then detached, or attached holding a
 * FeedRecyclerAdapter.
 */
package com.avast.android.cleaner.feed

import com.avast.android.feed.ui.FeedRecyclerAdapter

sealed class AdapterState {
    data object Empty : AdapterState()
    data object Detached : AdapterState()
    class Attached(
        val adapter: FeedRecyclerAdapter<*>,
        private val feedId: String,
    ) : AdapterState()
}
