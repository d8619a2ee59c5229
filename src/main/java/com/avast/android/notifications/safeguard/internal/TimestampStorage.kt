/*
 * Holds a thirty-day span in milliseconds: 30 × 86,400,000 = 2,592,000,000.
 */
package com.avast.android.notifications.safeguard.internal

import java.util.concurrent.TimeUnit

val retentionMillis = TimeUnit.DAYS.toMillis(30)
