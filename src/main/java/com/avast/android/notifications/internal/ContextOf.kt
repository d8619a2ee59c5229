/*
 * The context the notifications library works with: the application context of the configured
 * one.
 */
package com.avast.android.notifications.internal

import android.content.Context
import com.avast.android.notifications.api.NotificationsConfig

internal fun contextOf(config: NotificationsConfig): Context = config.context.applicationContext
