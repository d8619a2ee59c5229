/*
 * Mutable holder for an optional RemoteViews and a boolean flag, both empty or false by default
 * and reassignable after creation.
 */
package com.avast.android.notifications.internal

import android.widget.RemoteViews

internal data class HeadsUpContentView(
    var contentView: RemoteViews? = null,
    var shouldGenerateFromBigContentView: Boolean = false,
)
