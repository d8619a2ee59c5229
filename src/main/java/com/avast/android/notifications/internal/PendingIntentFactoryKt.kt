/*
 * Scheme of the tracking data URIs built by PendingIntentFactory.
 */
package com.avast.android.notifications.internal

internal const val TRACKING_URI_PREFIX = "trackednotification"
