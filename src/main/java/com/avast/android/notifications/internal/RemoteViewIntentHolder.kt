/*
 * Pairs a remote view id with its PendingIntent and the tracking name to report.
 */
package com.avast.android.notifications.internal

import android.app.PendingIntent

internal data class RemoteViewIntentHolder(val viewId: Int,
                                           val pendingIntent: PendingIntent,
                                           val trackingName: String)
