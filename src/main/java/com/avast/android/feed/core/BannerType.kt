/*
 * Splits banner ads by whether their size is fixed or driven by content, which decides if an ad
 * may load before its view is attached to a parent.
 */
package com.avast.android.feed.core

enum class BannerType {

    /**
     * Banner ad that is displayed as a plain image. Usually common display sizes.
     * Such ad can be safely preloaded without need of waiting for parent to attach.
     */
    Plain,

    /**
     * Banner ad that can be of any size. Width and height of an ad should affect size of parent view.
     * Such ad cannot be preloaded safely due to this size dependence. Ad view needs to be attached
     * to parent view before it's loaded.
     */
    Card
}
