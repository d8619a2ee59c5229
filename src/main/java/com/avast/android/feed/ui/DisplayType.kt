/*
 * Result of building a feed: either an adapter-backed display or a ready-made list of views.
 */
package com.avast.android.feed.ui

import android.view.View

sealed class DisplayType {
    abstract class AdapterDisplayType(val adapter: FeedRecyclerAdapter<*>) : DisplayType()

    abstract class ListDisplayType(val list: List<View>) : DisplayType()
}
