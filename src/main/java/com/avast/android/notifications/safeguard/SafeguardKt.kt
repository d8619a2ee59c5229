/*
 * One day in milliseconds, the fallback safeguard period.
 */
@file:JvmName("SafeguardKt")

package com.avast.android.notifications.safeguard

import java.util.concurrent.TimeUnit

val defaultPeriod = TimeUnit.DAYS.toMillis(1)
