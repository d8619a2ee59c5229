/*
 * Parcelable settings for a notification that default to Priority.MUST_BE_DELIVERED with counting
 * turned off.
 */
package com.avast.android.notifications.api

import android.os.Parcelable
import com.avast.android.notifications.safeguard.api.Priority
import kotlinx.parcelize.Parcelize

@Parcelize
data class SafeguardInfo(
    val priority: Priority = Priority.MUST_BE_DELIVERED,
    val countNotification: Boolean = false,
) : Parcelable
